/*
 * Renders handwriting into a view using two ARGB_4444 layers. Erasing, replays and finished
 * strokes go to a committed bitmap, and live pen segments go to a temporary bitmap, with an open
 * Path overlaid on top by dispatchDraw. Touch input and device points are either smoothed by a
 * ScenePointAdaptor, which calls back onOutputPoint, or, with optimisation closed, turned straight
 * into synthetic MotionEvents for onOutputPoint. onOutputPoint draws the segment, grows a dirty
 * rectangle, keeps per-device last points and asks the host trajectory view for a TrailsEntity,
 * which it saves and may re-render when one comes back. Stored trails are replayed by
 * drawTrailsPoint or drawTrailsToPath, and initBitmap must succeed before anything draws, while
 * shutdown or dispose release the layers.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.pen.model.DragonSetting;
import cn.renrador.views.R;
import cn.renrador.views.adapter.ScenePointAdaptor;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.utils.PointAndW;
import cn.renrador.views.view.IPenTrajectoryView;
import cn.renrador.views.view.IRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A RelativeLayout so the pen icon and rubber circle can be added as child views; they are drawn
 * by super.dispatchDraw before, and so beneath, the ink layers.
 */
public class PenDrawSimplifyView extends RelativeLayout implements IRecordView, ScenePointAdaptor.OnOutputCallback {
    public static final String TAG = "PenDrawSimplifyView";
    /**
     * Trails from non-touch devices with fewer points than this are redrawn point by point in
     * beautifulTrails; longer ones fall back to copying the temporary layer.
     */
    private static final int CACHE_DATA_MAX_COUNT = 1000;
    /**
     * initBitmap retries after a failed allocation while the retry count is below this, so up to
     * four attempts are made in total.
     */
    private static final int VALUE_RETRY_INIT_MAX = 3;
    /**
     * Smallest eraser width, before window scaling, that onOutputPoint draws with, and the
     * fallback pen weight in drawTrailsToPath when the interface reports zero.
     */
    private static final int DEAFULT_PEN_WIDTH = 40;
    private static final float VALUE_PEN_END_WIDTH = .5f;


    private IPenTrajectoryView mIPenTrajectoryView;
    private PenTrajectoryView.PenTrajectoryInterface penTrajectoryInterface;


    /**
     * Device type of the last point handled by onOutputPoint; beautifulTrails and drawTrailsToPath
     * read it afterwards.
     */
    private DeviceType deviceType; //原始数据类型
    private ExecutorService mDrawThreadExecutor;

    /**
     * Keyed by the device ident string so points from different sources do not join into one
     * stroke; an absent key reads back as 0, which onOutputPoint treats as no previous point.
     */
    private HashMap<String, Float> mLastX;///存储上一个点的x坐标
    private HashMap<String, Float> mLastY;///存储上一个点的y坐标
    private HashMap<String, Float> mLastW;   //存储上一个点的笔的宽度

    /**
     * Committed layer, drawn through mCanvas by erasing, replays and finished strokes.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Area to invalidate for the current stroke, in view pixels; reset at stroke start and only
     * grown afterwards.
     */
    private RectF mDirtyRect = new RectF();
    /**
     * DST_IN with a source alpha of 0 makes every covered destination pixel transparent, so
     * strokes with this paint cut holes in the committed layer.
     */
    private Paint mErasePaint;
    private Paint mPenPaint;  //画笔
    /**
     * Temporary layer where live pen segments are drawn before a stroke is committed.
     */
    private Bitmap mBitmapTmp;
    private Canvas mCanvasTmp;
    //未完成轨迹
    private Path mTmpPaths = new Path();
    private ImageView mPenView;
    private boolean isShowRubberPrompt = true;
    private RubberView mRubberView;

    /**
     * Retries already made by the current initBitmap call chain; reset to 0 only on success.
     */
    private int mRetryCount = 0;
    /**
     * When true, drawDevicePoint bypasses the adaptor and feeds onOutputPoint synthetic events
     * itself.
     */
    private boolean mCloseOptimization = false;
    private Paint mPathPaint;

    private boolean isToA4 = false;

//region 优化因子 主要应用于触屏

    private long startDownTime = System.currentTimeMillis();// 按下时间
    /**
     * Set on DOWN and cleared on the first MOVE; if still set at pen-up after the position
     * changed, a dot is drawn at the last point so a stroke with no MOVE still leaves a mark.
     */
    private boolean isNeedDraw = false;

    private Paint tmpPenPaint = null;

    private ScenePointAdaptor mRbtScenePointAdaptor;
    private DevicePoint mDrawPoint;
    private RefreshPenViewRunnable mRefreshPenViewRunnable = new RefreshPenViewRunnable();


    //endregion

    private byte lastDeviceState;
    /**
     * When true, finished pen strokes are re-rendered through beautifulTrails.
     */
    private boolean isToPath = false;

    /**
     * Divisor for the replay sleep in drawTrailsPoint; 0 means sleep for the recorded time.
     */
    private double playSpeed;
    /**
     * Reused converter from device coordinates to window pixels in drawTrailsToPath.
     */
    private DevicePoint beautifulPoint;
    private DeviceType currentType;

