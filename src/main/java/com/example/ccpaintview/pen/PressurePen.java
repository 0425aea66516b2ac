/*
 * Draws pressure-sensitive strokes as stamps laid along the inherited path: a copy of an image
 * tinted with the pen color, or a filled circle when no image path is set. After each touch move,
 * and after each segment rebuilt in redraw, drawStamps uses PathMeasure to place stamps every
 * spacing times the view's x scale past pathOffset, so only newly added length is stamped. Stamp
 * size moves linearly from the last pressure stored in scale to the current one, and tapers toward
 * zero at the stroke end. matrixValues, read from the inherited matrix, must be refreshed before
 * stamps are measured.
 */
package com.example.ccpaintview.pen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.example.ccpaintview.interfaces.PressurePenInterface;
import com.example.ccpaintview.view.PathData;
import com.example.ccpaintview.view.PathInfo;
import com.example.ccpaintview.view.PathPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 支持压感功能的普通画笔。
 * 继承自BasePen,实现了PressurePenInterface
 * 
 */
public class PressurePen extends BasePen implements PressurePenInterface {

	private Context context;
	
	/**
	 * Pen-colored copy of the stamp image; stays null when no path is set or loading fails.
	 */
	private Bitmap penBitmap;
	
	/** 画笔位图的宽度 */
	private float bitmapWidth = 0;
	/** 画笔位图的高度 */
	private float bitmapHeight = 0;
	/** 当前绘制路径的偏移量 */
	private float pathOffset = 0;
	
	/** 缩放矩阵(3x3)的所有值 */
	private float[] matrixValues = new float[9];
	
	/**
	 * Receives each stamp's position and tangent matrix; its translation entries give the stamp
	 * center.
	 */
	private float[] pointMatrixValues = new float[9];
	
	/**
	 * 印章之间的距离，与画笔宽度相关。
	 */
	private float spacing = 1f;
	
	private int alpha = 255;
	
	/** 印章的缩放比例 */
	private float scale = 1.0f;
	
	/**
	 * Classpath path of the stamp image; empty means circle stamps.
	 */
	protected String filterBitmapRes = "";
	/** 到目前为止仍然保留了Res的ID的用法，但是PressurePen只支持bitmap资源图片的使用 */
	private int filterBitmapResId = 0;
	
	/** 笔迹的真实宽度 */
	private float penScale = 1f;
	/** 绘制印章用的画笔 */
	private Paint paint;
	PathMeasure pathMeasure;
	
	public PressurePen(Context context, int size, int color, Paint.Style style, boolean addToUndo) {
		super(size, color, style, addToUndo);
		
		this.context = context;
		
		// Dispatches to a subclass override when one exists, so the subclass's asset path is set
		// before loadPenBitmap runs.
		setFilterBitmapRes("");
		loadPenBitmap(filterBitmapRes);
		
		// The inherited paint becomes fully transparent; the visible marks are the stamps drawn
		// with paint.
		basePaint.setAlpha(0);
		
		paint = new Paint();
		paint.setAlpha(alpha);
		paint.setColor(color);
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		pathMeasure = new PathMeasure();
		
		// 先计算一下真实宽度
		updateScale();
	}
	/**
	 * 绘制印章
	 * 
	 * @param canvas 画布
	 * @param endScale 结束时印章的比例
	 */
	private void drawStamps(Canvas canvas, float endScale) {
		
		float startScale = getScale();
		Matrix pointMatrix;
		pathMeasure.setPath(path, false);
		// Stamps cover only length not yet stamped: length 100, pathOffset 40, spacing 2, x scale
		// 1 gives 30 stamps at 40, 42, …, 98, and pathOffset then becomes 100.
		int count = (int) Math
				.ceil((pathMeasure.getLength() - pathOffset)
						/ (spacing * getScaleX()));
		// pathOffset is left unchanged, so this short piece is measured again next call.
		if (count == 0) {
			return;
		}

		// Start 1.0, end 0.5, count 5 gives step 0.1 and scales 1.0 to 0.6; endScale itself starts
		// the next call after setScale.
		float scaleDiff = (startScale - endScale) / count;
		float currScale;
		int i = 0;
		while(i < count) {
			pointMatrix = new Matrix();
			// The tangent flag rotates the stamp to follow the stroke direction.
			pathMeasure.getMatrix(pathOffset + spacing * getScaleX() * i, pointMatrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);
			
			pointMatrix.getValues(pointMatrixValues);
			
			currScale = startScale - scaleDiff * i;
			if(filterBitmapRes.equals("")) {
				// 没有印章图片时画圆
				canvas.drawCircle(pointMatrixValues[Matrix.MTRANS_X], pointMatrixValues[Matrix.MTRANS_Y], getScaledWidth() * currScale / 2, paint);
			}
			else {
				
				// 直接计算缩放和平移等得出的变换（乘放右侧，先做）
				// 1.根据变换之后的大小计算出倍数
				float scaleX = getScaledWidth() * currScale / bitmapWidth;
				// Both factors map the image to the scaled pen width, so a non-square image
				// becomes a square stamp.
				float scaleY = getScaledWidth() * currScale / bitmapHeight;

				//  2.根据以图片中心点计算出的平移关系计算出偏置，构造Martix时（左乘，后做）
				pointMatrix.postScale(scaleX, scaleY, pointMatrixValues[Matrix.MTRANS_X], pointMatrixValues[Matrix.MTRANS_Y]);
				// Applied first, this centers the image on the origin, so after rotation,
				// translation and the scale about the point, it sits centered on the path point.
				pointMatrix.preTranslate(-bitmapWidth / 2, -bitmapHeight / 2);
				
				//3.画
				canvas.drawBitmap(penBitmap, pointMatrix, paint);
			}
			i++;
		}
		// 记录下offset，用于下一次stamp的绘制
		pathOffset = pathMeasure.getLength();
		
	}
	
