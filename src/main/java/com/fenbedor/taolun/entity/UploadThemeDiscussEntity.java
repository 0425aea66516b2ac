/*
 * Gathers every field of one theme discussion in a single object: its texts, numeric codes for
 * type, subject, sharing range and special id, vote settings, and two lists of nested records.
 * Each field has a plain getter and setter; no method checks a value or relates one field to
 * another.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class UploadThemeDiscussEntity {
    /**
     * The record's own id is a String, while subjectId and specialId are long; the long and int
     * fields are never null and hold 0 until set.
     */
    private String id;
    private String title;
    private String name;
    private String intro;
    private int type;
    private long subjectId;
    private int sharedRange;
    private long specialId;
    /**
     * Nothing in this class ties multi to mostOption or checks mostOption against the size of
     * voteOptions; the code that fills them must keep any such limit.
     */
    private boolean multi;
    private int mostOption;
    /**
     * Elements are VoteOptionEntity, whose sort and type are int and whose id is long, unlike the
     * String ids of ContentUpdateForm.
     */
    private List<VoteOptionEntity> voteOptions;
    private List<ContentUpdateForm> contentUpdateForms;

    public UploadThemeDiscussEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public int getSharedRange() {
        return sharedRange;
    }

    public void setSharedRange(int sharedRange) {
        this.sharedRange = sharedRange;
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

    public List<ContentUpdateForm> getContentUpdateForms() {
        return contentUpdateForms;
    }

    public void setContentUpdateForms(List<ContentUpdateForm> contentUpdateForms) {
        this.contentUpdateForms = contentUpdateForms;
    }

    /**
     * Pairs a String id with its content; like the outer class, both fields start null.
     */
    public static class ContentUpdateForm {
        private String id;
        private String content;

        public ContentUpdateForm() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
