/*
 * Plain holder of five public long fields, each starting at zero.
 */
package com.nornevan.hdkt.entity;

public class JobEntity {

	public long JobID;
	public long JobSize;
	public long JobReceiveSize;
	public long ItemSize;
	public long ItemReceiveSize;
}
