/*
 * Carries the fields of a new discussion as plain mutable state: int codes for type, subject and
 * shared range, a title, a long specialId, and an ordered list of content strings. Setters store
 * whatever they get, with no range or null checks.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class CreateDiscussEntity {
    private int type;
    private String title;
    private int subjectId;
    private int sharedRange;
    private long specialId;
    /**
     * Held by reference: the getter returns the same list the setter stored, so a caller's changes
     * to it show up here. It is null until set.
     */
    private List<String> contents;

    public CreateDiscussEntity() {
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

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSharedRange() {
        return sharedRange;
    }

    public void setSharedRange(int sharedRange) {
        this.sharedRange = sharedRange;
    }

    public long getSpecialId() {
        return specialId;
    }

    public void setSpecialId(long specialId) {
        this.specialId = specialId;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }
}
