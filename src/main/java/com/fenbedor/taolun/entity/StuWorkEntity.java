/*
 * Holds one work record: its opusId and releaseId, title and content, the author's id, name and
 * image url, an update time, several counts, a genre id, a seal name, teacher comment text with a
 * list of EditorDataEntity blocks, an appraiseId, and two edit flags. Every field has a matching
 * getter and setter and no logic. Whatever is set is exactly what is read back.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class StuWorkEntity {
    private String opusId;
    private String releaseId;
    private String title;
    private String content;
    private String userId;
    private String userName;
    private String imageUrl;
    /**
     * Stored as text with no parsing here.
     */
    private String updateTime;
    /**
     * starCount, flowerCount, commentCount and viewCount are all Strings, unlike the int counts in
     * GroupDiscussListEntity, so arithmetic needs Integer.parseInt, which fails on null or
     * non-numeric text.
     */
    private String starCount;
    private String flowerCount;
    private String commentCount;
    private String viewCount;
    /**
     * Also text rather than a number, so it must be parsed before it is compared against any
     * limit.
     */
    private String wordCount;
    private String genreId;
    private String sealName;
    /**
     * teacherComment, teacherContent and teacontentList are three separate fields. Nothing here
     * keeps the plain text and the block list in step, so code that edits one must update the
     * others itself.
     */
    private String teacherComment;
    private String teacherContent;
    /**
     * Each element is an EditorDataEntity whose getItemType chooses the adapter view, so blocks
     * placed here need itemType set, or they all report 0.
     */
    private List<EditorDataEntity> teacontentList;
    /**
     * A String id that is null when the key is absent.
     */
    private String appraiseId;
    /**
     * editPhone and appraiseEditPhone are independent flags, and both are false when their keys
     * are absent.
     */
    private boolean editPhone;
    private boolean appraiseEditPhone;

    public StuWorkEntity() {
    }

    public String getOpusId() {
        return opusId;
    }

    public void setOpusId(String opusId) {
        this.opusId = opusId;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStarCount() {
        return starCount;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public String getFlowerCount() {
        return flowerCount;
    }

    public void setFlowerCount(String flowerCount) {
        this.flowerCount = flowerCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public String getTeacherContent() {
        return teacherContent;
    }

    public void setTeacherContent(String teacherContent) {
        this.teacherContent = teacherContent;
    }

    public List<EditorDataEntity> getTeacontentList() {
        return teacontentList;
    }

    public void setTeacontentList(List<EditorDataEntity> teacontentList) {
        this.teacontentList = teacontentList;
    }

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }

    public boolean isAppraiseEditPhone() {
        return appraiseEditPhone;
    }

    public void setAppraiseEditPhone(boolean appraiseEditPhone) {
        this.appraiseEditPhone = appraiseEditPhone;
    }
}
