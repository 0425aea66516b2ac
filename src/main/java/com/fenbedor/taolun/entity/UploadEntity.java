package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class UploadEntity {
    private String uploadPath;

    public UploadEntity() {
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
