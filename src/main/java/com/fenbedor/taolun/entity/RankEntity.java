/*
 * Holds one ranking row: a user name, an image url and an int count, each stored and returned
 * unchanged, with no ordering logic here.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class RankEntity {
    private String userName;
    private String imageUrl;
    /**
     * Defaults to 0 when the key is absent.
     */
    private int count;

    public RankEntity() {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
