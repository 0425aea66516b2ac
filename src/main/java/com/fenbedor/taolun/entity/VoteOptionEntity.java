/*
 * Holds one option's text, order, numeric type and id; it can be built empty for Gson or filled in
 * a single constructor call.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class VoteOptionEntity {
    private String content;
    private int sort;
    private int type;
    private long id;

    public VoteOptionEntity() {
    }

    /**
     * The order is content, sort, type, id; sort and type are both int and sit side by side, so
     * swapping them still compiles and quietly stores each value in the other field.
     */
    public VoteOptionEntity(String content, int sort, int type, long id) {
        this.content = content;
        this.sort = sort;
        this.type = type;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
