/*
 * Holds one work as three strings, an opusId, a title and content, each of which is null until set
 * or when its key is missing.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class MyWorkEntity {
    /**
     * Kept as a String, so comparisons must use equals rather than ==.
     */
    private String opusId;
    private String title;
    private String content;

    public MyWorkEntity() {
    }

    public String getOpusId() {
        return opusId;
    }

    public void setOpusId(String opusId) {
        this.opusId = opusId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
