/*
 * Holds a vote's intro and its options, each option a nested record of text and order, with plain
 * accessors and no logic.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class UnpublishVoteEntity {
    private String intro;
    private List<OptionsEntity> contentDTOs;

    public UnpublishVoteEntity() {
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<OptionsEntity> getContentDTOs() {
        return contentDTOs;
    }

    public void setContentDTOs(List<OptionsEntity> contentDTOs) {
        this.contentDTOs = contentDTOs;
    }

    /**
     * A separate class from VoteEntity.OptionsEntity: here sort is a String, there an int, so
     * values cannot be copied across without converting.
     */
    public static class OptionsEntity {
        private String content;
        private String sort;

        public OptionsEntity() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
