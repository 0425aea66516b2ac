package com.example.ccpaintview.pen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.example.ccpaintview.interfaces.ToolInterface;
import com.example.ccpaintview.view.PathData;

/**
 * Erases by stroking a path with DST_OUT, which clears the destination under the stroke; the paint
 * color matters only through its alpha.
 */
public class EraserTool implements ToolInterface {

	/** 路径 */
	private Path path;

	/** X坐标 */
	private float lastX = 0;
	/** Y坐标 */
	private float lastY = 0;
	/** 画笔 */
	private Paint paint;
	/** 是否已画/已对笔迹进行处理 */
	private boolean drawn = false;
	
	// 一个画笔的信息
	/** 画笔的粗细 */
	private int size = 0;

	/**
	 * 构造器
	 * 
	 * @param size 橡皮擦的粗细
	 */
	public EraserTool(int size) {
		path = new Path();
		paint = new Paint();
		paint.setStrokeWidth(size);
		
		this.size = size;
		initPaint();
	}


	@Override
	public boolean hasDraw() {
		return drawn;
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (canvas != null) {
			canvas.drawPath(path, paint);
		}
	}
	/**
	 * 手指落下
	 * 
	 * @param canvas 画布
	 * @param x X坐标
	 * @param y Y坐标
	 * @param pressure 压力值
	 */
	@Override
	public void touchDown(Canvas canvas, float x, float y, float pressure) {
		// Only one stroke is kept; the previous path is discarded here.
		path.reset();
		path.moveTo(x, y);
		lastX = x;
		lastY = y;

	}

	/**
	 * 滑动
	 * 
	 * @param canvas 画布
	 * @param x X坐标
	 * @param y Y坐标
	 * @param pressure 压力值
	 */
	@Override
	public void touchMove(Canvas canvas, float x, float y, float pressure) {
		
		if (isFarEnough(x, y)) {
			smoothLineTo(x, y);
			lastX = x;
			lastY = y;
			// Set only after a move past the threshold, so a tap alone leaves hasDraw false.
			drawn = true;
		}
	}

	private boolean isFarEnough(float x, float y) {
		float distancX = Math.abs(x - lastX);
		float distancY = Math.abs(y - lastY);
		// Moves under 4 on both axes are ignored; e.g. a step of (3, 3) adds nothing.
		float DISTANCE = 4f;
		return distancX >= DISTANCE || distancY >= DISTANCE;
	}

	private void smoothLineTo(float x, float y) {
		float midpointX = (x + lastX) / 2;
		float midpointY = (y + lastY) / 2;
		// The last point is the control point and the midpoint is the end, so the curve trails the
		// finger by half a step.
		path.quadTo(lastX, lastY, midpointX, midpointY);
	}

	/**
	 * 手指抬起
	 * 
	 * @param canvas 画布
	 * @param x X坐标
	 * @param y Y坐标
	 * @param pressure 压力值
	 */
	@Override
	public void touchUp(Canvas canvas, float x, float y, float pressure) {
		// Closes the gap from the last midpoint to where the finger lifts.
		path.lineTo(x, y);
	}


	/** 初始化画笔Paint */
	private void initPaint() {
		
		paint.setColor(Color.BLACK);
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
	}


	@Override
	public void redraw(Canvas canvas, PathData lastPathData, Matrix matrix) {
			// Draws only the current path; lastPathData and matrix are not used.
			draw(canvas);		
	}

	@Override
	public String toString() {
		return "eraser: size is" + size;
	}
}
