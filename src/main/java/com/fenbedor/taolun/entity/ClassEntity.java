package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class ClassEntity {
    private String id;
    private String className;

    public ClassEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
