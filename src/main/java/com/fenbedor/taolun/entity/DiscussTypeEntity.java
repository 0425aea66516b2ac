package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class DiscussTypeEntity {
    private String type;
    private String typeName;

    public DiscussTypeEntity() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
