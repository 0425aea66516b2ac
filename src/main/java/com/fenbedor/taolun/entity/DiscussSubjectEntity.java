/*
 * Pairs a string id and a name with a boolean check flag. Being Serializable, it can pass through
 * Java serialization as a whole, so any field added later must be serializable too.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class DiscussSubjectEntity implements Serializable {
    private String id;
    private String name;
    /**
     * Starts false on a new instance and stays false when the key is absent.
     */
    private boolean check;

    public DiscussSubjectEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
