/*
 * A BasePen whose strokes are softened by a blur mask filter of radius 8 set on the inherited
 * paint.
 */
package com.example.ccpaintview.pen;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;

/**
 * 把画笔由直线，曲线以高斯滤波的方法显示笔迹模糊效果
 */
public class BlurPen extends BasePen{

	/** 设置高斯滤波器 */
	private MaskFilter mBlurFilter= new BlurMaskFilter(8f,BlurMaskFilter.Blur.NORMAL);
	public BlurPen(int size, int color, Paint.Style style, boolean addToUndo) {
		super(size, color, style, addToUndo);
		// The filter field is already initialized here, because field initializers run right after
		// super().
		basePaint.setMaskFilter(mBlurFilter);
	}
	
	@Override
	public String toString() {
		return "type:blurPen: \tshap: " + shape + "\thasDraw: " + hasDraw() 
				+ "\tsize: " + size + "\tstyle:" + style;
	}

}
