/*
 * Holds one share scope as an int id, a name and a check flag; the two-argument constructor sets
 * id and name and leaves check false.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class ShareScopeEntity implements Serializable {
    private int id;
    private String name;
    /**
     * Part of the serialized state, so the check value survives when the object is serialized and
     * restored.
     */
    private boolean check;

    public ShareScopeEntity() {
    }

    public ShareScopeEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
