/*
 * Holds one message: a long id, a source id with an int source type, content text, a create time
 * string, a read flag, and int activityType and catagory codes. The fields are independent, and no
 * code here maps the int codes to meanings.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class MessageEntity {
    private long id;
    private String sourceId;
    private int sourceType;
    private String content;
    private String createTime;
    /**
     * Mutable, so a caller can flip it locally; this class sends the change nowhere.
     */
    private boolean read;
    private int activityType;
    /**
     * Spelled catagory, and both the getter and the setter follow that spelling, so the JSON key
     * must match it as well.
     */
    private int catagory;

    public MessageEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getCatagory() {
        return catagory;
    }

    public void setCatagory(int catagory) {
        this.catagory = catagory;
    }
}
