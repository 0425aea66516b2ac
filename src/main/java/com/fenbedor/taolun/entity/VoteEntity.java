/*
 * Describes a vote and its results: a list of options, a total count and a nested VoteInfo with
 * the title, intro, option limit and a flag. Each option is a nested Serializable record that also
 * carries name, image and work fields, ids and a selected flag. All three classes are plain
 * holders with getters and setters.
 */
package com.fenbedor.taolun.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class VoteEntity {
    private List<OptionsEntity> options;
    /**
     * Reads as 0 when absent and is never summed from the options' counts here; a percentage from
     * count and this total needs a zero check and non-integer division, since 3 / 12 in int
     * arithmetic is 0.
     */
    private int totalVotedCount;
    private VoteInfo voteInfo;

    public VoteEntity() {
    }

    public List<OptionsEntity> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsEntity> options) {
        this.options = options;
    }

    public int getTotalVotedCount() {
        return totalVotedCount;
    }

    public void setTotalVotedCount(int totalVotedCount) {
        this.totalVotedCount = totalVotedCount;
    }

    public VoteInfo getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public static class VoteInfo {
        private String title;
        private String intro;
        /**
         * An int that reads as 0 when the key is absent; nothing in VoteInfo compares it with the
         * number of options.
         */
        private int mostOption;
        private boolean voteReason;

        public VoteInfo() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getMostOption() {
            return mostOption;
        }

        public void setMostOption(int mostOption) {
            this.mostOption = mostOption;
        }

        public boolean isVoteReason() {
            return voteReason;
        }

        public void setVoteReason(boolean voteReason) {
            this.voteReason = voteReason;
        }
    }

    /**
     * Only this nested class is Serializable, so a single option can go into an Intent extra or
     * Bundle on its own; being static, it holds no reference to a VoteEntity.
     */
    public static class OptionsEntity implements Serializable {
        /**
         * The option's id is a long while discussionId and fromId are Strings, so ids taken from
         * other records need converting before comparison.
         */
        private long id;
        private String discussionId;
        private String content;
        private int count;
        private String name;
        private int sort;
        private String userImage;
        private String opusTitle;
        private String opusContent;
        private String fromId;
        /**
         * Reads as false unless the reply carries the key; setSelected changes it on the object,
         * and it is carried along when the option is serialized.
         */
        private boolean selected;

        public OptionsEntity() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDiscussionId() {
            return discussionId;
        }

        public void setDiscussionId(String discussionId) {
            this.discussionId = discussionId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getOpusTitle() {
            return opusTitle;
        }

        public void setOpusTitle(String opusTitle) {
            this.opusTitle = opusTitle;
        }

        public String getOpusContent() {
            return opusContent;
        }

        public void setOpusContent(String opusContent) {
            this.opusContent = opusContent;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
