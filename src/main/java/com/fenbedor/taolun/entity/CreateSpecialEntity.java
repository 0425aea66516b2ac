/*
 * Carries the input for creating a special: a subject id, name, intro, shared range and parent id,
 * plus an editPhone flag. Values go in through the constructor or the setters and come back
 * through the matching getters. Nothing here checks or converts any value.
 */
package com.fenbedor.taolun.entity;

public class CreateSpecialEntity {

    /**
     * Starts true for every new instance, and neither constructor changes it, so only
     * setEditPhone(false) turns it off.
     */
    private boolean editPhone=true;
    private long subjectId;
    private String name;
    private String intro;
    /**
     * The shared range and parent id are kept as strings here, while the subject id is a long.
     */
    private String sharedRange;
    private String parentId;

    public CreateSpecialEntity() {
    }

    /**
     * Assigns each argument to its field one to one, and editPhone keeps its default of true.
     */
    public CreateSpecialEntity(long subjectId, String name, String intro, String sharedRange, String parentId) {
        this.subjectId = subjectId;
        this.name = name;
        this.intro = intro;
        this.sharedRange = sharedRange;
        this.parentId = parentId;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSharedRange() {
        return sharedRange;
    }

    public void setSharedRange(String sharedRange) {
        this.sharedRange = sharedRange;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
