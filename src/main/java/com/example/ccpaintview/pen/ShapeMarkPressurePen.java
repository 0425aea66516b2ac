/*
 * A PressurePen that stamps a mark asset image every 2 units at a faint alpha of 60.
 */
package com.example.ccpaintview.pen;

import android.content.Context;
import android.graphics.Paint;

import com.example.ccpaintview.R;

/**
 * 痕晕效果，使用痕迹印章图片，印章间距小、透明度低。
 */

public class ShapeMarkPressurePen extends PressurePen{

	public ShapeMarkPressurePen(Context context, int size, int color, Paint.Style style, boolean addToUndo) {
		super(context, size, color, style, addToUndo);
		initPen();
	}
	private void initPen() {
		setSpacing(2);
		setAlpha(60);
	}
	

	
	@Override
	public void setFilterBitmapRes(int filterBitmapRes) {
		super.setFilterBitmapRes(R.drawable.texshape_mark);
	}
	
	@Override
    public void setFilterBitmapRes(String filterBitmapRes) {
		// Runs inside the PressurePen constructor before the bitmap loads, so this fixed path
		// picks the stamp image whatever the argument.
		this.filterBitmapRes = "/assets/texshape_mark.png";
    }

}
