/*
 * Serializable record of a screenshot with its ids, text fields, an int type and an option count,
 * plus a nested ShotResultEntity; every field has a plain getter and setter.
 */
package com.nornevan.hdkt.entity;

import java.io.Serializable;

public class ShotEntity implements Serializable{
	 
	/**
	 * Fields start with capitals while setter parameters start lower-case, which is why most
	 * setters assign without this; renaming a parameter to the field's exact name would turn the
	 * assignment into a self-assignment.
	 */
	private long ScreenshotId;
	private long ClassroomRecordId;
	private String TeacherId;
	private String Title;
	private String Path;
	private String Answer;
	private String AllScore;
	/**
	 * ProType and OptionNum default to 0 until set.
	 */
	private int ProType;
	private String CreateTime;
	private String localpath;
	private int OptionNum;
	
	public long getScreenshotId() {
		return ScreenshotId;
	}
	public void setScreenshotId(long screenshotId) {
		ScreenshotId = screenshotId;
	}
	public long getClassroomRecordId() {
		return ClassroomRecordId;
	}
	public void setClassroomRecordId(long classroomRecordId) {
		ClassroomRecordId = classroomRecordId;
	}
	public String getTeacherId() {
		return TeacherId;
	}
	public void setTeacherId(String teacherId) {
		TeacherId = teacherId;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getPath() {
		return Path;
	}
	public void setPath(String path) {
		Path = path;
	}
	public String getAnswer() {
		return Answer;
	}
	public void setAnswer(String answer) {
		Answer = answer;
	}
	public String getAllScore() {
		return AllScore;
	}
	public void setAllScore(String allScore) {
		AllScore = allScore;
	}
	public int getProType() {
		return ProType;
	}
	public void setProType(int proType) {
		ProType = proType;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getLocalpath() {
		return localpath;
	}
	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}
	public int getOptionNum() {
		return OptionNum;
	}
	public void setOptionNum(int optionNum) {
		OptionNum = optionNum;
	}
	/**
	 * For default Java serialization to succeed with a non-null shotResult, ShotResultEntity must
	 * itself be Serializable, since this field is not transient.
	 */
	private ShotResultEntity shotResult;
	public ShotResultEntity getShotResult() {
		return shotResult;
	}
	public void setShotResult(ShotResultEntity shotResult) {
		this.shotResult = shotResult;
	}
}
