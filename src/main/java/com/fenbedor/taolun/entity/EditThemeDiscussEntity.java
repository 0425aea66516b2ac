/*
 * Holds the editable state of a theme discussion: title, name, intro, subject, shared range, type,
 * the multi and mostOption settings, and a list of nested EditContent entries. The outer record
 * and each EditContent are separate plain holders, linked only by that list. Nothing here orders
 * or validates the entries.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class EditThemeDiscussEntity {
    private String id;
    private String title;
    private String name;
    private String intro;
    /**
     * A long here, while CreateDiscussEntity keeps subjectId as an int, so copying a value from
     * this record into that one needs a cast that can drop high bits.
     */
    private long subjectId;
    private String subjectName;
    private int sharedRange;
    private int type;
    /**
     * multi and mostOption are independent fields; nothing here checks mostOption against multi or
     * against the size of contentDTOs.
     */
    private boolean multi;
    private int mostOption;
    /**
     * Null until set or when the key is absent, and the getter hands back the same list, so
     * callers that iterate it must check for null first.
     */
    private List<EditContent> contentDTOs;

    public EditThemeDiscussEntity() {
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

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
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

    public List<EditContent> getContentDTOs() {
        return contentDTOs;
    }

    public void setContentDTOs(List<EditContent> contentDTOs) {
        this.contentDTOs = contentDTOs;
    }

    /**
     * Static nested, so it can be built without an outer instance. sort is a String: if entries
     * are ordered by comparing sort as text, "10" comes before "9".
     */
    public static class EditContent {
        private String content;
        private String id;
        private String sort;

        public EditContent() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
