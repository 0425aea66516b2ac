package com.example.ccpaintview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.ccpaintview.interfaces.ToolInterface;
import com.example.ccpaintview.pen.BasePen;
import com.example.ccpaintview.pen.BlurPen;
import com.example.ccpaintview.pen.BlurryPressurePen;
import com.example.ccpaintview.pen.BrushPen;
import com.example.ccpaintview.pen.BubblePressurePen;
import com.example.ccpaintview.pen.EmbossPen;
import com.example.ccpaintview.pen.EraserTool;
import com.example.ccpaintview.pen.PlainPen;
import com.example.ccpaintview.pen.PlainPressurePen;
import com.example.ccpaintview.pen.ShapeMarkPressurePen;
import com.example.ccpaintview.pen.SoftBrushPen;
import com.example.ccpaintview.pen.TranslucentBrushPen;


/**
 * A transparent canvas to draw on (over an image, say). Strokes are drawn with the current pen
 * (type, colour, size) or, in eraser mode, rub out what was drawn; each finished stroke is kept in
 * the PathInfo given with setPathInfo (undo, saving, getPathsSize()).
 * <p>
 * Pen mode 1 draws with a finger or a stylus; pen mode 2 draws with a stylus only and lets finger
 * touches through to the views underneath. A locked canvas takes no touches.
 */
public class CcPaintView extends View {

    /** Pen types of setPenType / createTool. */
    public static final int TOOL_ERASER = 0;
    public static final int PEN_PLAIN = 1;
    public static final int PEN_BRUSH = 2;
    public static final int PEN_BLUR = 3;
    public static final int PEN_EMBOSS = 4;
    public static final int PEN_SOFT_BRUSH = 5;
    public static final int PEN_TRANSLUCENT_BRUSH = 6;
    public static final int PEN_BLURRY_PRESSURE = 7;
    public static final int PEN_PLAIN_PRESSURE = 8;
    public static final int PEN_BUBBLE_PRESSURE = 9;
    public static final int PEN_SHAPE_MARK_PRESSURE = 10;

    /** Pen modes. */
    public static final int MODE_FINGER_AND_STYLUS = 1;
    public static final int MODE_STYLUS_ONLY = 2;

    /** Offset of the drawing in the view, kept in saved drawings. */
    int offsetX = 0;
    int offsetY = 0;
    /** Pending edit of selected strokes: 3 move, 4 rotate, 5 scale (PathInfo commits it). */
    int editMode = 0;

    private final Matrix matrix = new Matrix();
    private final PaintViewHandler handler;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private PathInfo pathInfo;
    /** The tool of the stroke in progress, or null. */
    private ToolInterface curTool;
    private int penType = PEN_PLAIN;
    private int penColor = Color.BLACK;
    private int penSize = 2;
    private int penMode = MODE_FINGER_AND_STYLUS;
    private boolean eraserMode = false;
    private boolean locked = false;
    private boolean globalPenFlag = false;

    public CcPaintView(Context context) {
        this(context, null);
    }

