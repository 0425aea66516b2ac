/*
 * Raw Comparator that sorts TaskEntity objects by receive date, largest first, by comparing right
 * against left.
 */
package com.nornevan.hdkt.entity;

import java.util.Comparator;

public class TaskSort implements Comparator {

	public int compare(Object left, Object right) {
		TaskEntity p = (TaskEntity) left;
		TaskEntity q = (TaskEntity) right;
		
		return q.getReceiveDate().compareTo(p.getReceiveDate()); //大的在前面
	}

}
