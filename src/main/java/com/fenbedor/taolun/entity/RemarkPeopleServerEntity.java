package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class RemarkPeopleServerEntity {
    private long id;
    private long classId;

    public RemarkPeopleServerEntity() {
    }

    public RemarkPeopleServerEntity(long id, long classId) {
        this.id = id;
        this.classId = classId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }
}
