/*
 * A BasePen that keeps every inherited paint setting unchanged and adds only its own toString
 * label.
 */
package com.example.ccpaintview.pen;

import android.graphics.Paint;

/**
 * 把画笔由直线，曲线以普通的方法和效果显示在屏幕上。
 */
public class PlainPen extends BasePen {
	public PlainPen(int size, int color, Paint.Style style, boolean addToUndo) {
		super(size, color, style, addToUndo);
	}

	@Override
	public String toString() {
		return "\tplainPen: \tshap: " + shape + "\thasDraw: " + hasDraw() 
				+ "\tsize: " + size + "\tstyle:" + style;
	}
}
