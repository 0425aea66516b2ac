package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class GroupMenberEntity {
    private String id;
    private boolean leader;

    public GroupMenberEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }
}
