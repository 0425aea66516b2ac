/*
 * Bundles a file server address, a UserEntity reference and a boolean flag as a mutable bean with
 * direct getters and setters.
 */
package com.fenbedor.taolun.entity;

public class PlatformEntity {
    private String fileServerUrl;
    private UserEntity user;
    private boolean isShowWrite;

    /**
     * Under JavaBean naming this accessor pair exposes the flag as property showWrite, not
     * isShowWrite.
     */
    public boolean isShowWrite() {
        return isShowWrite;
    }

    public void setShowWrite(boolean showWrite) {
        isShowWrite = showWrite;
    }

    public String getFileServerUrl() {
        return fileServerUrl;
    }

    public void setFileServerUrl(String fileServerUrl) {
        this.fileServerUrl = fileServerUrl;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