	/**
	 * Refreshes matrixValues and returns size times the x scale, e.g. size 10 at scale 2 gives 20.
	 */
	private float getScaledWidth() {
		
		super.getMatrix().getValues(matrixValues);
		penScale = getScaleX() * size;
		return penScale;
	}
	private float getScaleX() {
		return matrixValues[Matrix.MSCALE_X];
	}
	/**
	 * 加载画笔位图
	 */
	private void loadPenBitmap(String penRes) {
		// Loads at most once; a null or empty path leaves penBitmap null.
		if(penRes == null || penRes.equals("") || penBitmap != null) {
			return;
		}
		
		// 给mBitmap赋值,不能用化R.id的方法获取，要建一个Assets文件夹，把图片放在里面
		InputStream is = getClass().getResourceAsStream(penRes);
		
		if(is == null) {// can not get file asset
			Log.e(PressurePen.class.getSimpleName(),"penRes = "+penRes);
			Log.e(PressurePen.class.getSimpleName(),"is == null, can not get file asset for pen bitmap res");
			return;
		}
	    Bitmap mBitmap;
		try {
			// A null result for undecodable data is handled below, after the stream is closed.
			mBitmap = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				Log.e(PressurePen.class.getSimpleName(), "can not close pen bitmap res stream", e);
			}
		}
		if(mBitmap ==  null) {
			Log.e(PressurePen.class.getSimpleName(),"mBitmap == null, can not get file asset for pen bitmap res");
			return;
		}
		
