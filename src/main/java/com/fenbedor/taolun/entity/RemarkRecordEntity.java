/*
 * Holds one remark as three strings: a user name, a thumbnail url and the content. It is
 * Serializable, so it can pass through Java serialization as a whole.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class RemarkRecordEntity implements Serializable {
    /**
     * Any of the three may be null when its key is absent.
     */
    private String userName;
    private String thumbnailUrl;
    private String content;

    public RemarkRecordEntity() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
