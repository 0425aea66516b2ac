/*
 * Holds one group-discussion detail record as a plain mutable bean: text for class, author,
 * content and comments, int counters for flowers, stars and comments, and a mix of long and String
 * ids. Each private field has a public getter and setter that read or assign it directly, with no
 * validation, conversion or shared state. A caller fills an instance field by field and reads it
 * back in any order.
 */
package com.fenbedor.taolun.entity;

public class GroupDetailEntity {
    private String          className;        // 班级名
    private String          conclusion;       // 评价意见
    private int             flowerCount;      // 红花个数
    private int             starCount;        // 表扬星个数
    /**
     * releaseId, contentId and conclusionId are long primitives, so an unset id reads as 0 rather
     * than null; appraiseId, contentUserId and userId are Strings and read as null when unset.
     */
    private long            releaseId;        // 群讨论he范文 Id
    private int             commentCount;     // 点评个数
    private String          teacherComment;   // 教师点评
    private long            contentId;        // 供展览使用
    private long            conclusionId;     // 供展览使用
    private String          appraiseId;       // 供展览使用
    /**
     * updateTime is kept as raw text, and nothing here parses or formats it, so whatever string is
     * set is returned unchanged.
     */
    private String          updateTime;       // 时间
    private String          teacherContent;   // 供展览使用
    private String          content;          // 内容
    private String          contentUserId;    // 学生id
    private String          userName;         // 作者名
    /**
     * userId and contentUserId are separate fields, and setting one never changes the other.
     */
    private String          userId;        // 行政班id

    /**
     * The two edit flags start out differently: a new instance reports isEditPhone() as false but
     * isAppraiseEditPhone() as true until a setter changes them.
     */
    private boolean editPhone;
    private boolean appraiseEditPhone = true;

    /**
     * Boolean accessors follow JavaBean is/set naming, so isEditPhone and setEditPhone together
     * describe a property called editPhone.
     */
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Counters are plain ints with no range check, so a negative value or any other int is stored
     * and returned as given.
     */
    public int getFlowerCount() {
        return flowerCount;
    }

    public void setFlowerCount(int flowerCount) {
        this.flowerCount = flowerCount;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public long getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public long getConclusionId() {
        return conclusionId;
    }

    public void setConclusionId(long conclusionId) {
        this.conclusionId = conclusionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTeacherContent() {
        return teacherContent;
    }

    public void setTeacherContent(String teacherContent) {
        this.teacherContent = teacherContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUserId() {
        return contentUserId;
    }

    public void setContentUserId(String contentUserId) {
        this.contentUserId = contentUserId;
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
}
