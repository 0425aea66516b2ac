/*
 * Gives a drag-to-scale preview. onDown renders the tools into the bitmap, onMove sets the scale,
 * draw paints it about the center, and onUp releases tools and bitmap. setTools must come first.
 */
package com.example.ccpaintview.view;

import android.graphics.Canvas;

import com.example.ccpaintview.interfaces.ToolInterface;

import java.util.ArrayList;

public class ScaleViewLayer extends ViewLayer{
	private String layerName = "ScaleViewLayer";
	private float scaleX = 1f,scaleY = 1f;

	
	public ScaleViewLayer(float ox,float oy,int width,int height,int canvasWidth, int canvasHeight) {
		super(ox, oy, width, height, canvasWidth, canvasHeight);
	}
	
	public float getScaleX()
	{
		return this.scaleX;
	}

	
	@Override
	public void onDown(float x, float y) {
		this.touchPoint = new PathPoint(x,y);
		drawTools();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.scale(scaleX, scaleY,center.x,center.y);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
	
	public float getScaleY()
	{
		return this.scaleY;
	}

	@Override
	public void onMove(float x, float y) {
		// Each 100 px of drag adds 1: a drag of +50 gives 1.5, -100 gives 0, and -300 gives 2
		// after Math.abs.
		scaleX = Math.abs(( x-touchPoint.x + 100f)/100f);
		scaleY = Math.abs(( y-touchPoint.y + 100f)/100f);
	}


	
	public void drawTools()
	{
		for(Object obj : tools) {
			ToolInterface tool = (ToolInterface)obj;
			drawTool(tool);
		}
	}
	
	@Override
	public void onUp(float x, float y) {
		finalize();
	}

	@Override
	public void finalize() {
		this.tools = null;
		super.recycleBitmap();
	}


}
