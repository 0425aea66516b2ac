/*
 * Base for an overlay layer that renders drawing tools into its own offscreen ARGB_8888 bitmap and
 * paints that bitmap during touch gestures. The constructor derives origin and center from the
 * offset and size, allocates a bitmap the size of the whole canvas and prepares a blue dashed
 * stroke paint. setTools supplies the tool list and the offset that drawTool subtracts.
 */
package com.example.ccpaintview.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;

import com.example.ccpaintview.interfaces.Shapable;
import com.example.ccpaintview.interfaces.ToolInterface;
import com.example.ccpaintview.pen.BasePen;

import java.util.ArrayList;

public abstract class ViewLayer {
	private String layerName = "ViewLayer";
	protected Canvas canvas;
	protected Bitmap bitmap;
	protected ArrayList tools;
	protected PathPoint center,origin,touchPoint;
	protected Paint paint; 
	protected int offsetX = 0,offsetY = 0,width,height;
	private int canvasWidth,canvasHeight;
	
	public abstract void onDown(float x,float y);
	public abstract void onMove(float x,float y);
	public abstract void onUp(float x,float y);
	public abstract void draw(Canvas canvas);
	public abstract void finalize();

	public ViewLayer(float ox,float oy,int width,int height,int canvasWidth, int canvasHeight) {
		this.width = width;
		this.height = height;
		this.canvasWidth = canvasWidth;
		this.canvasHeight = canvasHeight;
		
		// width / 2 is integer division done before adding ox, so width 101 at ox 10 gives center
		// x 60.
		this.center = new PathPoint(width / 2 + ox, height / 2 + oy);
		this.origin = new PathPoint(ox, oy);
		initBitmap(canvasWidth, canvasHeight);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(10f);
		// Stamps the 12-unit shape every 12 units from phase 0 and bends it along the stroke
		// (MORPH).
		PathDashPathEffect pathEf = new PathDashPathEffect(ViewLayer.createDashPath(), 12, 0, PathDashPathEffect.Style.MORPH);
		paint.setPathEffect(pathEf);
	}

	private static Path createDashPath() {
		// 仅构造虚线的截段
		Path p = new Path();
		p.moveTo(4, 0);
		p.lineTo(0, -4);
		p.lineTo(8, -4);
		p.lineTo(12, 0);
		p.lineTo(8, 4);
		p.lineTo(0, 4);
		return p;
	}
	
	protected void initBitmap(int initialCanvasWidth,int initialCanvasHeight) {
		this.canvas = new Canvas();
		this.bitmap = Bitmap.createBitmap(initialCanvasWidth, initialCanvasHeight,
				Bitmap.Config.ARGB_8888);
		this.canvas.setBitmap(this.bitmap);
	}
	
	/**
	 * Swaps in a copy of the tool's path shifted by minus the offset and forces full alpha for the
	 * draw, then restores both; the tool must be both Shapable and a BasePen.
	 */
	protected void drawTool(ToolInterface tool)
	{
		Shapable curShape= (Shapable)tool;
		Path curPath = curShape.getPath();
		Path transformedPath = new Path(curPath);
		
		transformedPath.offset(-offsetX, -offsetY);
		curShape.setPath(transformedPath);
		
		BasePen tempPen = (BasePen)tool;
		int alpha = tempPen.paint.getAlpha();
		tempPen.paint.setAlpha(255);
		tool.draw(this.canvas);
		tempPen.paint.setAlpha(alpha);
		
		curShape.setPath(curPath);
	}

	public void setTools(ArrayList tools,int offsetX,int offsetY)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.tools = tools;
	}
	
	protected void recycleBitmap()
	{
		// Nulling the field after recycle makes repeat calls do nothing.
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
	}
	
	public PathPoint getCenter()
	{
		return this.center;
	}
	
	public PathPoint getOrigin()
	{
		return this.origin;
	}
	

}
