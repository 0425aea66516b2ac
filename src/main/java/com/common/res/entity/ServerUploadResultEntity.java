package com.common.res.entity;

/**
 * One uploaded file. Field and accessor names keep their underscores, so a reflection-based mapping
 * sees save_file, save_path and friendly_url exactly as written. relativePath and friendly_url are
 * what the answer screens keep: the path stored with an answer and the URL that shows it.
 */
public class ServerUploadResultEntity {
    private String uuid;
    private String save_file;
    private String save_path;
    private String relativePath;
    private String friendly_url;

    /**
     * The no-argument form lets an instance be created empty and then filled through setters.
     */
    public ServerUploadResultEntity() {
    }

    public ServerUploadResultEntity(String uuid, String save_file, String save_path) {
        this.uuid = uuid;
        this.save_file = save_file;
        this.save_path = save_path;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSave_file() {
        return save_file;
    }

    public void setSave_file(String save_file) {
        this.save_file = save_file;
    }

    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getFriendly_url() {
        return friendly_url;
    }

    public void setFriendly_url(String friendly_url) {
        this.friendly_url = friendly_url;
    }

    @Override
    public String toString() {
        return "ServerUploadResultEntity{" +
                "uuid='" + uuid + '\'' +
                ", save_file='" + save_file + '\'' +
                ", save_path='" + save_path + '\'' +
                ", relativePath='" + relativePath + '\'' +
                ", friendly_url='" + friendly_url + '\'' +
                '}';
    }
}
