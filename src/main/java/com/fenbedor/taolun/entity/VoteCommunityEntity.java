/*
 * Holds the settings of one vote to be published: title, visibility and type codes, end time, id,
 * single or multiple choice with its option limit, extra text, target classes and the option list.
 * It is a mutable bean whose setters store values exactly as given.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Description 投票履历发布实体
 */
public class VoteCommunityEntity {

    /**
     * 题目
     */
    private String title;

    /**
     * 显示范围：1：本班可见    2：全校可见
     */
    private int visibleRange;

    /**
     * 专题类别：1：正式 2：测试
     */
    private int type;

    /**
     * 投票截止时间
     */
    private String endTime;

    /**
     * 投票ID
     */
    private long specialId;

    /**
     * 是否多选：true：多选  false：单选
     */
    private boolean multi;

    /**
     * 单选为1，多选则最多几个
     */
    private int mostOption;

    /**
     * 补充说明
     */
    private String intro;

    /**
     *指定班级，多个用“ ”隔开
     */
    private String classId;

    /**
     * 选项集合
     */
    private List<VoteOptionEntity> voteOptions;

    /**
     * editPhone is the only field with a non-default initial value, so a new instance reports
     * true.
     */
    private boolean editPhone = true;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isEditPhone() {
        return editPhone;
    }

    public void setEditPhone(boolean editPhone) {
        this.editPhone = editPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * visibleRange and type accept any int, and nothing here restricts them to the codes listed
     * above.
     */
    public int getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(int visibleRange) {
        this.visibleRange = visibleRange;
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

    /**
     * multi and mostOption are set independently, so this class accepts single choice paired with
     * a mostOption other than 1.
     */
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<VoteOptionEntity> getVoteOptions() {
        return voteOptions;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up through
     * getVoteOptions.
     */
    public void setVoteOptions(List<VoteOptionEntity> voteOptions) {
        this.voteOptions = voteOptions;
    }
}
