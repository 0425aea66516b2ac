package com.example.ccpaintview.pen;

import android.graphics.Paint;

public class SoftBrushPen extends BasePen{

	/**
	 * 构造器
	 * 
	 * @param size 画笔的粗细
	 * @param color 画笔的颜色
	 * @param style 画笔的风格
	 * @param addToUndo 是否加入回退栈
	 */
	public SoftBrushPen(int size, int color, Paint.Style style, boolean addToUndo) {
		super(size, color, style, addToUndo);
		
		// Alpha 150 of 255 makes the stroke translucent; a later setColor on basePaint would
		// replace it.
		basePaint.setAlpha(150);
		basePaint.setStrokeCap(Paint.Cap.SQUARE);
	}

	@Override
	public String toString() {
		
		return "type:brushPen: \tshap: " + shape + "\thasDraw: " + hasDraw() 
				+ "\tsize: " + size + "\tstyle:" + style;
	}
	
}
