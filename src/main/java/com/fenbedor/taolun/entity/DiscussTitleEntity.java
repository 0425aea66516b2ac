/*
 * Holds the header data for a discussion: a release id, an end time kept as a string, setting and
 * close flags, a title and an int type. It has only the implicit no-argument constructor, so each
 * field starts at null, false or 0 until its setter runs.
 */
package com.fenbedor.taolun.entity;

public class DiscussTitleEntity {

    private String releaseId;
    private String endTime;
    private boolean setting;
    private boolean close;

    private String title;
    private int type;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSetting() {
        return setting;
    }

    public void setSetting(boolean setting) {
        this.setting = setting;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
