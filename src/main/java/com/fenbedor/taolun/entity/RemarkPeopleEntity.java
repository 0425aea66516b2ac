/*
 * Holds one person with a long id and classId, a name, a trueName and a class name. Being
 * Serializable, it can pass through Java serialization as a whole.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class RemarkPeopleEntity implements Serializable {
    /**
     * id and classId match the two longs of RemarkPeopleServerEntity, so that record can be built
     * as new RemarkPeopleServerEntity(getId(), getClassId()).
     */
    private long id;
    private String name;
    private String trueName;
    private long classId;
    private String className;

    public RemarkPeopleEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
