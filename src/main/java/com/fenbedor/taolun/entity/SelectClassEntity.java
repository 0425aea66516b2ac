/*
 * Links a release id and a discussion id to one GradeEntity, the nested holder of a class's long
 * id, class name and check flag. Both the outer and the nested type are Serializable. The nested
 * one must stay so, or serializing the outer record fails.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class SelectClassEntity implements Serializable {
    private String releaseId;
    private String discussionId;
    /**
     * Null until set or when the key is absent, so callers must check it before calling
     * getGrade().getClassName().
     */
    private GradeEntity grade;

    public SelectClassEntity() {
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public GradeEntity getGrade() {
        return grade;
    }

    public void setGrade(GradeEntity grade) {
        this.grade = grade;
    }

    public static class GradeEntity implements Serializable {
        private long id;
        private String className;
        private boolean check;

        public GradeEntity() {
        }

        /**
         * Leaves id at 0 and check false.
         */
        public GradeEntity(String className) {
            this.className = className;
        }

        /**
         * Takes the name first and then the id, the reverse of the field order.
         */
        public GradeEntity(String className, long id) {
            this.className = className;
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
