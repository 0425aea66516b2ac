package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class UnPublishedClassEntity {
    private long discussionId;
    private List<Long> releaseIds;

    public UnPublishedClassEntity() {
    }

    public long getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(long discussionId) {
        this.discussionId = discussionId;
    }

    public List<Long> getReleaseIds() {
        return releaseIds;
    }

    public void setReleaseIds(List<Long> releaseIds) {
        this.releaseIds = releaseIds;
    }
}
