/*
 * Holds one id and name pair plus a select flag, and can be built either empty or with both
 * strings.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class DropDownEntity {
    private String id;
    private String name;
    private boolean select;

    public DropDownEntity() {
    }

    /**
     * Sets only id and name; select keeps its default of false, so an item built this way starts
     * unselected.
     */
    public DropDownEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
