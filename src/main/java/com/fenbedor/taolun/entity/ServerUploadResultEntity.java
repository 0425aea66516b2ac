/*
 * Carries the uuid, file name and path of an upload result, set either through the three-argument
 * constructor or through the setters.
 */
package com.fenbedor.taolun.entity;

public class ServerUploadResultEntity {
    private String uuid;
    private String save_file;
    private String save_path;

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

    /**
     * Accessor names keep the underscores of the fields, e.g. getSave_file for save_file.
     */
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

    /**
     * Null fields are concatenated as the text null, so an empty instance prints uuid='null',
     * save_file='null', save_path='null'.
     */
    @Override
    public String toString() {
        return "ServerUploadResultEntity{" +
                "uuid='" + uuid + '\'' +
                ", save_file='" + save_file + '\'' +
                ", save_path='" + save_path + '\'' +
                '}';
    }
}
