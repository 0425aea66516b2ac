/*
 * Holds one list entry with an order, a selected flag, a type string, text and an image, and
 * implements the BaseRecyclerViewAdapterHelper MultiItemEntity interface so a multi-type adapter
 * can choose a view for each entry from getItemType.
 */
package com.fenbedor.taolun.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class VoteItemEntity implements MultiItemEntity {
    private int sort;
    private boolean selected;
    private String type;
    private String text;
    private String img;

    public VoteItemEntity() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /** 1 (a picture) for an imageTag entry, else 0 (text). */
    @Override
    public int getItemType() {
        // Calling equals on the literal makes a null type give 0 instead of throwing; the match is
        // exact and case-sensitive, so "ImageTag" also gives 0.
        return "imageTag".equals(type) ? 1 : 0;
    }
}
