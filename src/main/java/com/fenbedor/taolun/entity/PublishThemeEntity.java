/*
 * Holds a theme to publish to one class: a string class id, an int type and visible range, a
 * title, and an ordered list of content strings.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class PublishThemeEntity {
    /**
     * A single String here, while PublishThemeDiscussEntity takes class ids as a List of Long, so
     * moving a value between the two needs parsing.
     */
    private String classId;
    private int type;
    private int visibleRange;
    private String title;
    private List<String> contents;

    public PublishThemeEntity() {
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(int visibleRange) {
        this.visibleRange = visibleRange;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }
}
