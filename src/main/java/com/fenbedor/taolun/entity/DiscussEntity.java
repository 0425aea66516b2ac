/*
 * Represents one item in a discussion list and can feed a multi-type adapter from
 * BaseRecyclerViewAdapterHelper, because getItemType returns the stored ItemType. It also
 * implements Serializable, so instances can go through Java serialization whole. The public
 * constants are int codes, but nothing in this class checks ItemType or type against them; callers
 * set both through their setters.
 */
package com.fenbedor.taolun.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Every instance field is a primitive or a String, so default serialization needs no custom
 * handling.
 */
public class DiscussEntity implements MultiItemEntity,Serializable {
    /**
     * Codes 1 to 5 are consecutive and SPEICIAL jumps to 10, so 6 to 9 are not used by any
     * constant here.
     */
    public static final int THEME=1;
    public static final int WRITING=2;
    public static final int GROUP=3;
    public static final int VOTE=4;
    public static final int LAUNCHVOTE=5;
    public static final int SPEICIAL=10;

    /**
     * Starts true for every new instance, and only setEditPhone changes it.
     */
    private boolean editPhone=true;

    /**
     * The field name is capitalised. It stays 0 until setItemType runs, and 0 matches none of the
     * constants above.
     */
    private int ItemType;

    private boolean release;
    private int classCount;
    private boolean same;
    private long specialId;
    /**
     * id, userId and subjectId are strings, while specialId and schoolId are longs. classIds holds
     * all class ids in one string rather than a list.
     */
    private String id;
    private String userId;
    private String subjectId;
    private String title;
    private int activity;
    private int type;
    private String activityCategoryName;
    private String intro;
    private int sharedRange;
    private int quoteCount;
    private int discussionCount;
    private boolean multi;
    private int sourceType;
    private String createTime;
    private long schoolId;
    private String classIds;
    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType) {
        // No this prefix is needed because the field ItemType and the parameter itemType differ in
        // case, so the parameter does not shadow the field.
        ItemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSharedRange() {
        return sharedRange;
    }

    public void setSharedRange(int sharedRange) {
        this.sharedRange = sharedRange;
    }

    public int getQuoteCount() {
        return quoteCount;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    public int getDiscussionCount() {
        return discussionCount;
    }

    public void setDiscussionCount(int discussionCount) {
        this.discussionCount = discussionCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRelease() {
        return release;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public boolean isSame() {
        return same;
    }

    public void setSame(boolean same) {
        this.same = same;
    }

    public long getSpecialId() {
        return specialId;
    }

    public void setSpecialId(long specialId) {
        this.specialId = specialId;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getActivityCategoryName() {
        return activityCategoryName;
    }

    public void setActivityCategoryName(String activityCategoryName) {
        this.activityCategoryName = activityCategoryName;
    }
}
