/*
 * Describes one student work for display: ids, title, summary, counts, genre, author data and
 * teacher comment text. Counters and ids are all kept as Strings, and each accessor reads or
 * assigns its field directly with no parsing or checks.
 */
package com.fenbedor.taolun.entity;

public class WorkEntity {
    /**
     * opusId is a String id, unlike the long ids in GroupDetailEntity.
     */
    private String opusId;//作品id
    private String title;//标题
    private String content;//内容摘要
    private String updateTime;//创建时间
    /**
     * The counts are Strings rather than numbers, so "0", "" and null are all distinct values, and
     * any arithmetic needs an explicit parse by the caller.
     */
    private String starCount;//星数
    private String wordCount; //字数
    private String commentCount; //展览人数
    private String flowerCount; //献花人数
    private String viewCount; //查看人数
    /**
     * genreId is text, so a check for a genre code is a string comparison such as
     * "18".equals(genreId), not an int comparison.
     */
    private String genreId; //作品体裁， 18:文、19:图、20:音、21:视   22:活动设计
    private String studentId;//学生头像id
    private String userName;//学生名
    private String imageUrl;//用户头像

    private String teacherComment; //老师点评

    private String teacherContent;//老师点评内容

    /**
     * historyCount and marking are separate fields, and setting historyCount does not change
     * marking.
     */
    private String historyCount; //历史展览 个数，有这个则需要标记

    private boolean marking;   //标记中：true-显示标记  false-隐藏标记
    private boolean vote;//是否有投票
    private boolean teach;//是否有教师点评

    public String getOpusId() {
        return opusId;
    }

    public void setOpusId(String opusId) {
        this.opusId = opusId;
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

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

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

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    /**
     * studentId and imageUrl are set separately, and neither is derived from the other.
     */
    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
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

    /**
     * teacherComment and teacherContent are independent Strings, so setting one leaves the other
     * as it was.
     */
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

    public String getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(String historyCount) {
        this.historyCount = historyCount;
    }
}