    /**
     * Both collaborators are required; a null for either throws RuntimeException before anything
     * else is built.
     */
    public PenDrawSimplifyView(Context context, IPenTrajectoryView penTrajectoryView, PenTrajectoryView.PenTrajectoryInterface canvasManage) {
        super(context);
        if (penTrajectoryView == null)
            throw new RuntimeException(getContext().toString() + " penTrajectoryView is null");
        mIPenTrajectoryView = penTrajectoryView;
        if (canvasManage == null)
            throw new RuntimeException(getContext().toString() + " canvasManage is null");
        penTrajectoryInterface = canvasManage;

        //region 线程池
        mDrawThreadExecutor = Executors.newSingleThreadExecutor();
        //endregion

        //region 存储上一个点的坐标集合
        mLastX = new HashMap<>();
        mLastY = new HashMap<>();
        mLastW = new HashMap<>();
        //endregion
        mDrawPoint = new DevicePoint();

        //region 触摸点平滑配置
        mRbtScenePointAdaptor = new ScenePointAdaptor(this);
        // Touch smoothing defaults; setBezierSetting can replace them.
        mRbtScenePointAdaptor.setPointDelay(.4f);
        mRbtScenePointAdaptor.setPointDamping(.2f);
        mRbtScenePointAdaptor.setPenWidth(penTrajectoryInterface.getPenWeight());

        //endregion


        //region 核心：画笔的配置

        //用于画笔
        mPathPaint = new Paint();
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);
        mPathPaint.setStyle(Paint.Style.FILL);
        mPathPaint.setColor(penTrajectoryInterface.getPenColor());

        mPenPaint = new Paint();
        mPenPaint.setAntiAlias(true);
        mPenPaint.setDither(true);
        // Round join and cap make drawPoint with this paint produce a round dot whose diameter is
        // the stroke width.
        mPenPaint.setStyle(Paint.Style.STROKE);//空心
        mPenPaint.setStrokeJoin(Paint.Join.ROUND);    // 外边为圆弧
        mPenPaint.setStrokeCap(Paint.Cap.ROUND);
        mPenPaint.setStrokeWidth(penTrajectoryInterface.getPenWeight());
        mPenPaint.setColor(penTrajectoryInterface.getPenColor());

