package com.example.ccpaintview.pen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.example.ccpaintview.interfaces.Shapable;
import com.example.ccpaintview.interfaces.ToolInterface;
import com.example.ccpaintview.view.PathData;

/**
 * A pen of CcPaintView: a stroke smoothed into quadratic curves through the midpoints of the
 * touch points, drawn with one Paint of the given size, colour and style (round joins and caps).
 * The subclasses change the Paint (caps, alpha, mask filters) or stamp images along the path.
 */
public class BasePen implements ToolInterface, Shapable {

    /** Moves shorter than this on both axes add nothing to the path. */
    private static final float TOUCH_TOLERANCE = 2f;

    /** The stroke's paint. */
    protected Paint basePaint;
    /** The same Paint as basePaint, for code outside the pens (selection layers). */
    public Paint paint;
    protected Path path = new Path();
    /** 1: a free stroke; otherwise a straight line from the first to the last point. */
    protected int shape = 1;
    protected int size;
    protected Paint.Style style;
    protected boolean addToUndo;

    /** Maps stored (canvas) coordinates to the view; the paint view draws unzoomed. */
    private final Matrix matrix = new Matrix();
    private final int color;
    private float lastX, lastY;
    private boolean drawn = false;

    public BasePen(int size, int color, Paint.Style style, boolean addToUndo) {
        this.size = size;
        this.color = color;
        this.style = style;
        this.addToUndo = addToUndo;
        basePaint = new Paint();
        basePaint.setColor(color);
        basePaint.setStrokeWidth(size);
        basePaint.setStyle(style);
        basePaint.setAntiAlias(true);
        basePaint.setDither(true);
        basePaint.setStrokeJoin(Paint.Join.ROUND);
        basePaint.setStrokeCap(Paint.Cap.ROUND);
        paint = basePaint;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean hasDraw() {
        return drawn;
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawPath(path, basePaint);
        }
    }

    @Override
    public void touchDown(Canvas canvas, float x, float y, float pressure) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public void touchMove(Canvas canvas, float x, float y, float pressure) {
        if (Math.abs(x - lastX) >= TOUCH_TOLERANCE || Math.abs(y - lastY) >= TOUCH_TOLERANCE) {
            // The last point is the control point and the midpoint the end, so corners round off.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            drawn = true;
        }
    }

    @Override
    public void touchUp(Canvas canvas, float x, float y, float pressure) {
        path.lineTo(x, y);
    }

    /** The path already holds the stroke in view coordinates: it is drawn as it is. */
    @Override
    public void redraw(Canvas canvas, PathData pathData, Matrix matrix) {
        draw(canvas);
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    public void setFirstLastPoint(float x, float y, float endX, float endY) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(endX, endY);
        drawn = true;
    }

    @Override
    public String toString() {
        return "type:basePen: \tshap: " + shape + "\thasDraw: " + hasDraw()
                + "\tsize: " + size + "\tstyle:" + style;
    }
}
