/*
 * Holds one viewpoint in a group: its own id, a separate viewpointId, the author's id, name and
 * image url, the text, an update time string, a comment count and a leader flag.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class GroupViewpointEntity {
    /**
     * id and viewpointId are separate strings; nothing here links them or keeps them equal, so
     * code must choose the right one for each use.
     */
    private String id;
    private String viewpointId;
    private String userId;
    private String userName;
    private String imageUrl;
    private String content;
    /**
     * Text as received; no parsing or time zone handling happens here.
     */
    private String updateTime;
    /**
     * An int that stays 0 when the key is absent, and it is not updated here when comments are
     * added.
     */
    private int commentCount;
    /**
     * Defaults to false when the key is absent.
     */
    private boolean leader;

    public GroupViewpointEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewpointId() {
        return viewpointId;
    }

    public void setViewpointId(String viewpointId) {
        this.viewpointId = viewpointId;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }
}