		penBitmap = createPenBitmap(mBitmap);
		bitmapWidth = penBitmap.getWidth();
		bitmapHeight = penBitmap.getHeight();
	}
	
	/** 
	 * 通过模板位图来创建作为移动的画笔
	 * 
	 * @param bitmap mask bitmap
	 * @return mask bitmap with color
	 */
	public Bitmap createPenBitmap(Bitmap bitmap) {
		// The bitmap is filled with the pen color, then DST_IN keeps it only where the mask is
		// opaque, weighted by the mask's alpha.
		Bitmap penBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(penBitmap);
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		
		canvas.drawColor(super.getColor());
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return penBitmap;
	}
	
	/**
	 * 缩放
	 * 
	 * @param s 缩放比例
	 */
	public void setScale(float s) {
		scale = s;
	}
	/**
	 * 设置透明度
	 * 
	 * @param alpha 透明度，
	 */
	public void setAlpha(int alpha) {
		// Subclasses call this after the super constructor, when paint already exists.
		this.alpha = alpha;
		paint.setAlpha(alpha);
	}
	
	/** 
	 * 绘制贝塞尔路径
	 * 
	 * @param canvas画布 
	 * @param pathData 路径数据
	 * @param matrix 矩阵
	 */
	protected void drawSmoothPath(Canvas canvas, PathData pathData,Matrix matrix) {
		this.path.reset();
		// New PathPoint objects are made so the transform works on copies, not on pathData's
		// points.
		ArrayList<PathPoint> p = new ArrayList<PathPoint>();
		for(int i=0; i<pathData.points.size(); i++) {
			p.add(new PathPoint(pathData.points.get(i).x, pathData.points.get(i).y, pathData.points.get(i).pressure));
		}
		PathData pathData2 = new PathData(p);
		PathInfo.transformPointsOfPath(pathData2, matrix);
		int pointCount = pathData2.points.size();
		// With fewer than 3 points nothing is drawn and the path stays empty.
		if (pointCount < 3) {
			return;
		}
		
		// 获取第一个点
		PathPoint firstPathPoint = pathData2.points.get(0);
		path.moveTo(firstPathPoint.x, firstPathPoint.y);
		setScale(firstPathPoint.getPressure());
		float x = firstPathPoint.x;
		float y = firstPathPoint.y;

		PathPoint currentPathPoint;
		float previousX;
		float previousY;
		float pressure;
		
		int i = 1;

		// 将中间的点绘制贝塞尔曲线
		while (i < pointCount - 1) {
			currentPathPoint = pathData2.points.get(i);
			previousX = currentPathPoint.x;
			previousY = currentPathPoint.y;
			float endX = (currentPathPoint.x + x) / 2;
			float endY = (currentPathPoint.y + y) / 2;
			path.quadTo(x, y, endX, endY);
			x = previousX;
			y = previousY;
			
			pressure = pathData2.points.get(i).getPressure();
			// Stamps only the segment just added, then stores this pressure as the next start
			// scale.
			drawStamps(canvas, pressure);
			setScale(pressure);
			i++;
		}
		
		// 绘制最后一个点
		currentPathPoint = pathData2.points.get(i);
		path.lineTo(currentPathPoint.x, currentPathPoint.y);
		// The last point is joined by a straight line and its stamps taper toward zero.
		drawStamps(canvas, 0);
	}
	
	/**
	 * 更新缩放比例，按矩阵当前所提供的坐标的变换更新。
	 */
	public void updateScale() {
		// Called by the constructor so matrixValues hold a scale before first use.
		super.getMatrix().getValues(matrixValues);
		penScale = getScaleX() * size;
	}
	public void setSpacing(float spac) {
		this.spacing = spac;
	}
	public float getScale() {
		return scale;
	}
	/**
	 * 重新按给定的数据绘制路径
	 * 
	 * @param canvas 画布
	 * @param lastPathData 给定的绘制路径
	 * @param matrix 矩阵
	 */
	@Override
	public void redraw(Canvas canvas, PathData lastPathData,
			Matrix matrix) {
		
		// pathOffset returns to 0 because drawSmoothPath rebuilds the path from scratch.
		super.draw(canvas);
		this.pathOffset = 0;
		drawSmoothPath(canvas, lastPathData, matrix);
	}
	@Override
	public void setFilterBitmapRes(int colorR) {
		// Only stores the id; stamp loading here uses filterBitmapRes.
		this.filterBitmapResId = colorR;
	}
	
	@Override
    public void setFilterBitmapRes(String res) {
        // A null res throws NullPointerException.
        filterBitmapRes = new String(res); 
    }

	
	@Override
	public String toString() {
		
		return "type:brushPen: \tshap: " + shape + "\thasDraw: " + hasDraw() 
				+ "\tsize: " + size + "\tstyle:" + style;
	}
	@Override
	public void touchDown(Canvas canvas, float x, float y, float pressure) {

		super.touchDown(canvas, x, y, pressure);
		setScale(pressure);
	}
	@Override
	public void touchMove(Canvas canvas, float x, float y,
			float pressure) {
		super.touchMove(canvas, x, y, pressure);
		
		// Refreshes matrixValues so drawStamps uses the current view scale.
		this.getMatrix().getValues(matrixValues);
		
		drawStamps(canvas, pressure);
		// Stored after stamping, so the next move interpolates from this pressure.
		setScale(pressure);
		
	}
	
	@Override
	public void touchUp(Canvas canvas, float x, float y,
			float pressure) {
		super.touchUp(canvas, x, y, pressure);
		drawStamps(canvas, 0);
	}


}
