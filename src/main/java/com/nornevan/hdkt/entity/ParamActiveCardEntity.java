/*
 * Carries userId, schoolId, macCode, plateType and an optional activeCode as strings, filled by
 * one of two constructors and changed through plain setters.
 */
package com.nornevan.hdkt.entity;

public class ParamActiveCardEntity {
	/**
	 * Leaves activeCode null; use the five-argument form when that value is known.
	 */
	public ParamActiveCardEntity(String userId, String schoolId,
			String macCode, String plateType) {
		super();
		this.userId = userId;
		this.schoolId = schoolId;
		this.macCode = macCode;
		this.plateType = plateType;
	}

	/**
	 * Same as the four-argument form but also stores activeCode; no argument is checked, so nulls
	 * pass through.
	 */
	public ParamActiveCardEntity(String userId, String schoolId,
			String macCode, String plateType, String activeCode) {
		super();
		this.userId = userId;
		this.schoolId = schoolId;
		this.macCode = macCode;
		this.plateType = plateType;
		this.activeCode = activeCode;
	}



	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getMacCode() {
		return macCode;
	}

	public void setMacCode(String macCode) {
		this.macCode = macCode;
	}

	public String getPlateType() {
		return plateType;
	}

	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}

	public String getActiveCode() {
		return activeCode;
	}

	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}

	private String userId;
	private String schoolId;
	private String macCode;
	private String plateType;
	private String activeCode;
}