        //用于橡皮
        mErasePaint = new Paint();
        mErasePaint.setColor(0);
        mErasePaint.setAntiAlias(false);
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);    // 外边为圆弧
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setAlpha(0);//透明
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        //endregion

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(30, 30);
        mPenView = new ImageView(getContext());
        mPenView.setLayoutParams(lp);
        mPenView.setImageResource(R.drawable.ic_pen);
        mPenView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Created here but only added as a child when refreshRubberView first shows it.
        mRubberView = new RubberView(getContext());
    }

    public void setPenTrajectoryInterface(PenTrajectoryView.PenTrajectoryInterface penTrajectoryInterface) {
        this.penTrajectoryInterface = penTrajectoryInterface;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the pen icon and rubber circle sit under the ink; then the
        // committed layer, the live layer and the open replay path follow in that order.
        super.dispatchDraw(canvas);

        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        if (mBitmapTmp != null) {
            canvas.drawBitmap(mBitmapTmp, 0, 0, null);
        }

        if (!mTmpPaths.isEmpty()) {
            canvas.drawPath(mTmpPaths, mPenPaint);//最上层，展示未完成的轨迹
        }
    }

    /**
     * Replaces mBitmap with a copy of b scaled by scale on both axes and recycles b, so the caller
     * must not touch b afterwards; a 400 by 300 bitmap with scale 0.5 becomes 200 by 150.
     */
    private void scaleBitmap(Bitmap b, float scale) {
        int w = b.getWidth();
        int h = b.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale); //长和宽放大缩小的比例
        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, w, h, matrix, false);
        b.recycle();
        this.mBitmap = bitmap;
    }

    /**
     * Pressure and state sent for touch input: 1023 and 0x11 while down or moving, 0 and 0
     * otherwise.
     */
    int touchPressure;
    byte touchState;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here and below lets the touch pass on to other views.
        if (!mIPenTrajectoryView.isWrite())
            return false;
        // Touch writing disabled while the pen is selected reports WRITE_BAN with the parent's
        // tag; the parent must be a View for the cast.
        if (!mIPenTrajectoryView.isTouchWrite() && penTrajectoryInterface.getIsRubber() == 0) {
            penTrajectoryInterface.onEvent(PenTrajectoryView.BoardEvent.WRITE_BAN, ((View) getParent()).getTag());
            return false;
        }

        // Nothing can be drawn until initBitmap has created the layers.
        if (mBitmap == null)
            return false;

        // Eraser touches skip smoothing and go straight to onOutputPoint, with the eraser width as
        // stroke width and a speed scale of 0.
        if (penTrajectoryInterface.getIsRubber() > 0) {
            onOutputPoint(event, penTrajectoryInterface.getIsRubber(), 0);
        } else {
            // The adaptor is reconfigured on every event so a changed pen weight takes effect
            // mid-session.
            mRbtScenePointAdaptor.setDeviceType(DeviceType.TOUCH);
            mRbtScenePointAdaptor.setIsPressure(false);
            mRbtScenePointAdaptor.setPenWidth(penTrajectoryInterface.getPenWeight());

            // UP, CANCEL and any other action map to zero pressure and state, which ends the
            // stroke in the adaptor.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                touchPressure = 1023;
                touchState = 0x11;
            } else {
                touchPressure = 0;
                touchState = 0;
            }
            mRbtScenePointAdaptor.in(event.getX(), event.getY(), touchPressure, touchState);
            if (penTrajectoryInterface != null) {
                penTrajectoryInterface.onTouchOutPoint(event.getX(), event.getY(), touchPressure, touchState, 0);

            }
        }
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void onOutputPoint(MotionEvent event, float penWidth, float speedScale) {
        // The event source carries the device type; drawDevicePoint sets it on synthetic events.
        deviceType = DeviceType.toDeviceType(event.getSource());
        // Shadows the class constant; used as the key into the per-device last-point maps.
        String TAG = deviceType.getDeviceIdent();

        float mToX = event.getX();
        float mToY = event.getY();
        float mtWidth = 0;
        // 0 means this device has no open stroke, because the maps are cleared whenever a stroke
        // ends.
        float lastW = getLastValue(mLastW, TAG);

        mDrawPoint.setDeviceType(deviceType);
        mDrawPoint.setIsHorizontal(penTrajectoryInterface.getIsHorizontal());
        mDrawPoint.setWindowWidth(0);
        mDrawPoint.setWindowHeight(0);
        mDrawPoint.setOriginalX(mToX);
        mDrawPoint.setOriginalY(mToY);

        //-是否是擦除动作
        //path 需要先把画笔和ＣＡＮＶＡＳ换成橡皮
        Paint paint;
        int color;
        Canvas canvas;
        float mWidth;
        float isRubberTmp = penTrajectoryInterface.getIsRubber();
        float isPenRubber = penTrajectoryInterface.getIsPenRubber();
        // Either eraser flag selects erasing; the eraser draws straight into the committed layer
        // since its paint clears pixels there.
        if ((isRubberTmp > 0) || (isPenRubber > 0)) {
            mWidth = penWidth;
            paint = mErasePaint;
            color = 0;
            canvas = mCanvas;
            // Shows the rubber circle while down or moving, sized by the touch eraser width when
            // set, else the pen eraser width.
            refreshRubberView(mToX, mToY,
                    event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE,
                    isRubberTmp > 0 ? isRubberTmp : isPenRubber);
        } else {
            // Pen strokes go to the temporary layer until committed.
            mWidth = penWidth;
            paint = mPenPaint;
            color = penTrajectoryInterface.getPenColor();
            canvas = mCanvasTmp;

            //判断坐标点是否超出画笔区域
            if (deviceType != DeviceType.TOUCH) {
                mToX = (mDrawPoint.getWindowX() - mIPenTrajectoryView.getFrameSizeObject().getSceneStartX()) * mIPenTrajectoryView.getFrameSizeObject().getWindowScale();
                mToY = (mDrawPoint.getWindowY() - mIPenTrajectoryView.getFrameSizeObject().getSceneStartY()) * mIPenTrajectoryView.getFrameSizeObject().getWindowScale();
                // A point outside the bitmap becomes a CANCEL with zero position and width, ending
                // any open stroke; a MOVE arriving with no open stroke, as after coming back into
                // the area, is turned into a DOWN so a new stroke starts.
                if (mToX < 0 || mToY < 0 || mToX > mBitmap.getWidth() || mToY > mBitmap.getHeight()) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    mToX = mToY = mWidth = 0.0f;
                } else if (lastW == 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
                    event.setAction(MotionEvent.ACTION_DOWN);
                }
            }
            // The pen icon is hidden on CANCEL and moved otherwise.
            postRefreshPenView(mToX, mToY, event.getAction() != MotionEvent.ACTION_CANCEL); //刷新笔的位置
        }

        // Eraser widths are raised to at least 40 before scaling, so an eraser width of 20 at
        // window scale 1.5 draws 60 pixels wide, while a pen width of 3 at scale 2 draws 6.
        float mDrawW = (isRubberTmp > 0 || isPenRubber > 0) && mWidth < DEAFULT_PEN_WIDTH ? DEAFULT_PEN_WIDTH : mWidth;
        mtWidth = mDrawW * mIPenTrajectoryView.getFrameSizeObject().getWindowScale();//画笔的宽度
        // Skips points with no width when no stroke is open, such as synthetic hover events; a
        // zero-width point with an open stroke still reaches the pen-up branch and closes it.
        if (mtWidth > 0 || lastW > 0) {
            FrameSizeUtil frameSize = mIPenTrajectoryView.getFrameSizeObject();
            float mFromX = getLastValue(mLastX, TAG);
            float mFromY = getLastValue(mLastY, TAG);

            // Midpoint between the last and current point, used for route reporting and dirty-rect
            // growth on MOVE.
            float conX = (mFromX + mToX) / 2;
            float conY = (mFromY + mToY) / 2;
            int duration = 0;

            // DOWN only prepares the paint and the dirty rect around the point; nothing is drawn
            // until a MOVE or the pen-up.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIPenTrajectoryView.reportPenRouteStatus(true, mToX, mToY);

                mDrawPoint.setStateValue((byte) 0x11);

                paint.setStrokeWidth(mtWidth);
                paint.setColor(color);
                resetDirtyRect(mDirtyRect, mToX, mToY, (float) mtWidth);

                isNeedDraw = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                mIPenTrajectoryView.reportPenRouteStatus(true, conX, conY);
                paint.setStrokeWidth(mtWidth);
                paint.setColor(color);
                // Each MOVE draws a straight segment from the device's last point at the current
                // width.
                canvas.drawLine(mFromX, mFromY, mToX, mToY, paint);
                // Milliseconds since the real or synthetic down time, handed to
                // devicePointToTrails.
                duration = (int) (event.getEventTime() - event.getDownTime());
                expandDirtyRect(mDirtyRect, conX, conY, (float) lastW);
                isNeedDraw = false;
            } else {
                mIPenTrajectoryView.reportPenRouteStatus(false, mToX, mToY);//正常抬笔

                mDrawPoint.setStateValue((byte) 0x10);
                // A pen-up at the same place as the last point is a tap and leaves a dot sized by
                // the current pen weight.
                if (mFromX == mToX && mFromY == mToY) {
                    //触摸点
                    paint.setStrokeWidth(penTrajectoryInterface.getPenWeight() * mIPenTrajectoryView.getFrameSizeObject().getWindowScale());
                    canvas.drawPoint(mToX, mToY, paint);
                } else {
                    if (isNeedDraw) {
                        paint.setStrokeWidth(penTrajectoryInterface.getPenWeight() * mIPenTrajectoryView.getFrameSizeObject().getWindowScale());
                        canvas.drawPoint(mFromX, mFromY, paint);
                    }

                    // Only pen strokes grow the rect here; erasing keeps the rect from its DOWN
                    // and MOVE steps.
                    if (color != 0) {
                        //扩展以上次坐标为中心的脏矩形
                        expandDirtyRect(mDirtyRect, mFromX, mFromY, (float) lastW);
                    }
                }
                // Clears every device's last point, not only this one, so the next point from any
                // device starts fresh.
                clearLastValue();
            }

            // Width is divided back by the window scale so the trails entity holds unscaled
            // widths.
            TrailsEntity trailsEntity = mIPenTrajectoryView.devicePointToTrails(mDrawPoint, color, mtWidth / frameSize.getWindowScale(), speedScale, duration);
            // When a trails entity comes back it is saved, after a pen stroke is re-rendered if
            // path mode is on; when null, the current point becomes this device's last point and
            // the dirty area is invalidated.
            if (trailsEntity != null) {
                if (color != 0) {
                    if (isToPath) {
                        beautifulTrails(trailsEntity);
                    }
                }
                mIPenTrajectoryView.saveTrailsEntity(trailsEntity);
            } else {
                setLastValue(TAG, mToX, mToY, (float) mtWidth);
                drawView(mDirtyRect);
            }
        }
        // Fired for every output point, including ones that drew nothing.
        penTrajectoryInterface.onEvent(PenTrajectoryView.BoardEvent.ON_POINT, new PointAndW(event, (float) mtWidth));


    }

    /**
     * Stops the draw executor and destroys the adaptor before releasing the layers;
     * setBezierSetting recreates the adaptor if it is needed again.
     */
    public void shutdown() {
        if (mDrawThreadExecutor != null) {
            mDrawThreadExecutor.shutdownNow();
            mDrawThreadExecutor = null;
        }

        if (mRbtScenePointAdaptor != null) {
            mRbtScenePointAdaptor.destroy();
            mRbtScenePointAdaptor = null;
        }
        dispose();
    }

    /**
     * Canvases are detached before their bitmaps are recycled; afterwards mBitmap is null, so
     * onTouchEvent refuses input until initBitmap runs again.
     */
    public void dispose() {
        if (mCanvasTmp != null) {
            mCanvasTmp.setBitmap(null);
            mCanvasTmp = null;
        }
        if (mBitmapTmp != null) {
            if (!mBitmapTmp.isRecycled())
                mBitmapTmp.recycle();
            mBitmapTmp = null;
        }
        if (mCanvas != null) {
            mCanvas.setBitmap(null);
            mCanvas = null;
        }
        if (mBitmap != null) {
            if (!mBitmap.isRecycled())
                mBitmap.recycle();
            mBitmap = null;
        }
    }

    public void setCloseOptimization(boolean isClose) {
        mCloseOptimization = isClose;
    }


    public void setIsToA4(boolean isToA4) {
        this.isToA4 = isToA4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //返回cache是否创建成功 true success false fail
    //初始化位图和画布
    public boolean initBitmap(int width, int height) {
        // Only missing bitmaps are allocated, so a size change needs dispose first; ARGB_4444
        // takes 2 bytes per pixel, about 4 MB per layer at 1080 by 1920.
        if (width > 0 && height > 0) {
            try {
                if (mBitmap == null)
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

                if (mBitmapTmp == null)
                    mBitmapTmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);


            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                // After a failed allocation, requests GC, waits 100 ms and recurses while retries
                // remain, returning the recursive call's result.
                if (mBitmap == null || mBitmapTmp == null) {
                    System.gc();
                    if (mRetryCount < VALUE_RETRY_INIT_MAX) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                        mRetryCount++;
                        return initBitmap(width, height);
                    }
                }
            }
            // Canvases are rebuilt on every successful call, and the point converter and adaptor
            // are synced with the new size and orientation.
            if (mBitmap != null && mBitmapTmp != null) {
                mRetryCount = 0;
                mCanvas = new Canvas();
                mCanvas.setBitmap(mBitmap);
                mCanvasTmp = new Canvas();
                mCanvasTmp.setBitmap(mBitmapTmp);

                mDrawPoint.setWindowWidth(width);
                mDrawPoint.setWindowHeight(height);

                mRbtScenePointAdaptor.setIsHorizontal(penTrajectoryInterface.getIsHorizontal());
                mRbtScenePointAdaptor.setPenWidth(penTrajectoryInterface.getPenWeight());
                return true;
            }
            // Releases a half-allocated pair so a later call starts clean.
            dispose();
        }
        return false;
    }


    @Override
    public void onRecordDraw(Canvas canvas, float mRatio) {
        // A ratio of exactly 1 draws at natural size; any other value stretches the committed
        // layer over the whole target canvas, so the ratio itself does not set the scale. Only the
        // committed layer is recorded.
        if (mBitmap != null) {
            if (mRatio == 1.0f) {
                canvas.drawBitmap(mBitmap, 0, 0, null);
            } else {
                Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(mBitmap, null, rect, null);

            }
        }
    }

    public void setIsShowRubberPrompt(boolean isShow) {
        isShowRubberPrompt = isShow;
    }

    /**
     * The temporary layer is wiped entirely, so callers commit it first if its content must stay.
     */
    public void drawCanvasAndClearTmp() {
        if (mCanvasTmp != null)
            mCanvasTmp.drawColor(0, PorterDuff.Mode.CLEAR);
        drawView(mDirtyRect);
    }

    public void drawCanvas() {
        drawView(mDirtyRect);
    }

    public void drawView(RectF rect) {
        // postInvalidate is used off the main thread since invalidate belongs on the UI thread;
        // float bounds are turned into ints with half-pixel offsets.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (rect != null)
                postInvalidate((int) (rect.left - 0.5),
                        (int) (rect.top - 0.5), (int) (rect.right + 0.5), (int) (rect.bottom + 0.5));
            else
                postInvalidate();
        } else {
            if (rect != null)
                invalidate((int) (rect.left - 0.5),
                        (int) (rect.top - 0.5), (int) (rect.right + 0.5), (int) (rect.bottom + 0.5));
            else
                invalidate();
        }
    }

    public void drawTrailsPoint(final TrailsEntity t) {
        drawTrailsPoint(t, false);
    }

    /**
     * Replays a stored trail from its packed data; with isPlay it sleeps on the calling thread, so
     * playback calls belong on a background thread.
     */
    public void drawTrailsPoint(final TrailsEntity t, boolean isPlay) {
        if (t == null || t.getData() == null)
            return;

        FrameSizeUtil frameSize = mIPenTrajectoryView.getFrameSizeObject();
        mDrawPoint.setDeviceType(frameSize.getDeviceType());
        mDrawPoint.setIsHorizontal(frameSize.getIsHorizontal());
        mDrawPoint.setWindowWidth(frameSize.windowWidth);
        mDrawPoint.setWindowHeight(frameSize.windowHeight);
        mDrawPoint.setStateValue((byte) 0x11);

        // Each record is 20 bytes decoded by PointEntity through one reused buffer.
        byte[] data = t.getData();
        byte[] buf = new byte[20];
        // Colour 0 marks an eraser trail.
        Paint paint = t.getColor() == 0 ? mErasePaint : mPenPaint;
        PointEntity p = new PointEntity();

        float lastX = 0, lastY = 0, lastW = 0;
        int lastTime = 0;

        int duration = 0;
        int offset = 0;
        boolean isFirstPoint = true;
        while (offset < data.length) {
            System.arraycopy(data, offset, buf, 0, 20);
            p.initPoint(buf);

            mDrawPoint.setOriginalX(p.getX());
            mDrawPoint.setOriginalY(p.getY());
            // mDrawPoint was configured from the frame size above, so it converts each record to
            // window pixels.
            float x = mDrawPoint.getWindowX();
            float y = mDrawPoint.getWindowY();
            float w = p.getWidth() * frameSize.getWindowScale();
            // A trail of a single record is drawn as one dot on the committed layer and the loop
            // ends.
            if (data.length == 20) {
                resetDirtyRect(mDirtyRect, x, y, w);
                paint.setStrokeWidth(w);
                if (t.getColor() != 0) {
                    paint.setColor(t.getColor());
                }
                mCanvas.drawPoint(x, y, paint);
                break;
            }
            // (0,0) in window space doubles as no previous point, so the first record only seeds
            // the last values and the dirty rect.
            if (lastX == 0 && lastY == 0) {
                resetDirtyRect(mDirtyRect, x, y, w);
                lastX = x;
                lastY = y;
                lastW = w;
            } else {
                double d = Math.sqrt(Math.pow((lastX - x), 2) + Math.pow((lastY - y), 2));
                // Records closer than the mean of the two widths are skipped without updating the
                // last point; with widths 4 and 6 a record 3 pixels away is dropped and one 6
                // pixels away kept.
                if (d > (w + lastW) / 2.0f) {
                    float conX = (lastX + x) / 2;
                    float conY = (lastY + y) / 2;
                    expandDirtyRect(mDirtyRect, conX, conY, lastW);
                    // The first kept segment only opens the path at the previous point.
                    if (isFirstPoint) {
                        isFirstPoint = false;
                        paint.setStrokeWidth(lastW);//如果覆盖下一个w更能还原
                        paint.setColor(t.getColor());
                        mTmpPaths.reset();
                        mTmpPaths.moveTo(lastX, lastY);
                        lastW = w;
                    } else {
                        // The previous point is the control and the midpoint the end, so
                        // consecutive quadratic pieces meet smoothly at midpoints.
                        mTmpPaths.quadTo(lastX, lastY, conX, conY);            // 轨迹
                        float size = lastW - w;
                        // An absolute value is never below zero, so this runs for every later kept
                        // record: each piece is drawn with its own width and the path restarts at
                        // the midpoint.
                        if (Math.abs(size) >= .0) {
                            mCanvas.drawPath(mTmpPaths, paint);
                            if (t.getColor() != 0) {
                                // Set after drawing, so it affects the next piece: speed clamped
                                // to 1 gives alpha 191, speed 0 gives 255, speed 0.5 gives 223.
                                float sp = p.getSpeed() > 1 ? 1 : p.getSpeed();
                                paint.setAlpha(191 + (int) ((1 - sp) * 64));
                            }
                            paint.setStrokeWidth(w);
                            mTmpPaths.reset();
                            mTmpPaths.moveTo(conX, conY);
                            lastW = w;
                        }
                    }

                    if (isPlay) {
                        // Recorded time deltas accumulate, with 100 ms assumed when a record has
                        // time 0; once they reach 46 ms the thread sleeps for the total divided by
                        // the play speed, so 20 plus 30 ms at speed 2 sleeps 25 ms.
                        duration += p.getTime() == 0 ? 100 : p.getTime() - lastTime;
                        if (duration >= 46) {
                            try {
                                if (playSpeed != 0)
                                    duration = (int) (duration / playSpeed);
                                Thread.sleep(duration);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The live layer shows only the open piece; finished pieces are
                            // already on the committed layer.
                            mCanvasTmp.drawColor(0, PorterDuff.Mode.CLEAR);
                            mCanvasTmp.drawPath(mTmpPaths, paint);
                            drawView(mDirtyRect);
                            duration = 0;
                            // Restarts the invalidate area at the current point after each frame.
                            resetDirtyRect(mDirtyRect, x, y, lastW);
                        }
                    }
                    lastTime = p.getTime();
                    lastX = x;
                    lastY = y;
                }
            }

            offset += 20;
        }

        // mDrawPoint still holds the last record, so the open path is closed with a straight line
        // to it and committed.
        if (!mTmpPaths.isEmpty()) {//扫尾
            mTmpPaths.lineTo(mDrawPoint.getWindowX(), mDrawPoint.getWindowY());
            mCanvas.drawPath(mTmpPaths, paint);
            if (isPlay) {
                drawCanvasAndClearTmp();
            }
            mTmpPaths.reset();
        }
    }

    /**
     * Redraws a finished trail as adaptor-resampled dots on the committed layer; it reads
     * mBitmap's size, so the layers must exist.
     */
    public void drawTrailsToPath(TrailsEntity t) {
        if (t == null || t.getTrails().size() <= 0)
            return;
        Paint paint = t.getColor() == 0 ? mErasePaint : mPathPaint;

        if (beautifulPoint == null)
            beautifulPoint = new DevicePoint();


        // Uses the device type of the last output point, not one stored with the trail.
        beautifulPoint.setDeviceType(deviceType);
        beautifulPoint.setIsHorizontal(penTrajectoryInterface.getIsHorizontal());
        beautifulPoint.setWindowWidth(mBitmap.getWidth());
        beautifulPoint.setWindowHeight(mBitmap.getHeight());

        if (t.getTrails().size() > 0) {
            float[] retPoint = null;
            // Three floats per point, x, y and width in window pixels, as toPoints takes them.
            float[] pointFS = new float[t.getTrails().size() * 3];
            PointEntity p;
            for (int i = 0; i < t.getTrails().size(); i++) {
                p = t.getTrails().get(i);
                paint.setColor(t.getColor());
                beautifulPoint.setOriginalX(p.getX());
                beautifulPoint.setOriginalY(p.getY());
                pointFS[i * 3] = beautifulPoint.getWindowX();
                pointFS[i * 3 + 1] = beautifulPoint.getWindowY();
                pointFS[i * 3 + 2] = beautifulPoint.getWindowPenWidth(p.getWidth());
            }

            // A pen weight of 0 falls back to 40; half of its window width goes to toPoints.
            float delP = penTrajectoryInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : penTrajectoryInterface.getPenWeight();
            retPoint = mRbtScenePointAdaptor.toPoints(pointFS, beautifulPoint.getWindowPenWidth(delP) / 2);


            if (retPoint != null) {
                // The result is read as x, y, width triples, each stamped as one dot.
                for (int i = 0; i < retPoint.length; i += 3) {
                    paint.setStrokeWidth(retPoint[i + 2]);
                    mCanvas.drawPoint(retPoint[i], retPoint[i + 1], paint);
                }
            }
        } else if (t.getTrails().size() == 1) {//点的渲染
            PointEntity p = t.getTrails().get(0);
            beautifulPoint.setOriginalX(p.getX());
            beautifulPoint.setOriginalY(p.getY());
            paint.setStrokeWidth(p.getWidth() * mIPenTrajectoryView.getFrameSizeObject().getWindowScale());
            mCanvas.drawPoint(beautifulPoint.getWindowX(), beautifulPoint.getWindowY(), paint);
        } else if (t.getTrails().size() == 2) {//线的渲染
            PointEntity p = t.getTrails().get(0);
            float x, y;
            beautifulPoint.setOriginalX(p.getX());
            beautifulPoint.setOriginalY(p.getY());
            paint.setStrokeWidth(p.getWidth() * mIPenTrajectoryView.getFrameSizeObject().getWindowScale());
            x = beautifulPoint.getWindowX();
            y = beautifulPoint.getWindowY();
            p = t.getTrails().get(1);
            beautifulPoint.setOriginalX(p.getX());
            beautifulPoint.setOriginalY(p.getY());
            mCanvas.drawLine(x, y, beautifulPoint.getWindowX(), beautifulPoint.getWindowY(), paint);
        }
        // Commits any open replay path with this trail's paint.
        if (!mTmpPaths.isEmpty()) {//扫尾
            mCanvas.drawPath(mTmpPaths, paint);
            mTmpPaths.reset();
        }
    }

    /**
     * 绘制笔迹信息
     *
     * @param type       设备类型 Key，Touch
     * @param x          从设备中获得的X坐标
     * @param y          从设备中获得的Y坐标
     * @param pressure   笔压
     * @param isErase    设备状态
     * @param decodeType 解码类型
     */
    public void drawDevicePoint(DeviceType type, float x, float y, int pressure, byte isErase, int decodeType) {
        // Without the adaptor, state bytes become synthetic events by comparison with the previous
        // state: the same routing state continues as MOVE, a new routing state, even a different
        // one, starts a DOWN, leaving routing gives UP, or CANCEL when the device point reports
        // leaving, and anything else is a hover.
        if (mCloseOptimization) {
            float originalX = x;
            float originalY = y;

            int action;
            float pressureTmp;
            // Erase-pen states use the pen-eraser width, other states the pen weight; this is
            // passed to onOutputPoint as the width.
            float width = DevicePoint.isErasePen(isErase) ? penTrajectoryInterface.getIsPenRubber() : penTrajectoryInterface.getPenWeight();
            float speed;
            if (DevicePoint.isRoute(isErase)) {
                if (lastDeviceState == isErase) {//持续按着
                    action = MotionEvent.ACTION_MOVE;
                    pressureTmp = width;
                    speed = 1;

                } else {
                    action = MotionEvent.ACTION_DOWN;
                    startDownTime = System.currentTimeMillis();
                    pressureTmp = width;
                    speed = 1;

                }
            } else {
                if (DevicePoint.isRoute(lastDeviceState)) {
                    action = mDrawPoint.isLeave() ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP;
                    pressureTmp = width;
                    speed = 1;
                } else {
                    action = MotionEvent.ACTION_HOVER_MOVE;
                    // Hover carries width 0, so onOutputPoint skips it unless a stroke is open.
                    pressureTmp = 0;
                    speed = 0;
                }
            }

            MotionEvent event = MotionEvent.obtain(startDownTime, System.currentTimeMillis(), action,
                    originalX, originalY, 0);
            // onOutputPoint recovers the device type from the source.
            event.setSource(type.getValue());
            onOutputPoint(event, pressureTmp, speed);
            // Updated after the call so the next point compares against this one.
            lastDeviceState = isErase;
        } else {
            // The adaptor delivers its smoothed output later through onOutputPoint.
            mRbtScenePointAdaptor.setDeviceType(type);
            mRbtScenePointAdaptor.setIsPressure(penTrajectoryInterface.getIsPressure());
            mRbtScenePointAdaptor.in(x, y, pressure, isErase, decodeType);
        }
    }


    /**
     * Only the value 13 is acted on: it clears both layers and invalidates the whole view, and
     * does nothing before initBitmap.
     */
    public void command(int what) {
        if (what == 13) {
            if (mCanvas != null) {
                mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawCanvasAndClearTmp();
                invalidate();
            }
        }
    }

    private void clearLastValue() {
        mLastX.clear();
        mLastY.clear();
        mLastW.clear();
    }

    /**
     * Returns 0 for an empty key or a device with no entry.
     */
    private float getLastValue(HashMap<String, Float> hashMap, String key) {
        if (!TextUtils.isEmpty(key) && hashMap.containsKey(key)) {
            return hashMap.get(key);
        } else {
            return 0;
        }
    }

    /**
     * Empty keys are ignored, so such points never open a stroke.
     */
    private void setLastValue(String key, float x, float y, float lastW) {
        if (!TextUtils.isEmpty(key)) {
            mLastX.put(key, x);
            mLastY.put(key, y);
            mLastW.put(key, lastW);
        }
    }

    //初始化脏矩形
    public void resetDirtyRect() {
        resetDirtyRect(mDirtyRect, 0, 0, 0);
    }

    //初始化脏矩形
    private void resetDirtyRect(RectF rect, float midX, float midY, float width) {
        // Square of half-side width around the centre, truncated to whole pixels; centre (100.7,
        // 50.2) with width 6 gives left 94, right 106, top 44, bottom 56.
        rect.left = (int) (midX - width);
        rect.right = (int) (midX + width);
        rect.top = (int) (midY - width);
        rect.bottom = (int) (midY + width);
    }


    //脏矩形
    private void expandDirtyRect(RectF rect, float midX, float midY, float width) {
        // Grows only outward, adding one extra pixel on each side that moves: with right at 106,
        // centre x 110 and width 6, right becomes 117.
        float left = midX - width;
        if (left < rect.left) {
            rect.left = left - 1;
        }
        float right = midX + width;
        if (right > rect.right)
            rect.right = right + 1;

        float top = midY - width;
        if (top < rect.top) {
            rect.top = top - 1;
        }
        float bottom = midY + width;
        if (bottom > rect.bottom)
            rect.bottom = bottom + 1;
    }


    private void postRefreshPenView(float x, float y, boolean show) {
        // Off the main thread the single runnable's fields are overwritten before posting, so a
        // run shows the latest values even if several posts queue.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mRefreshPenViewRunnable.x = x;
            mRefreshPenViewRunnable.y = y;
            mRefreshPenViewRunnable.show = show;
            post(mRefreshPenViewRunnable);
        } else {
            refreshPenView(x, y, show);
        }
    }

    public void setPenIcon(int penIconRes) {
        if (mPenView != null)
            mPenView.setImageResource(penIconRes);
    }

    //强制刷新笔的图片 pen
    private void refreshPenView(float x, float y, boolean show) {
        // The tag marks whether the icon is currently a child, so it is never added or removed
        // twice.
        if (show) {
            if (mPenView.getTag() == null) {
                mPenView.setTag(true);
                addView(mPenView);
            }
            float viewX = mPenView.getX();
            // Compares against the icon's bottom-left corner and ignores moves up to 2 pixels;
            // corner (100,100) and point (101,101) are about 1.41 apart, so the icon stays.
            float viewY = mPenView.getY() + 30;
            double d = Math.sqrt(Math.pow((viewX - x), 2) + Math.pow((viewY - y), 2));
            if (d > 2) {
                mPenView.setX(x);
                mPenView.setY(y - 30);
            }
        } else {
            if (mPenView.getTag() != null) {
                removeView(mPenView);
                mPenView.setTag(null);
            }
        }
    }

    private void refreshRubberView(float x, float y, boolean show, float width) {

        if (!isShowRubberPrompt)
            return;

        // The radius is set only when the circle is first added, so width changes while it is
        // shown keep the old size; the position offsets by half the width from the point.
        if (width > 0 && show) {
            if (mRubberView.getTag() == null) {
                mRubberView.setTag(true);
                mRubberView.setRadius(width / 2);
                addView(mRubberView);
            }
            mRubberView.setX(x - width / 2);
            mRubberView.setY(y - width / 2);
        } else {
            if (mRubberView.getTag() != null) {
                removeView(mRubberView);
                mRubberView.setTag(null);
            }
        }
    }

    public void beautifulTrails(TrailsEntity trailsEntity) {
        if (trailsEntity == null)
            return;
        // Short non-touch trails are redrawn from their points; otherwise the live layer is copied
        // into the committed layer as it is. Either way the live layer is cleared afterwards.
        if (trailsEntity.getTrails().size() < CACHE_DATA_MAX_COUNT && deviceType != DeviceType.TOUCH) {

            drawTrailsToPath(trailsEntity);

        } else {
            mCanvas.drawBitmap(mBitmapTmp, 0, 0, null);
        }

        drawCanvasAndClearTmp();
    }

    private boolean twoSmoothingTrails(TrailsEntity trailsEntity) {
        // Needs more than 6 points; packs x, y pairs, gets a spline from the adaptor and moves
        // each point onto the spline sample at the same relative position.
        if (trailsEntity != null) {
            int size = trailsEntity.getTrails().size();
            if (size > 6) {
                float[] pointFS = new float[size * 2];
                int index = 0;
                for (PointEntity s : trailsEntity.getTrails()) {
                    pointFS[index++] = s.getX();
                    pointFS[index++] = s.getY();
                }
                float[] retPoint = mRbtScenePointAdaptor.toSpline(pointFS);
                if (retPoint != null && retPoint.length > 0) {
                    // Ratio of spline floats to input floats; 10 points (20 floats) and 60 spline
                    // floats give 3, so point 3 maps to index 18.
                    float delX = retPoint.length / (float) index;
                    for (int i = 0; i < size; i++) {
                        index = (int) (i * 2 * delX + 0.5);
                        // Indices are forced even so they land on an x; the last point and any
                        // index past the end use the final pair.
                        if (index % 2 != 0)
                            index++;
                        if (index >= retPoint.length - 2 || i == size - 1) {
                            index = retPoint.length - 2;
                        }

                        PointEntity s = trailsEntity.getTrails().get(i);
                        s.setX(retPoint[index]);
                        s.setY(retPoint[index + 1]);
                    }
                    return true;
                }

            }
        }
        return false;
    }

    private boolean isLine(TrailsEntity trailsEntity) {
        List<PointEntity> pointFList = trailsEntity.getTrails();
        // For strokes of 100 or more points, measures how far the middle points sit from the
        // straight chord between the ends and, when the mean offset is within a tolerance, snaps
        // them onto it and returns true.
        if (pointFList.size() >= 100) {
            float aveO = 0;
            int size = pointFList.size() - 2;
            float startX = pointFList.get(0).getX();
            float startY = pointFList.get(0).getY();
            float endX = pointFList.get(pointFList.size() - 1).getX();
            float endY = pointFList.get(pointFList.size() - 1).getY();
            float absX = Math.abs(endX - startX);
            float absY = Math.abs(endY - startY);
            // Ratio of the shorter to the longer span, raised by 0.3 when below 0.3; spans 300 by
            // 30 give 0.1, raised to 0.4.
            double w = Math.min(absX, absY) / Math.max(absX, absY);
            if (w < .3f) {
                w += .3f;
            }

            float x, y;
            float[] pointFS = new float[size * 2];
            int index = 0;
            float averageW = 0;
            for (int i = 1; i < pointFList.size() - 1; i++) {
                x = pointFList.get(i).getX();
                y = pointFList.get(i).getY();
                double o;

                // 将中间点投影到首尾连线上，并累计偏离距离
                if (absX >= absY) {
                    // The dominant axis is kept and the other coordinate is taken from the chord,
                    // with each offset capped at 1000.
                    float yTmp = endY - (endX - x) * (endY - startY) / (endX - startX);
                    o = Math.min(Math.sqrt(Math.pow(yTmp - y, 2)), 1000);
                    y = yTmp;
                } else {
                    float xTmp = endX - (endY - y) * (endX - startX) / (endY - startY);
                    o = Math.min(1000, Math.sqrt(Math.pow(xTmp - x, 2)));
                    x = xTmp;
                }

                pointFS[index++] = x;
                pointFS[index++] = y;
                aveO = (float) (aveO + o);
                averageW += pointFList.get(i).getWidth();
            }
            aveO /= size;
            averageW /= size;
            // Tolerance grows with point count up to 376 points: 188 points give 1 + 4.3 × 0.5 =
            // 3.15 times the average width, so average width 2 and ratio 0.4 allow a mean offset
            // of 2.52.
            float zeng = trailsEntity.getTrails().size() / 1.88f;
            zeng = zeng > 200 ? 200 : zeng;
            w *= (averageW + (averageW * 4.3f * (zeng / 200)));
            if (aveO <= w) {
                for (int i = 1; i < pointFList.size() - 1; i++) {
                    PointEntity s = pointFList.get(i);
                    index = (i - 1) * 2;
                    s.setX(pointFS[index]);
                    s.setY(pointFS[index + 1]);
                }
                return true;
            }
        }
        return false;
    }

    public void setPlaySpeed(double playSpeed) {
        // Non-positive speeds are ignored, keeping the previous value.
        if (playSpeed > 0)
            this.playSpeed = playSpeed;
    }

    public void setBezierSetting(DragonSetting s) {
        //bezier - setting
        if (mRbtScenePointAdaptor == null)
            mRbtScenePointAdaptor = new ScenePointAdaptor(this);
        if (s != null && mRbtScenePointAdaptor != null) {
            mRbtScenePointAdaptor.setPointRate(s.getPointRate());
            mRbtScenePointAdaptor.setPointDelay(s.getPointDelay());
            mRbtScenePointAdaptor.setEndWidth(s.getEndWidth());
            mRbtScenePointAdaptor.setWidthDecrease(s.getWidthDecrease());
            mRbtScenePointAdaptor.setPointDamping(s.getPointDamping());
            mRbtScenePointAdaptor.setPenWidth(s.getPenWidth());

            mRbtScenePointAdaptor.setStartGain(s.getStartGain());
            mRbtScenePointAdaptor.setPointSpeedLow(s.getPointSpeedLow());
            mRbtScenePointAdaptor.setPointFilterGap(s.getPointFilterGap());
            mRbtScenePointAdaptor.setIsFilterFly(s.isFilterFly());
            mRbtScenePointAdaptor.setIsFilterStart(s.isFilterStart());
        }

    }

    public void changeTrailPath(boolean isOpen) {
        isToPath = isOpen;
    }

    /**
     * Holds the latest position and visibility for refreshPenView on the UI thread.
     */
    private class RefreshPenViewRunnable implements Runnable {
        float x, y;
        boolean show;

        @Override
        public void run() {
            refreshPenView(x, y, show);
        }
    }

}
