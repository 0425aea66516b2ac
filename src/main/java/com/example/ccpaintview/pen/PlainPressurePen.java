/*
 * A PressurePen with no stamp image set, so it stamps filled circles at the default spacing.
 */
package com.example.ccpaintview.pen;

import android.content.Context;
import android.graphics.Paint;

/**
 * 支持压感功能的普通画笔。
 * 继承自PressurePen，使用其默认设置。
 */
public class PlainPressurePen extends PressurePen{

	public PlainPressurePen(Context context, int size, int color, Paint.Style style, boolean addToUndo) {
		super(context, size, color, style, addToUndo);
	}

}
