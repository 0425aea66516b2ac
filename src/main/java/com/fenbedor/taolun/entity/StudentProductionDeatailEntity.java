/*
 * Holds one item's title, user name, image address and body text as four string fields with plain
 * getters and setters and no logic of its own.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class StudentProductionDeatailEntity {
    private String title;
    private String userName;
    private String imageUrl;
    private String content;

    /**
     * Gson can build the object through this no-argument constructor; every field starts null and
     * stays null when the reply omits its key, so readers must check before use.
     */
    public StudentProductionDeatailEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
