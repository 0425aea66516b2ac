/*
 * Holds one comment record: two string ids, its text, a name and a single flag, each reached
 * through a plain getter and setter with no checks.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class TeaCommentEntity {
    private String id;
    private String objectId;
    private String content;
    private String sealName;
    /**
     * A primitive boolean cannot be null, so a reply without this key reads as false, while the
     * four String fields read as null.
     */
    private boolean editPhone;

    public TeaCommentEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }
}
