/*
 * Pairs a class name with the release id for that class and a selected flag.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class PublishedClassEntity {
    private String className;
    /**
     * A boxed Long, so it is null when the key is absent, and unboxing it into a long then throws
     * NullPointerException.
     */
    private Long releaseId;
    private boolean selected;

    public PublishedClassEntity() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(Long releaseId) {
        this.releaseId = releaseId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
