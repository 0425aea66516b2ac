/*
 * Holds one editor content block with its type, text, url, poster, two paths, two names and a
 * position. It implements MultiItemEntity from the com.chad.library adapter package, so a
 * multi-type adapter calls getItemType to choose the view for each block.
 */
package com.fenbedor.taolun.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class EditorDataEntity implements MultiItemEntity {
    /**
     * type is a free String taken from the data, while itemType is the int the adapter reads.
     * Nothing here derives one from the other, so code must set itemType itself, or every block
     * reports 0.
     */
    private String type;
    private String text;
    private String url;
    private String poster;
    private String path;
    private String mediaPath;
    private String aliasname;
    private String name;
    /**
     * Stays 0 unless set, so an unset block cannot be told apart from one at the first position.
     */
    private int position;
    private int itemType;

    public EditorDataEntity() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
