/*
 * Mutable pair of a public int index and a string, starting at 0 and empty; toString prints both.
 */
package com.nornevan.hdkt.entity;

public class ContentStruct {
	public ContentStruct() {
		index   = 0;
		daString = "";
	}

	@Override
	public String toString() {
		String result ;
		result  = "index = "+index +", string = "+daString;
		return result;
	}

	public int index;
	public String daString;
}
