/*
 * Holds a conclusion text and an editPhone flag. Unlike CreateVoteEntity and DiscussEntity,
 * editPhone has no initializer here, so it starts false.
 */
package com.fenbedor.taolun.entity;

public class GroupConclusionEntity {

    private String conclusion;
    private boolean editPhone;

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }
}
