package com.example.ccpaintview.pen;

import android.graphics.Paint;

public class TranslucentBrushPen extends BasePen {

	/**
	 * 构造器
	 * 
	 * @param size 画笔的粗细
	 * @param color 画笔的颜色
	 * @param style 画笔的风格
	 * @param addToUndo 是否加入回退栈
	 */
	public TranslucentBrushPen(int size, int color, Paint.Style style, 
			boolean addToUndo) {
		super(size, color, style, addToUndo);
		
		// About 59% opaque (150/255); a later setColor on basePaint replaces this alpha.
		basePaint.setAlpha(150);
	}

	@Override
	public String toString() {
		
		return "type:brushPen: \tshap: " + shape + "\thasDraw: " + hasDraw() 
				+ "\tsize: " + size + "\tstyle:" + style;
	}
}
