/*
 * Holds one public string, set by the constructor and returned unchanged, even when null, by
 * toString.
 */
package com.nornevan.hdkt.entity;

public class TitleStruct {
	public TitleStruct(String titleString) {
		daString = "";
		daString = titleString;
	}

	@Override
	public String toString() {
		String result ;
		result  = daString;
		return result;
	}

	public String daString;
}
