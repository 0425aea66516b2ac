package com.common.share.entity;

/**
 * What a share offers: a title, a description and the link.
 */
public class ShareContentEntity {
    private String title;
    private String des;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
