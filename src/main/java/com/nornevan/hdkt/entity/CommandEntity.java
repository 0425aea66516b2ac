/*
 * Serializable holder for a command string, its column, an item index and an execute time, set
 * together by the constructor and individually by setters.
 */
package com.nornevan.hdkt.entity;

import java.io.Serializable;

/**
 * 命令
 */
public class CommandEntity implements Serializable {
	private String command;
	private String column;
	private long itemIndex;
	private long executeTime;

	/**
	 * Takes all four values at once; no field is checked, so null strings and any long values are
	 * stored as given.
	 */
	public CommandEntity(String command, String column, long itemIndex,
			long executeTime) {
		super();
		this.command = command;
		this.column = column;
		this.itemIndex = itemIndex;
		this.executeTime = executeTime;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public long getItemIndex() {
		return itemIndex;
	}

	public void setItemIndex(long itemIndex) {
		this.itemIndex = itemIndex;
	}

	public long getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(long executeTime) {
		this.executeTime = executeTime;
	}
}
