package com.nornevan.hdkt.entity;

/**
 * The JSON string of a received forum job (its first item), also the key of its task.
 */
public class ForumReceivedEntity {
    private long forumId;
    private String forumName;

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }
}