    public CcPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new PaintViewHandler(this);
        setPathInfo(new PathInfo());
    }

    /** Keeps finished strokes in pathInfo and shows the strokes it already has. */
    public void setPathInfo(PathInfo pathInfo) {
        this.pathInfo = pathInfo;
        pathInfo.setPaintView(this);
        redrawPaths();
    }

    public void setPenColor(int color) {
        penColor = color;
        if (globalPenFlag) {
            restyleStrokes();
        }
    }

    public void setPenSize(int size) {
        penSize = size;
        if (globalPenFlag) {
            restyleStrokes();
        }
    }

    /** The pen type of the next strokes (PEN_*). */
    public void setPenType(int type) {
        penType = type;
    }

    /** MODE_FINGER_AND_STYLUS (1) or MODE_STYLUS_ONLY (2). */
    public void setPenMode(int mode) {
        penMode = mode;
    }

    public int getPenMode() {
        return penMode;
    }

    /** In eraser mode strokes rub out what was drawn. */
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    public boolean getEraserMode() {
        return eraserMode;
    }

    /** A locked canvas takes no touches: the drawing can be seen, not changed. */
    public void lockCanvas(boolean lock) {
        locked = lock;
    }

    /**
     * On: the pen colour and size set later apply to the strokes already drawn too. Off (the
     * default): drawn strokes keep their own.
     */
    public void setGlobalPenFlag(boolean flag) {
        globalPenFlag = flag;
    }

    /** Removes every stroke. */
    public void clearAll() {
        pathInfo.clean();
        curTool = null;
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /** Frees the drawing's bitmap; the view draws nothing more. */
    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        bitmapCanvas = null;
    }

    /** Repaints the view (PaintViewHandler calls it on the view's thread). */
    public void refresh() {
        invalidate();
    }

    /** The matrix from stored stroke coordinates to the view. */
    public void getMatrixValues(float[] values) {
        matrix.getValues(values);
    }

    /**
     * A tool of the given type (PEN_* or TOOL_ERASER), colour, size and style; shape 1 is a free
     * stroke, any other a straight line between its first and last points.
     */
    public ToolInterface createTool(int type, int color, int size, Paint.Style style, int shape) {
        Context context = getContext();
        switch (type) {
            case TOOL_ERASER:
                return new EraserTool(size);
            case PEN_BRUSH:
                return new BrushPen(size, color, style, true);
            case PEN_BLUR:
                return new BlurPen(size, color, style, true);
            case PEN_EMBOSS:
                return new EmbossPen(size, color, style, true);
            case PEN_SOFT_BRUSH:
                return new SoftBrushPen(size, color, style, true);
            case PEN_TRANSLUCENT_BRUSH:
                return new TranslucentBrushPen(size, color, style, true);
            case PEN_BLURRY_PRESSURE:
                return new BlurryPressurePen(context, size, color, style, true);
            case PEN_PLAIN_PRESSURE:
                return new PlainPressurePen(context, size, color, style, true);
            case PEN_BUBBLE_PRESSURE:
                return new BubblePressurePen(context, size, color, style, true);
            case PEN_SHAPE_MARK_PRESSURE:
                return new ShapeMarkPressurePen(context, size, color, style, true);
            default:
                return new PlainPen(size, color, style, true);
        }
    }

    /** Draws every kept stroke again onto a cleared drawing; the repaint goes through the handler. */
    public void redrawPaths() {
        if (bitmapCanvas != null) {
            synchronized (this) {
                bitmap.eraseColor(Color.TRANSPARENT);
                for (Object o : pathInfo.getmSerPaths()) {
                    PathData pd = (PathData) o;
                    if (pd.tool != null) {
                        pd.tool.redraw(bitmapCanvas, pd, matrix);
                    }
                }
            }
        }
        handler.sendEmptyMessage(0);
    }

    private void restyleStrokes() {
        for (Object o : pathInfo.getmSerPaths()) {
            PathData pd = (PathData) o;
            if (pd.tool instanceof BasePen) {
                ((BasePen) pd.tool).paint.setColor(penColor);
                ((BasePen) pd.tool).paint.setStrokeWidth(penSize);
            }
        }
        redrawPaths();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        recycle();
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        redrawPaths();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The pen's stroke in progress; the eraser works on the drawing itself.
        if (curTool instanceof BasePen) {
            curTool.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || bitmapCanvas == null) {
            return false;
        }
        int toolType = event.getToolType(0);
        boolean stylus = toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER;
        if (penMode == MODE_STYLUS_ONLY && !stylus) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        float pressure = event.getPressure();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y, pressure);
                break;
            case MotionEvent.ACTION_MOVE:
                if (curTool == null) {
                    return false;
                }
                for (int h = 0; h < event.getHistorySize(); h++) {
                    moveStroke(event.getHistoricalX(h), event.getHistoricalY(h), event.getHistoricalPressure(h));
                }
                moveStroke(x, y, pressure);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (curTool == null) {
                    return false;
                }
                endStroke(x, y, pressure);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void startStroke(float x, float y, float pressure) {
        int type = eraserMode ? TOOL_ERASER : penType;
        // The eraser is wider than the pen, so rubbing out does not take long.
        int size = eraserMode ? Math.max(penSize * 4, 16) : penSize;
        curTool = createTool(type, penColor, size, Paint.Style.STROKE, 1);
        pathInfo.startPath(x, y, pressure, type, penColor, size, 1, Paint.Style.STROKE);
        curTool.touchDown(bitmapCanvas, x, y, pressure);
    }

    private void moveStroke(float x, float y, float pressure) {
        pathInfo.addPoint(x, y, pressure);
        curTool.touchMove(bitmapCanvas, x, y, pressure);
        if (!(curTool instanceof BasePen)) {
            curTool.draw(bitmapCanvas);
        }
    }

    private void endStroke(float x, float y, float pressure) {
        ToolInterface tool = curTool;
        curTool = null;
        tool.touchUp(bitmapCanvas, x, y, pressure);
        tool.draw(bitmapCanvas);
        if (tool.hasDraw()) {
            pathInfo.addShapePath(x, y, pressure, tool, matrix);
            pathInfo.resetIndex();
            pathInfo.clearRedo();
        }
    }
}
