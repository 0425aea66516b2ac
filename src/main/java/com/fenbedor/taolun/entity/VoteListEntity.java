/*
 * Holds a release id, title and creation time as three strings with plain accessors.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class VoteListEntity {
    private String releaseId;
    private String title;
    /**
     * Kept as a raw String and never parsed here, so sorting or comparing by it follows text
     * order, not time order.
     */
    private String createTime;

    public VoteListEntity() {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
