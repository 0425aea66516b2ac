/*
 * Describes one released discussion row: string ids for release, discussion and class, display
 * strings, int type and activity codes, and a completion flag. Every field is a plain value with a
 * getter and setter. The record has no logic and no checks, so whatever is set is returned
 * unchanged.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class DisstuEntity {
    /**
     * Kept as a String rather than a number, so ids must be compared with equals, and leading
     * zeros or non-digit text pass through unchanged.
     */
    private String releaseId;
    private String discussionId;
    private String classId;
    private String className;
    private String subjectName;
    private int type;
    private String title;
    private String userName;
    /**
     * Stored as text and never parsed here, so any formatting or time zone handling falls to the
     * code that reads it.
     */
    private String createTime;
    /**
     * An int code that defaults to 0 when unset. Nothing here ties it to activityCategoryName, so
     * the two can disagree.
     */
    private int activity;
    private String activityCategoryName;
    /**
     * A count kept as a String, so callers must parse it before doing arithmetic and must handle
     * null or non-numeric text.
     */
    private String takeCount;
    /**
     * False both when the record is not complete and when the key is missing.
     */
    private boolean complete;

    public DisstuEntity() {
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getTakeCount() {
        return takeCount;
    }

    public void setTakeCount(String takeCount) {
        this.takeCount = takeCount;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
