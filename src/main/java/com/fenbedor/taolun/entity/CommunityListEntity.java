/*
 * Adds a release id, a title and a reply count to every field inherited from CommentEntity, so
 * code that accepts a CommentEntity can take this row too.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class CommunityListEntity extends CommentEntity {
    private String releaseId;
    private String title;
    /**
     * Stays 0 when the key is absent, so a zero count and a missing count look the same.
     */
    private int repliesCount;

    public CommunityListEntity() {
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

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }
}
