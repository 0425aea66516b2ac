/*
 * Serializable description of one resource, kept entirely as strings, with a getter and setter per
 * field and no logic of its own. Because every field is a String, the whole object serializes
 * without needing any other class to be Serializable.
 */
package com.nornevan.hdkt.entity;

import java.io.Serializable;

public class ResEntity implements Serializable {
	
	private String resId;
	private String resName;
	private String mainfile;
	private String assetPath;
	/**
	 * Sizes are stored as text, so arithmetic or numeric ordering needs a parse first; comparing
	 * the strings directly puts "9" after "10".
	 */
	private String receivcesize;
	private String filesize;
	private String restype;
	private String ressuffix;
	private String resfiletype;
	/**
	 * Stored as text rather than a boolean, so it can hold null or any string; no set of values is
	 * enforced here.
	 */
	private String ismultifile;
	private String localpath;
	private String mType;
	
	public String getResId() {
		return resId;
	}
	public void setResId(String resId) {
		this.resId = resId;
	}
	public String getResName() {
		return resName;
	}
	public void setResName(String resName) {
		this.resName = resName;
	}
	public String getMainfile() {
		return mainfile;
	}
	public void setMainfile(String mainfile) {
		this.mainfile = mainfile;
	}
	
	public String getAssetPath() {
		return assetPath;
	}
	public void setAssetPath(String assetPath) {
		this.assetPath = assetPath;
	}
	public String getReceivcesize() {
		return receivcesize;
	}
	public void setReceivcesize(String receivcesize) {
		this.receivcesize = receivcesize;
	}
	public String getFilesize() {
		return filesize;
	}
	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}
	public String getRestype() {
		return restype;
	}
	public void setRestype(String restype) {
		this.restype = restype;
	}
	public String getRessuffix() {
		return ressuffix;
	}
	public void setRessuffix(String ressuffix) {
		this.ressuffix = ressuffix;
	}
	public String getResfiletype() {
		return resfiletype;
	}
	public void setResfiletype(String resfiletype) {
		this.resfiletype = resfiletype;
	}
	public String getIsmultifile() {
		return ismultifile;
	}
	public void setIsmultifile(String ismultifile) {
		this.ismultifile = ismultifile;
	}
	public String getLocalpath() {
		return localpath;
	}
	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}
	public String getmType() {
		return mType;
	}
	public void setmType(String mType) {
		this.mType = mType;
	}
}
