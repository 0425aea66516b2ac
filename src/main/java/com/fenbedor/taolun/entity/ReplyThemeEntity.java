/*
 * Describes one reply in a discussion thread and can be passed between Android components because
 * it implements Parcelable. writeToParcel flattens sixteen String fields and one int in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in exactly that order to
 * rebuild a copy. The two EditorDataEntity lists live only in memory and are not written to the
 * Parcel.
 */
package com.fenbedor.taolun.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReplyThemeEntity implements Parcelable {
    private String repliesId;//id                  可以编辑
    private String imageUrl; //头像路径
    private String userName; //用户名
    private String floor; //楼层
    private int starCount; //星数
    private String content; //内容         可以编辑
    private String updateTime; //时间
    private String commentCount; //点评个数
    private String flowerCount; //红花
    private String sealName; //徽章
    private String teacherContent; //教师点评   可以编辑
    private String studentId; //头像id
    private String appraiseId; //评价id     可以编辑
    private String userId;//学生id
    private String teach;//是否是教师头像，0否，1是
    /**
     * Both edit flags are Strings that default to the text "true", not booleans, so an instance
     * built with the no-arg constructor returns "true" from both getters. The Parcel constructor
     * overwrites these defaults with whatever was written, null included.
     */
    private String editPhone = "true";//学生编辑权限
    private String appraiseEditPhone = "true";//教师编辑权限

    /**
     * Both lists are set and read by reference and are left out of writeToParcel. An instance
     * rebuilt from a Parcel therefore has both lists null, even if the sender had them filled.
     */
    private List<EditorDataEntity> contentList;
    private List<EditorDataEntity> teacontentList;

    /**
     * Keeps every field at its declared default: null Strings and lists, starCount 0, and the two
     * edit flags "true".
     */
    public ReplyThemeEntity() {
    }

    /**
     * Reads must match writeToParcel one for one, with the same fields in the same order and the
     * same types. Moving a line, or reading starCount with readString, would shift every later
     * value into the wrong field.
     */
    protected ReplyThemeEntity(Parcel in) {
        repliesId = in.readString();
        imageUrl = in.readString();
        userName = in.readString();
        floor = in.readString();
        // starCount is the only int in the sequence, so it is read with readInt at the fifth
        // position to match the writeInt call.
        starCount = in.readInt();
        content = in.readString();
        updateTime = in.readString();
        commentCount = in.readString();
        flowerCount = in.readString();
        sealName = in.readString();
        teacherContent = in.readString();
        studentId = in.readString();
        appraiseId = in.readString();
        userId = in.readString();
        teach = in.readString();
        editPhone = in.readString();
        appraiseEditPhone = in.readString();
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor, or its value is lost on the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(repliesId);
        dest.writeString(imageUrl);
        dest.writeString(userName);
        dest.writeString(floor);
        dest.writeInt(starCount);
        dest.writeString(content);
        dest.writeString(updateTime);
        dest.writeString(commentCount);
        dest.writeString(flowerCount);
        dest.writeString(sealName);
        dest.writeString(teacherContent);
        dest.writeString(studentId);
        dest.writeString(appraiseId);
        dest.writeString(userId);
        dest.writeString(teach);
        dest.writeString(editPhone);
        dest.writeString(appraiseEditPhone);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of the
     * given size filled with nulls.
     */
    public static final Creator<ReplyThemeEntity> CREATOR = new Creator<ReplyThemeEntity>() {
        @Override
        public ReplyThemeEntity createFromParcel(Parcel in) {
            return new ReplyThemeEntity(in);
        }

        @Override
        public ReplyThemeEntity[] newArray(int size) {
            return new ReplyThemeEntity[size];
        }
    };

    public String getAppraiseEditPhone() {
        return appraiseEditPhone;
    }

    public void setAppraiseEditPhone(String appraiseEditPhone) {
        this.appraiseEditPhone = appraiseEditPhone;
    }

    public String getEditPhone() {
        return editPhone;
    }

    public void setEditPhone(String editPhone) {
        this.editPhone = editPhone;
    }

    public String getTeach() {
        return teach;
    }

    public void setTeach(String teach) {
        this.teach = teach;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getRepliesId() {
        return repliesId;
    }

    public void setRepliesId(String repliesId) {
        this.repliesId = repliesId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * commentCount and flowerCount are Strings here while starCount is an int, and no conversion
     * happens between them.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getFlowerCount() {
        return flowerCount;
    }

    public void setFlowerCount(String flowerCount) {
        this.flowerCount = flowerCount;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getTeacherContent() {
        return teacherContent;
    }

    public void setTeacherContent(String teacherContent) {
        this.teacherContent = teacherContent;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public List<EditorDataEntity> getContentList() {
        return contentList;
    }

    public void setContentList(List<EditorDataEntity> contentList) {
        this.contentList = contentList;
    }

    public List<EditorDataEntity> getTeacontentList() {
        return teacontentList;
    }

    public void setTeacontentList(List<EditorDataEntity> teacontentList) {
        this.teacontentList = teacontentList;
    }
}
