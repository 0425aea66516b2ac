/*
 * A PressurePen that stamps a blurry asset image every 2 units at alpha 200.
 */
package com.example.ccpaintview.pen;

import android.content.Context;
import android.graphics.Paint;

import com.example.ccpaintview.R;

/**
 * 棉纸、水彩纸等晕染效果，使用模糊印章图片，印章间距小。
 */
public class BlurryPressurePen extends PressurePen{

	public BlurryPressurePen(Context context, int size, int color, Paint.Style style, boolean addToUndo) {
		super(context, size, color, style, addToUndo);
		initPen();
	}
	private void initPen() {
		setSpacing(2);
		setAlpha(200);
	}
	

	@Override
	public void setFilterBitmapRes(int filterBitmapRes) {
		super.setFilterBitmapRes(R.drawable.texshape_blurry);
	}
	
	@Override
    public void setFilterBitmapRes(String filterBitmapRes) {
		// Runs inside the PressurePen constructor before the bitmap loads, so this fixed path
		// picks the stamp image whatever the argument.
		this.filterBitmapRes = "/assets/texshape_blurry.png";
    }
}
