/*
 * A PressurePen that stamps a bubble asset image, with 50 units between stamps.
 */
package com.example.ccpaintview.pen;

import android.content.Context;
import android.graphics.Paint;

import com.example.ccpaintview.R;

/**
 * 颜色晕染笔，使用气泡印章图片，印章间距较大。
 */
public class BubblePressurePen extends PressurePen{
	

	public BubblePressurePen(Context context, int size, int color, Paint.Style style, boolean addToUndo) {
		super(context, size, color, style, addToUndo);
		initPen();
		
	}
	private void initPen() {
		setSpacing(50);
	}

	
	@Override
	public void setFilterBitmapRes(int filterBitmapRes) {
		super.setFilterBitmapRes(R.drawable.texcolor_bubble);
	}
	
	@Override
    public void setFilterBitmapRes(String filterBitmapRes) {
		// Runs inside the PressurePen constructor before the bitmap loads, so this fixed path
		// picks the stamp image whatever the argument.
		this.filterBitmapRes = "/assets/texcolor_bubble.png";
    }
}
