/*
 * A BasePen drawn with square caps, which extend each open stroke end by half the stroke width.
 */
package com.example.ccpaintview.pen;

import android.graphics.Paint;

/**
 * 把画笔由直线，曲线以刷子的方法和效果显示在屏幕上。
 */
public class BrushPen extends BasePen {

	public BrushPen(int size, int color, Paint.Style style, boolean addToUndo) {
		super(size, color, style, addToUndo);
		basePaint.setStrokeCap(Paint.Cap.SQUARE);
	}

	@Override
	public String toString() {
		return "type:brushPen: \tshap: " + shape + "\thasDraw: " + hasDraw()
				+ "\tsize: " + size + "\tstyle:" + style;
	}

}
