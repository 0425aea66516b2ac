/*
 * Holds one group's entry in a discussion list: panel and release ids as longs, a name, counts of
 * flowers, stars and comments, an int publish code and a hasCurrentUser flag. It is Serializable,
 * and every field is a primitive or a String, so serialization needs nothing further.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class GroupDiscussListEntity implements Serializable {
    private long panelId;
    /**
     * A long here, while several other records in this package keep releaseId as a String, so
     * comparing ids across them needs a conversion.
     */
    private long releaseId;
    private String name;
    private int flowerCount;
    private int starCount;
    private int commentCount;
    /**
     * An int code, not a boolean, and 0 is also its value when the key is missing.
     */
    private int publish;
    /**
     * False when the key is missing, the same value as an explicit false.
     */
    private boolean hasCurrentUser;

    public GroupDiscussListEntity() {
    }

    public long getPanelId() {
        return panelId;
    }

    public void setPanelId(long panelId) {
        this.panelId = panelId;
    }

    public long getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public boolean isHasCurrentUser() {
        return hasCurrentUser;
    }

    public void setHasCurrentUser(boolean hasCurrentUser) {
        this.hasCurrentUser = hasCurrentUser;
    }
}
