/*
 * A BasePen whose strokes look raised, through an emboss mask filter set on the inherited paint at
 * construction.
 */
package com.example.ccpaintview.pen;

import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;

/**
 * 把画笔由直线，曲线以浮雕的方法和效果显示在屏幕上。
 */
public class EmbossPen extends BasePen {

	/** 浮雕滤镜 */
	private MaskFilter embossFilter= new EmbossMaskFilter(
																new float[]{1,1,1,},
																0.4f,  
																6,  
																3.5f); 
	
	public EmbossPen(int size, int color, Paint.Style style, boolean addToUndo) {
		super(size, color, style, addToUndo);
		// The filter takes light direction (1,1,1), ambient 0.4, specular 6 and blur radius 3.5,
		// in the constructor's parameter order.
		basePaint.setMaskFilter(embossFilter);
		
	}
	
	@Override
	public String toString() {
		return "\tEmboss: \tshap: " + shape + "\thasDraw: " + hasDraw() 
				+ "\tsize: " + size + "\tstyle:" + style;
	}
	
}
