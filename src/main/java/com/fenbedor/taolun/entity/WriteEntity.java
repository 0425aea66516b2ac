/*
 * Holds nine string fields with plain accessors: release and discussion ids, a title, user and
 * class names, a date-time, the content, a setting and a panel id.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class WriteEntity implements Serializable {
    /**
     * Implementing Serializable lets the whole record travel in an Intent extra or Bundle; every
     * field is a String, which is itself Serializable, so no field stops serialization.
     */
    private String releaseId;
    private String discussionId;
    private String title;
    private String userName;
    private String className;
    /**
     * Stored as the raw string from the reply; nothing here parses or formats it.
     */
    private String dateTime;
    private String content;
    /**
     * Kept as an opaque string; this class reads no structure from it.
     */
    private String setting;
    private String panelId;

    public WriteEntity() {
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }
}
