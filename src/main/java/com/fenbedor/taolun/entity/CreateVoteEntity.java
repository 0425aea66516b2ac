/*
 * Gathers the input for creating a vote: subject id, title, shared range, type, the owning special
 * id, a multi flag, a mostOption count, an intro and the list of VoteOptionEntity options. Fields
 * are set through the full constructor or the setters, and no value is validated. toString gives a
 * readable dump of most fields for logging or debugging.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

public class CreateVoteEntity {

    /**
     * Defaults to true and is never touched by either constructor, so it stays true unless
     * setEditPhone is called.
     */
    private boolean editPhone=true;
    private int subjectId;
    private String title;
    private int sharedRange;
    private int type;
    /**
     * Declared long while the full constructor takes an int, so a constructor value widens
     * silently; only setSpecialId accepts ids beyond the int range.
     */
    private long specialId;
    private boolean multi;
    private int mostOption;
    private String intro;
    private List<VoteOptionEntity> voteOptions;

    public CreateVoteEntity() {
    }

    /**
     * Assigns each argument to its field one to one, and editPhone keeps its default of true.
     */
    public CreateVoteEntity(int subjectId, String title, int sharedRange, int type, int specialId, boolean multi, int mostOption, String intro, List<VoteOptionEntity> voteOptions) {
        this.subjectId = subjectId;
        this.title = title;
        this.sharedRange = sharedRange;
        this.type = type;
        this.specialId = specialId;
        this.multi = multi;
        this.mostOption = mostOption;
        this.intro = intro;
        this.voteOptions = voteOptions;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSharedRange() {
        return sharedRange;
    }

    public void setSharedRange(int sharedRange) {
        this.sharedRange = sharedRange;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSpecialId() {
        return specialId;
    }

    public void setSpecialId(long specialId) {
        this.specialId = specialId;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public int getMostOption() {
        return mostOption;
    }

    public void setMostOption(int mostOption) {
        this.mostOption = mostOption;
    }

    public List<VoteOptionEntity> getVoteOptions() {
        return voteOptions;
    }

    public void setVoteOptions(List<VoteOptionEntity> voteOptions) {
        this.voteOptions = voteOptions;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public String toString() {
        // Prints every field except editPhone and intro. voteOptions is appended through the
        // list's own toString, so each option appears as its VoteOptionEntity toString gives it. A
        // null list or a null title prints as the word null rather than throwing.
        return "CreateVoteEntity{" +
                "subjectId=" + subjectId +
                ", title='" + title + '\'' +
                ", sharedRange=" + sharedRange +
                ", type=" + type +
                ", specialId=" + specialId +
                ", multi=" + multi +
                ", mostOption=" + mostOption +
                ", voteOptions=" + voteOptions +
                '}';
    }
}
