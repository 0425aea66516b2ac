/*
 * Holds one publish condition as an int type, a name and a showDate flag; the two-argument
 * constructor fills type and name and leaves showDate false.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class PublishCondditionEntity {
    private int type;
    private String name;
    /**
     * Nothing here derives it from type, so code that builds entries must set it after
     * construction when it is needed.
     */
    private boolean showDate;

    public PublishCondditionEntity() {
    }

    public PublishCondditionEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
