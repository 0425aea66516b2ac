/*
 * Gathers the settings for publishing a theme discussion: the discussion id, type, visible range,
 * the appoint, setting, allowDelete and voteReason flags, a mark type with its list of mark
 * persons, target class ids, and end and release times. All fields are plain mutable values with
 * no cross checks. Keeping them consistent with each other is up to the code that fills the
 * record.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class PublishThemeDiscussEntity {
    private int type;
    private long discussionId;
    private int visibleRange;
    private boolean appoint;
    private boolean setting;
    private boolean allowDelete;
    private boolean voteReason;
    private int markType;
    /**
     * Each entry is a RemarkPeopleServerEntity that holds only an id and a classId, so fuller
     * person data must be reduced to those two longs before it goes in here.
     */
    private List<RemarkPeopleServerEntity> markPersons;
    /**
     * A list of boxed Longs, so a null element can sit in it; the list itself is null until set.
     */
    private List<Long> classIds;
    /**
     * Long values with no unit stated here. Both default to 0, and nothing checks that endTime
     * comes after releaseTime.
     */
    private long endTime;
    private long releaseTime;

    public PublishThemeDiscussEntity() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(long discussionId) {
        this.discussionId = discussionId;
    }

    public int getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(int visibleRange) {
        this.visibleRange = visibleRange;
    }

    public boolean isAppoint() {
        return appoint;
    }

    public void setAppoint(boolean appoint) {
        this.appoint = appoint;
    }

    public boolean isSetting() {
        return setting;
    }

    public void setSetting(boolean setting) {
        this.setting = setting;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public boolean isVoteReason() {
        return voteReason;
    }

    public void setVoteReason(boolean voteReason) {
        this.voteReason = voteReason;
    }

    public int getMarkType() {
        return markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public List<RemarkPeopleServerEntity> getMarkPersons() {
        return markPersons;
    }

    public void setMarkPersons(List<RemarkPeopleServerEntity> markPersons) {
        this.markPersons = markPersons;
    }

    public List<Long> getClassIds() {
        return classIds;
    }

    public void setClassIds(List<Long> classIds) {
        this.classIds = classIds;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }
}
