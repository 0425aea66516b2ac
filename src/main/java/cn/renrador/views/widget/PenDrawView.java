/*
 * Draws pen and eraser strokes onto a RelativeLayout by keeping two same-size ARGB_4444 bitmaps: a
 * committed layer (mBitmap/mCanvas) and a temporary layer (mBitmapTmp/mCanvasTmp) for the stroke
 * in progress. dispatchDraw composites the children, then the committed layer, then the temporary
 * layer, then the pending mTmpPaths. Points arrive from touch (onTouchEvent), from device pens
 * (drawDevicePoint, drawDevicePointLattice) and from stored trails (drawTrailsPoint). Some are
 * first smoothed by a ScenePointAdaptor that has this view registered as its output callback; all
 * live points end in onOutputPoint. There, pen segments go to the temporary layer and eraser
 * segments go straight to the committed layer, and each point is handed to
 * mIWhiteBoardView.devicePointToTrails. When that returns a trail, beautifulTrails commits it and
 * clears the temporary layer. initBitmap must succeed before any drawing, and shutdown or dispose
 * releases the bitmaps.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import cn.renrador.views.R;
import cn.renrador.views.adapter.PenDrawAdaptor;
import cn.renrador.views.adapter.ScenePointAdaptor;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.utils.PointAndW;
import cn.renrador.views.view.IRecordView;
import cn.renrador.views.view.IWhiteBoardView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * As an IRecordView, it exposes only the committed layer to recording through onRecordDraw; the
 * temporary layer and pending path are not included.
 */
public class PenDrawView extends RelativeLayout implements IRecordView, ScenePointAdaptor.OnOutputCallback {
    public static final String TAG = "PenDrawView";
    /**
     * 默认笔画
     */
    private static final int DEAFULT_PEN_WIDTH = 40;
    /**
     * 结束笔画, 相对起笔笔画
     */
    private static final float VALUE_PEN_END_WIDTH = 0.4F;
    /**
     * 最大缓存数据量
     */
    private static final int CACHE_DATA_MAX_COUNT = 1000;
    /**
     * 最大重试初始化次数
     */
    private static final int VALUE_RETRY_INIT_MAX = 3;
    /**
     * Bitmap实例, 用于描绘白板缓存
     */
    private Bitmap mBitmap;
    /**
     * Canvas实例, 用于描绘白板
     */
    private Canvas mCanvas;
    /**
     * Bitmap实例, 用于临时描绘白板, 如路径平滑化.
     */
    private Bitmap mBitmapTmp;
    /**
     * Canvas实例, 用于描绘白板
     */
    private Canvas mCanvasTmp;
    /**
     * 画笔中实例, 描绘白板
     */
    private Paint mErasePaint; //橡皮画笔
    /**
     * Stroke paint with round joins and caps; its width and color are overwritten on every event,
     * and dispatchDraw also uses it for mTmpPaths.
     */
    private Paint mPenPaint; //笔画画笔
    /**
     * Fill-style paint used by drawTrailsToPath to stamp each smoothed trail point as a dot of its
     * own width.
     */
    private Paint mPathPaint;
    /**
     * 用于打印原始点
     */
    private Paint tmpPenPaint = null;
    /**
     * 用于刷新局部画布
     */
    private RectF mDirtyRect = new RectF();
    /**
     * 用于临时描绘白板, 如路径平滑化.
     */
    private Path mTmpPaths = new Path();
    /**
     * 在线程池中执行
     */
    private ExecutorService mDrawThreadExecutor;
    /**
     * 代表橡皮
     */
    private RubberView mRubberView;
    /**
     * 是否显示橡皮
     */
    private boolean isShowRubberPrompt = true;
    /**
     * 白板交互接口实例
     */
    private IWhiteBoardView mIWhiteBoardView;
    /**
     * Supplies pen weight, pen color, orientation, pressure and rubber settings, and receives
     * touch points and board events.
     */
    private WhiteBoardView.WhiteBoardInterface mWhiteBoardInterface;
    /**
     * 重试次数
     */
    private int mRetryCount = 0;
    /**
     * 笔迹点数据适配器
     */
    private ScenePointAdaptor mScenePointAdaptor;
    /**
     * 画笔点, 转换坐标时使用
     */
    private DevicePoint mDrawPoint;
    /**
     * The three maps hold the last drawn x, y and width keyed by device ident, so strokes from
     * different device types do not join up. getLastValue returns 0 for a missing key, and
     * clearLastValue empties all three maps together.
     */
    private HashMap<String, Float> mLastX;
    private HashMap<String, Float> mLastY;
    private HashMap<String, Float> mLastW;
    /**
     * Down time shared by all synthesized MotionEvents of one device stroke; it is reset each time
     * a synthesized ACTION_DOWN is built.
     */
    private long startDownTime = System.currentTimeMillis();
    private ImageView mPenView;
    /**
     * Set on ACTION_DOWN and cleared on the first ACTION_MOVE, so at pen-up a dot is drawn at the
     * last point only when no move happened in between.
     */
    private boolean isNeedDraw = false;
    /**
     * Divisor for playback sleep times in dealOldPointData; 0 means times are not scaled, and
     * setPlaySpeed only stores positive values.
     */
    private double playSpeed;
    /**
     * Last device flag seen by drawDevicePoint and drawDevicePointLattice, both of which share it;
     * a 17 following a 17 becomes ACTION_MOVE, otherwise ACTION_DOWN.
     */
    private int lastState;
    /**
     * Written by onOutputPoint and drawDevicePoint; beautifulTrails reads it to choose between
     * copying the temporary bitmap and re-rendering the trail.
     */
    private DeviceType deviceType;

    /**
     * Throws RuntimeException if either collaborator is null. It tunes the adaptor, builds the
     * three paints and creates the pen icon and rubber views. No bitmaps are made here, so
     * initBitmap must be called before touch or point input can draw.
     */
    public PenDrawView(Context context, IWhiteBoardView iWhiteBoardView, WhiteBoardView.WhiteBoardInterface canvasManage) {
        super(context);
        if (iWhiteBoardView == null)
            throw new RuntimeException(getContext().toString() + " whiteBoardView is null");
        mIWhiteBoardView = iWhiteBoardView;
        if (canvasManage == null)
            throw new RuntimeException(getContext().toString() + " canvasManage is null");
        mWhiteBoardInterface = canvasManage;
        mDrawThreadExecutor = Executors.newSingleThreadExecutor();
        mLastX = new HashMap<>();
        mLastY = new HashMap<>();
        mLastW = new HashMap<>();
        mDrawPoint = new DevicePoint();
        mScenePointAdaptor = new ScenePointAdaptor(this);
        mScenePointAdaptor.setPointDelay(0.15f);
        mScenePointAdaptor.setPointDamping(0.1f);
        mScenePointAdaptor.setWidthDecrease(0.96f);
        mScenePointAdaptor.setStartGain(0.46f);
        mScenePointAdaptor.setPointSpeedLow(0.56f);
        mScenePointAdaptor.setIsFilterStart(true);
        mScenePointAdaptor.setIsFilterFly(true);
        // With a pen weight of 0 the adaptor gets width 40; any other weight is passed through
        // unchanged.
        mScenePointAdaptor.setPenWidth(mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
        mScenePointAdaptor.setEndWidth((mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH * 0.4f : mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);
        mPathPaint = new Paint();
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);
        mPathPaint.setStyle(Paint.Style.FILL);
        mPathPaint.setColor(mWhiteBoardInterface.getPenColor());
        //初始化画笔
        mPenPaint = new Paint();
        mPenPaint.setAntiAlias(true);
        mPenPaint.setDither(true);
        mPenPaint.setStyle(Paint.Style.STROKE);
        mPenPaint.setStrokeJoin(Paint.Join.ROUND);
        mPenPaint.setStrokeCap(Paint.Cap.ROUND);
        mPenPaint.setStrokeWidth(mWhiteBoardInterface.getPenWeight());
        mPenPaint.setColor(mWhiteBoardInterface.getPenColor());

        //初始化橡皮笔
        mErasePaint = new Paint();
        mErasePaint.setColor(Color.TRANSPARENT);
        mErasePaint.setAntiAlias(false);
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setAlpha(0);
        // DST_IN keeps the destination only where the source is opaque, so a paint with alpha 0
        // clears every pixel the eraser stroke covers on the committed layer.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // A 30 x 30 px icon; refreshPenView relies on this size when it places the icon 30 px
        // above the pen point.
        LayoutParams params = new LayoutParams(30, 30);
        mPenView = new ImageView(getContext());
        mPenView.setLayoutParams(params);
        mPenView.setImageResource(R.drawable.ic_pen);
        mPenView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRubberView = new RubberView(getContext());
    }

    /**
     * super.dispatchDraw draws the child views (pen icon, rubber view) first, so the bitmaps and
     * the pending path are painted over them in this order: committed layer, temporary layer,
     * mTmpPaths.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);//绘图
        }
        //临时path
        if (mBitmapTmp != null) {
            canvas.drawBitmap(mBitmapTmp, 0, 0, null);//绘图
        }
        if (!mTmpPaths.isEmpty()) {//缓存路径不是空，就再画一下
            canvas.drawPath(mTmpPaths, mPenPaint);
        }
    }


    private RefreshPenViewRunnable mRefreshPenViewRunnable = new RefreshPenViewRunnable();

    /**
     * Returns false and takes no events if writing is off, if no bitmap exists, or if touch
     * writing is disabled outside rubber mode; that last case also raises WRITE_BAN with the
     * parent's tag. In rubber mode the event is drawn directly through onOutputPoint. In pen mode
     * the point goes through the adaptor, which smooths it before it reaches onOutputPoint.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIWhiteBoardView.isWrite()) return false;
        if (!mIWhiteBoardView.isTouchWrite() && mWhiteBoardInterface.getIsRubber() == 0) {
            mWhiteBoardInterface.onEvent(WhiteBoardView.BoardEvent.WRITE_BAN, ((View) getParent()).getTag());
            return false;
        }
        if (mBitmap == null) return false;
        if (mWhiteBoardInterface.getIsRubber() > 0) {
            float scanX = event.getX();
            float scanY = event.getY();
            FrameSizeUtil frameSizeObject = mIWhiteBoardView.getFrameSizeObject();
            DevicePoint windowPoint = new DevicePoint();
            windowPoint.setDeviceType(frameSizeObject.getDeviceType());
            windowPoint.setIsHorizontal(frameSizeObject.getIsHorizontal());
            windowPoint.setWindowWidth(frameSizeObject.windowWidth);
            windowPoint.setWindowHeight(frameSizeObject.windowHeight);
            windowPoint.setStateValue((byte) 17);
            // Converts the touch position in window pixels back to the device's original
            // coordinate space, so reported and adaptor points use the same units as device pens.
            windowPoint.init(scanX, scanY, frameSizeObject.windowWidth, frameSizeObject.windowHeight);
            mWhiteBoardInterface.onTouchOutPoint(windowPoint.getOriginalX(), windowPoint.getOriginalY(), 1023, (byte) 17, 0);
            // The rubber size from getIsRubber is passed as the stroke width; onOutputPoint
            // replaces it with the rubber view's diameter.
            onOutputPoint(event, mWhiteBoardInterface.getIsRubber(), 0);
            // Any action other than DOWN or MOVE (UP, CANCEL, and so on) is followed by a second
            // report with pressure 0 and state 0, which marks the pen as lifted.
            if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
                mWhiteBoardInterface.onTouchOutPoint(windowPoint.getOriginalX(), windowPoint.getOriginalY(), 0, (byte) 0, 0);
            }
        } else {
            float scanX = event.getX();
            float scanY = event.getY();
            FrameSizeUtil frameSizeObject = mIWhiteBoardView.getFrameSizeObject();
            DevicePoint windowPoint = new DevicePoint();
            windowPoint.setDeviceType(frameSizeObject.getDeviceType());
            windowPoint.setIsHorizontal(frameSizeObject.getIsHorizontal());
            windowPoint.setWindowWidth(frameSizeObject.windowWidth);
            windowPoint.setWindowHeight(frameSizeObject.windowHeight);
            windowPoint.setStateValue((byte) 17);
            windowPoint.init(scanX, scanY, frameSizeObject.windowWidth, frameSizeObject.windowHeight);
            mScenePointAdaptor.setDeviceType(frameSizeObject.getDeviceType());
            // Touch points are fed with a fixed pressure of 1023 and pressure mode turned off, so
            // width follows the adaptor's speed and decay settings.
            mScenePointAdaptor.setIsPressure(false);
            mScenePointAdaptor.setPenWidth(mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
            mScenePointAdaptor.setEndWidth((mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH * 0.4f : mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);//结尾线缩小.
            mScenePointAdaptor.in(windowPoint.getOriginalX(), windowPoint.getOriginalY(), 1023, (byte) 17);
            mWhiteBoardInterface.onTouchOutPoint(windowPoint.getOriginalX(), windowPoint.getOriginalY(), 1023, (byte) 17, 1);
            if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
                // On lift the adaptor receives an extra point with pressure 0 and state 0 at the
                // same position, which ends the stroke there.
                mScenePointAdaptor.in(windowPoint.getOriginalX(), windowPoint.getOriginalY(), 0, (byte) 0);
                mWhiteBoardInterface.onTouchOutPoint(windowPoint.getOriginalX(), windowPoint.getOriginalY(), 0, (byte) 0, 1);
            }
        }
        return true;
    }

    /**
     * 描绘笔点
     *
     * @param event       触电事件
     * @param orginalPenW 原始笔画粗细
     * @param line        是否画线
     */
    @Override
    public void onOutputPoint(MotionEvent event, float orginalPenW, float line) {
        // A touch source is replaced by the frame's configured device type, so touch strokes share
        // that device's ident in the last-point maps.
        deviceType = DeviceType.toDeviceType(event.getSource());
        if (deviceType == DeviceType.TOUCH)
            deviceType = mIWhiteBoardView.getFrameSizeObject().getDeviceType();
        String deviceIdent = deviceType.getDeviceIdent();
        //坐标
        float x, y;
        //状态
        int state;
        //笔宽
        float penW;
        //上次笔画宽
        float lastPenW;
        //笔颜色, 橡皮为透明
        int penColor;
        Paint tmpPenPaint; //用于 写 or 擦除画笔
        Canvas tmpCanvas;
        x = event.getX();
        y = event.getY();
        state = event.getAction();
        lastPenW = getLastValue(mLastW, deviceIdent);
        mDrawPoint.setDeviceType(deviceType);
        mDrawPoint.setIsHorizontal(mWhiteBoardInterface.getIsHorizontal());
        // Requires mBitmap to be non-null; the mapping target size is the bitmap size.
        mDrawPoint.setWindowWidth(mBitmap.getWidth());
        mDrawPoint.setWindowHeight(mBitmap.getHeight());
        mDrawPoint.setOriginalX(x);
        mDrawPoint.setOriginalY(y);
        //橡皮
        float isRubber = mWhiteBoardInterface.getIsRubber();
        float isPenRubber = mWhiteBoardInterface.getIsPenRubber();
        if (isRubber > 0 || isPenRubber > 0) {//橡皮
            // In rubber mode only a raw touch source keeps view coordinates. In pen mode the test
            // uses the resolved type, so a touch event whose frame type is not TOUCH is still
            // mapped through mDrawPoint.
            if (DeviceType.toDeviceType(event.getSource()) != DeviceType.TOUCH) {
                x = mDrawPoint.getWindowX();
                y = mDrawPoint.getWindowY();
            }
            tmpPenPaint = mErasePaint;
            // The eraser goes straight to the committed layer because it must remove pixels that
            // are already committed; pen segments go to the temporary layer so beautifulTrails can
            // later replace them.
            tmpCanvas = mCanvas; //直接在画布上
            refreshRubberView(x, y, event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE, isRubber > 0 ? isRubber : isPenRubber);
            penColor = Color.TRANSPARENT;
        } else { //画笔
            if (deviceType != DeviceType.TOUCH) {
                x = mDrawPoint.getWindowX();
                y = mDrawPoint.getWindowY();
            }
            tmpPenPaint = mPenPaint;
            // Meta state 1, 2 and 3 force red, blue and yellow; any other value uses the
            // interface's pen color.
            if (event.getMetaState() == 1)
                penColor = Color.RED;
            else if (event.getMetaState() == 2)
                penColor = Color.BLUE;
            else if (event.getMetaState() == 3)
                penColor = Color.YELLOW;
            else
                penColor = mWhiteBoardInterface.getPenColor(); //设置笔颜色
            tmpCanvas = mCanvasTmp;
            // Only ACTION_CANCEL hides the pen icon; ACTION_UP still passes true and keeps it
            // shown.
            postRefreshPenView(x, y, state != MotionEvent.ACTION_CANCEL);
        }
        // The eraser width is the rubber view's diameter. A pen width is scaled to the screen,
        // e.g. 40 at a window scale of 0.5 becomes 20.
        if (isRubber > 0 || isPenRubber > 0) {
            if (mRubberView != null) {
                penW = mRubberView.getRadius() * 2;
            } else {
                penW = orginalPenW;
            }
        } else {
            penW = orginalPenW * mIWhiteBoardView.getFrameSizeObject().getWindowScale(); //平板上笔宽
        }
        // Nothing is drawn or recorded when both the current and the stored width are 0, e.g. a
        // hover point from drawDevicePointLattice after a pen-up; only the ON_POINT event fires.
        if (penW > 0 || lastPenW > 0) {
            FrameSizeUtil frameSizeObject = mIWhiteBoardView.getFrameSizeObject();
            // 上次的x坐标
            float lastX = getLastValue(mLastX, deviceIdent);
            // 上次的y坐标
            float lastY = getLastValue(mLastY, deviceIdent);
            //主要用于记录绘制范围，减少刷新空间
            float mDrawX = (lastX + x) / 2f;
            float mDrawY = (lastY + y) / 2f;
            int duration = 0;
            // A pen-down draws nothing yet; it only sets width and color and starts the dirty
            // rectangle around the point.
            if (state == MotionEvent.ACTION_DOWN) {
                mIWhiteBoardView.reportPenRouteStatus(true, x, y);
                //描点
                mDrawPoint.setStateValue((byte) 17);
                tmpPenPaint.setStrokeWidth(penW);
                tmpPenPaint.setColor(penColor);
                resetDirtyRect(mDirtyRect, x, y, penW);
                isNeedDraw = true;
            } else if (state == MotionEvent.ACTION_MOVE) {
                mIWhiteBoardView.reportPenRouteStatus(true, mDrawX, mDrawY);
                tmpPenPaint.setStrokeWidth(penW);
                tmpPenPaint.setColor(penColor);
                // Each move draws a straight segment from the stored last point of this device;
                // duration is the time since the stroke's down time in ms.
                tmpCanvas.drawLine(lastX, lastY, x, y, tmpPenPaint);
                duration = (int) (event.getEventTime() - event.getDownTime());
                expandDirtyRect(mDirtyRect, mDrawX, mDrawY, lastPenW);
                isNeedDraw = false;
            } else {
                //抬笔
                mIWhiteBoardView.reportPenRouteStatus(false, x, y);
                mDrawPoint.setStateValue((byte) 16);
                // A tap that never moved leaves a single dot at full pen weight times window
                // scale.
                if (lastX == x && lastY == y) {
                    tmpPenPaint.setStrokeWidth(mWhiteBoardInterface.getPenWeight() * mIWhiteBoardView.getFrameSizeObject().getWindowScale());//恢复笔宽
                    tmpCanvas.drawPoint(x, y, tmpPenPaint);
                } else {
                    if (isNeedDraw) {
                        tmpPenPaint.setStrokeWidth(mWhiteBoardInterface.getPenWeight() * mIWhiteBoardView.getFrameSizeObject().getWindowScale());//恢复笔宽
                        tmpCanvas.drawPoint(lastX, lastY, tmpPenPaint);
                    }
                    if (penColor != Color.TRANSPARENT)
                        expandDirtyRect(mDirtyRect, lastX, lastY, lastPenW);
                }
                // All devices' stored points are cleared, not only this device's.
                clearLastValue();
            }
            // For the eraser, mDrawPoint is re-initialised from the final position and the width
            // is halved to a radius, e.g. diameter 30 becomes 15.
            if (isRubber > 0 || isPenRubber > 0) {
                mDrawPoint.init(x, y, frameSizeObject.windowWidth, frameSizeObject.windowHeight);
                penW = penW / 2f;
            }
            // The width is converted back to board units by dividing by the window scale, e.g. 20
            // at scale 0.5 becomes 40.
            TrailsEntity trailsEntity = mIWhiteBoardView.devicePointToTrails(mDrawPoint, penColor, penW / frameSizeObject.getWindowScale(), line, duration);
            // When a trail comes back it is saved, and pen trails are first committed by
            // beautifulTrails. While none is returned, the point becomes this device's last point
            // and only the dirty area is redrawn.
            if (trailsEntity != null) {
                if (penColor != Color.TRANSPARENT) {
                    beautifulTrails(trailsEntity);
                }
                mIWhiteBoardView.saveTrailsEntity(trailsEntity);
            } else {
                setLastValue(deviceIdent, x, y, penW);
                drawView(mDirtyRect);
            }
        }
        // Fired for every call, including calls that drew nothing.
        mWhiteBoardInterface.onEvent(WhiteBoardView.BoardEvent.ON_POINT, new PointAndW(event, penW));
    }

    /**
     * Stops the executor, destroys the adaptor and frees both bitmaps; afterwards onTouchEvent
     * returns false because mBitmap is null.
     */
    public void shutdown() {
        if (mDrawThreadExecutor != null) {
            mDrawThreadExecutor.shutdownNow();
            mDrawThreadExecutor = null;
        }
        if (mScenePointAdaptor != null) {
            mScenePointAdaptor.destroy();
            mScenePointAdaptor = null;
        }
        dispose();
    }

    /**
     * 资源回收并登空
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

    /**
     * Returns false for a non-positive size. Only missing bitmaps are created, so calling again
     * with a new size while bitmaps exist keeps the old ones. The retries below sleep on the
     * calling thread, and mRetryCount is reset to 0 only on success.
     */
    public boolean initBitmap(int width, int height) {
        if (width <= 0 || height <= 0) return false;
        try {
            if (mBitmap == null)
                mBitmap = Bitmap.createBitmap(width,
                        height, Bitmap.Config.ARGB_4444); //可生成低精度
            if (mBitmapTmp == null)
                mBitmapTmp = Bitmap.createBitmap(width,
                        height, Bitmap.Config.ARGB_4444);
        } catch (OutOfMemoryError error) {
            // An OutOfMemoryError is only printed; the null check after the try then starts the
            // gc, sleep and retry cycle.
            error.printStackTrace();
        } catch (Throwable throwable) {
            // Any other throwable gets the same retry cycle while a bitmap is missing and is
            // rethrown once retries run out or both bitmaps already exist.
            if (mBitmap == null || mBitmapTmp == null) {
                Runtime.getRuntime().gc();
                if (mRetryCount < VALUE_RETRY_INIT_MAX) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mRetryCount++;
                    return initBitmap(width, height);
                }
            }
            throw throwable;
        }
        if (mBitmap == null || mBitmapTmp == null) {
            Runtime.getRuntime().gc();
            if (mRetryCount < VALUE_RETRY_INIT_MAX) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mRetryCount++;
                return initBitmap(width, height);
            }
            // After the last failed retry any half-created bitmap is released so the view never
            // holds just one layer.
            dispose();
            return false;
        }
        mRetryCount = 0;
        // Canvases are created only after both bitmaps exist, and the point mapper and adaptor are
        // updated to the new size and orientation.
        mCanvas = new Canvas();
        mCanvas.setBitmap(mBitmap);
        mCanvasTmp = new Canvas();
        mCanvasTmp.setBitmap(mBitmapTmp);
        /*默认笔画*/
        mDrawPoint.setWindowWidth(width);
        mDrawPoint.setWindowHeight(height);
        mScenePointAdaptor.setIsHorizontal(mWhiteBoardInterface.getIsHorizontal());
        mScenePointAdaptor.setPenWidth(mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
        mScenePointAdaptor.setEndWidth((mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);//结尾线缩小.

        return true;
    }

    /**
     * 回放所有点数据
     *
     * @param canvas 画布
     * @param scale  比例
     */
    @Override
    public void onRecordDraw(Canvas canvas, float scale) {
        // A scale of exactly 1 copies the committed layer at the origin; any other value stretches
        // it over the whole target canvas, so the scale itself is not used as a factor.
        Rect rect;
        if (mBitmap != null) {
            if (scale == 1)
                canvas.drawBitmap(mBitmap, 0, 0, null);//绘图
            else {
                rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight()); //放大
                canvas.drawBitmap(mBitmap, null, rect, null);//绘图
            }
        }
    }

    public void setIsShowRubberPrompt(boolean isShowRubberPrompt) {
        this.isShowRubberPrompt = isShowRubberPrompt;
    }

    /**
     * 清空临时画布内容
     */
    public void drawCanvasAndClearTmp() {
        if (mCanvasTmp != null)
            mCanvasTmp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //清空临时画布
        drawView(mDirtyRect);
    }

    public void drawCanvas() {
    }

    /**
     * 刷新画板,区域刷新
     *
     * @param dirtyRectF 混合区域矩阵
     */
    public void drawView(RectF dirtyRectF) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (dirtyRectF != null)
                //刷新白板
                postInvalidate((int) (dirtyRectF.left - 0.5), (int) (dirtyRectF.top - 0.5),
                        (int) (dirtyRectF.right + 0.5), (int) (dirtyRectF.bottom + 0.5));
            else postInvalidate();
        } else {
            if (dirtyRectF != null)
                //刷新白板
                invalidate((int) (dirtyRectF.left - 0.5), (int) (dirtyRectF.top - 0.5),
                        (int) (dirtyRectF.right + 0.5), (int) (dirtyRectF.bottom + 0.5));
            else invalidate();
        }
    }

    public void drawTrailsPoint(TrailsEntity trailsEntity) {
        drawTrailsPoint(trailsEntity, false);
    }

    /**
     * Outside playback, eraser trails are replayed point by point on the committed layer and pen
     * trails are re-rendered through beautifulTrails; during playback every trail is replayed with
     * timing.
     */
    public void drawTrailsPoint(TrailsEntity trailsEntity, boolean playback) {
        if (!playback) {
            if (trailsEntity.getColor() == Color.TRANSPARENT)
                dealOldPointData(trailsEntity, playback);
            else {
                beautifulTrails(trailsEntity);
            }
        } else
            dealOldPointData(trailsEntity, playback);
    }

    /**
     * Decodes the trail's packed data in 20-byte records through PointEntity.initPoint, maps each
     * point to window pixels and draws smoothed quadratic segments on the committed layer. In
     * playback it also sleeps between points and mirrors the pending path on the temporary layer.
     * The data length is expected to be a multiple of 20.
     */
    private void dealOldPointData(TrailsEntity trailsEntity, boolean playback) {
        int dataIndex = 0;
        byte[] data;
        byte[] tmpByte = new byte[20];
        PointEntity pointEntity;
        FrameSizeUtil frameSizeObject;
        Paint tmpPaint;
        float newX, newY, lastX = 0, lastY = 0; //坐标
        float lastW = 0; //上次笔画宽度
        float newW; //笔画宽度
        boolean first = true;
        int lastTime = 0, newTime, tmpTime = 0;

        if (trailsEntity == null || trailsEntity.getData() == null)
            return;

        frameSizeObject = mIWhiteBoardView.getFrameSizeObject();
        mDrawPoint.setDeviceType(frameSizeObject.getDeviceType());
        mDrawPoint.setIsHorizontal(frameSizeObject.getIsHorizontal());
        mDrawPoint.setWindowWidth(frameSizeObject.windowWidth);
        mDrawPoint.setWindowHeight(frameSizeObject.windowHeight);
        mDrawPoint.setStateValue((byte) 17);
        tmpPaint = (trailsEntity.getColor() == Color.TRANSPARENT ? mErasePaint : mPenPaint);
        data = trailsEntity.getData();
        pointEntity = new PointEntity();
        for (int i = 0; i * 20 < data.length; i++) {
            System.arraycopy(data, dataIndex, tmpByte, 0, tmpByte.length);
            pointEntity.initPoint(tmpByte);
            mDrawPoint.setOriginalX(pointEntity.getX());
            mDrawPoint.setOriginalY(pointEntity.getY());
            newX = mDrawPoint.getWindowX();
            newY = mDrawPoint.getWindowY();
            newW = pointEntity.getWidth() * frameSizeObject.getWindowScale();
            // A trail of exactly one record is drawn as a single dot and the loop ends.
            if (data.length == 20) {
                resetDirtyRect(mDirtyRect, newX, newY, newW);
                tmpPaint.setStrokeWidth(newW);
                if (trailsEntity.getColor() != Color.TRANSPARENT)
                    tmpPaint.setColor(trailsEntity.getColor()); //设置笔颜色
                mCanvas.drawPoint(newX, newY, tmpPaint);
                break;
            }
            // A previous point of (0,0) counts as no previous point. A point closer to the last
            // one than their average width is skipped, e.g. widths 4 and 6 skip anything within 5
            // px.
            if (lastX != 0 || lastY != 0) {
                // 与上一点过近时跳过
                if (Math.sqrt(Math.pow(lastX - newX, 2) + Math.pow(lastY - newY, 2)) <= (newW + lastW) / 2) {
                    dataIndex += 20;
                    continue;
                }
            } else {
                resetDirtyRect(mDirtyRect, newX, newY, newW);
                lastW = newW;
                lastX = newX;
                lastY = newY;
                dataIndex += 20;
                continue;
            }
            // Each segment runs from the previous midpoint, uses the last point as control point
            // and ends at the midpoint to the new point, which smooths corners.
            float drawX = (lastX + newX) / 2f, drawY = (lastY + newY) / 2f;
            expandDirtyRect(mDirtyRect, drawX, drawY, lastW);
            // The first drawable segment only starts the path at the last point; nothing reaches
            // the canvas until the next point.
            if (first) {
                tmpPaint.setStrokeWidth(lastW);
                lastW = newW;
                tmpPaint.setColor(trailsEntity.getColor()); //设置笔颜色
                mTmpPaths.reset();
                mTmpPaths.moveTo(lastX, lastY);
                first = false;
            } else {
                mTmpPaths.quadTo(lastX, lastY, drawX, drawY); //达到描点平滑处理
                // This condition always holds, so every quadratic segment is drawn on its own and
                // the path restarts at the new midpoint with the new width.
                if (Math.abs(lastW - newW) >= 0) {
                    mCanvas.drawPath(mTmpPaths, tmpPaint);
                    //设置第二层笔画
                    if (trailsEntity.getColor() != Color.TRANSPARENT) {
                        // Alpha follows speed: speed 0 gives 255, 0.5 gives 223, and any speed
                        // above 1 gives 191.
                        tmpPaint.setAlpha((int) ((pointEntity.getSpeed() > 1 ? 0 : 1 - pointEntity.getSpeed()) * 64 + 191));
                    }
                    tmpPaint.setStrokeWidth(newW); // 设置笔画大小
                    mTmpPaths.reset();
                    mTmpPaths.moveTo(drawX, drawY);
                    lastW = newW;
                }
            }
            if (!playback) {
                lastX = newX;
                lastY = newY;
            } else {
                // Times under 100 count as 100. Otherwise the gap since the previous point is
                // added, e.g. times 50, 180 and 250 add 100, 80 and 70 ms. Gaps summing to under
                // 46 ms are collected without sleeping.
                newTime = pointEntity.getTime() < 100 ? 100 : pointEntity.getTime();
                tmpTime += pointEntity.getTime() < 100 ? 100 : pointEntity.getTime() - lastTime;
                if (tmpTime < 46) {
                    lastTime = newTime;
                    dataIndex += 20;
                    lastX = newX;
                    lastY = newY;
                    continue;
                }
                try {
                    // With playSpeed 2 a 100 ms gap sleeps 50 ms. Thread.sleep blocks the calling
                    // thread for the whole replay.
                    if (playSpeed != 0)
                        tmpTime = (int) (tmpTime / playSpeed);
                    Thread.sleep(tmpTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                lastTime = newTime;
                // The temporary layer shows only the current pending path, and the dirty rectangle
                // restarts around the new last point after each redraw.
                mCanvasTmp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //清空2层
                mCanvasTmp.drawPath(mTmpPaths, tmpPaint);
                drawView(mDirtyRect);
                lastX = newX;
                lastY = newY;
                resetDirtyRect(mDirtyRect, lastX, lastY, lastW);
                tmpTime = 0;
            }
            dataIndex += 20;
        }
        // Any leftover path is dropped and the trail is committed through beautifulTrails.
        if (!mTmpPaths.isEmpty()) {//缓存路径不是空，就再画一下
            mTmpPaths.reset();
            beautifulTrails(trailsEntity);
        }
    }

    /**
     * Flags 48 and 49 mark eraser lift and press and are mapped to 16 and 17. In line or eraser
     * mode synthetic MotionEvents go straight to onOutputPoint: 17 after 17 is a MOVE, 17
     * otherwise a DOWN, and any other flag after 17 a CANCEL. Other flags are ignored. In any
     * other mode the raw point and its time go to the adaptor.
     */
    public void drawDevicePoint(DeviceType deviceType, float x, float y, int p, byte flag, boolean convertToA4, boolean line, int outTime) {
        boolean rubber = true;
        if (flag == 48)    //抬笔
            flag = 16;
        else if (flag == 49) {     //落笔
            flag = 17;
        } else
            rubber = false;
        this.deviceType = deviceType;
        if (line || rubber) {
            int state;
            float penW;
            // the point passed in (board units): onOutputPoint maps it as it maps the adaptor's points
            float newX = x, newY = y;
            penW = (mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
            // For eraser points the width is the interface's pen rubber size instead of the pen
            // weight.
            penW = rubber ? mWhiteBoardInterface.getIsPenRubber() : penW;
            if (flag == 17) {
                if (lastState == 17) {
                    state = MotionEvent.ACTION_MOVE;
                } else {
                    startDownTime = System.currentTimeMillis();
                    state = MotionEvent.ACTION_DOWN;
                }
                MotionEvent event = MotionEvent.obtain(startDownTime, System.currentTimeMillis(), state, newX, newY, 0);
                // The source carries the device type so onOutputPoint can resolve it again from
                // the event.
                event.setSource(deviceType.getValue());
                onOutputPoint(event, penW, 1);
                lastState = flag;
            } else if (lastState == 17) {
                MotionEvent event = MotionEvent.obtain(startDownTime, System.currentTimeMillis(), MotionEvent.ACTION_CANCEL, newX, newY, 0);
                event.setSource(deviceType.getValue());
                onOutputPoint(event, penW, 1);
                lastState = flag;
            }
        } else {
            mScenePointAdaptor.setDeviceType(deviceType);
            mScenePointAdaptor.setIsPressure(mWhiteBoardInterface.getIsPressure());
            mScenePointAdaptor.setPenWidth(mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
            mScenePointAdaptor.setEndWidth((mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH * 0.4f : mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);//结尾线缩小.
            mScenePointAdaptor.in(x, y, p, flag, outTime);
        }
    }

    /**
     * Stamps raw device points as small dots in the current pen color straight onto the committed
     * layer, only for pen-down flags. It requires mBitmap and calls invalidate directly rather
     * than drawView, so it does not go through postInvalidate off the main thread.
     */
    public void printPoint(DeviceType deviceType, int x, int y, int p, byte flag, boolean convertToA4, boolean line) {
        if (flag == 48)    //抬笔
            flag = 16;
        else if (flag == 49)     //落笔
            flag = 17;
        if (flag == 17) {
            if (tmpPenPaint == null) {
                tmpPenPaint = new Paint();
                tmpPenPaint.setStrokeWidth(4);
                tmpPenPaint.setColor(Color.RED);//设置颜色为红色
            }
            tmpPenPaint.setColor(mWhiteBoardInterface.getPenColor()); //设置笔颜色
            mDrawPoint.setDeviceType(deviceType);
            mDrawPoint.setIsHorizontal(mWhiteBoardInterface.getIsHorizontal());
            mDrawPoint.setWindowWidth(mBitmap.getWidth());
            mDrawPoint.setWindowHeight(mBitmap.getHeight());
            mDrawPoint.setStateValue(flag);
            mDrawPoint.setPressureValue((short) p);
            mDrawPoint.setOriginalX(x);
            mDrawPoint.setOriginalY(y);
            float newX = mDrawPoint.getWindowX(), newY = mDrawPoint.getWindowY();
            mCanvas.drawPoint(newX, newY, tmpPenPaint);
            invalidate();
        }
    }

    public void drawDevicePointLattice(DeviceType type, float x, float y, int p, byte flag, boolean convertToA4, boolean line) {
        mDrawPoint.setDeviceType(type);
        mDrawPoint.changeToA4(convertToA4);
        mDrawPoint.setIsHorizontal(mWhiteBoardInterface.getIsHorizontal());
        mDrawPoint.setWindowWidth(mBitmap.getWidth());
        mDrawPoint.setWindowHeight(mBitmap.getHeight());
        mDrawPoint.setOriginalX(x);
        mDrawPoint.setOriginalY(y);
        if (line) {
            int state;
            float penW;
            float newX = x, newY = y;
            penW = (mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
            float a4line = 1;
            if (flag == 17) {
                if (lastState == 17) {
                    state = MotionEvent.ACTION_MOVE;
                } else {
                    startDownTime = System.currentTimeMillis();
                    state = MotionEvent.ACTION_DOWN;
                }
            } else {
                if (lastState == 17) {
                    if (flag == 0) {
                        state = MotionEvent.ACTION_CANCEL;
                    } else {
                        state = MotionEvent.ACTION_UP;
                    }
                } else {
                    penW = 0;
                    a4line = 0;
                    state = MotionEvent.ACTION_HOVER_MOVE;
                }
            }
            // The event carries the raw x and y; onOutputPoint reconfigures mDrawPoint itself and
            // maps them again for non-touch devices.
            MotionEvent event = MotionEvent.obtain(startDownTime, System.currentTimeMillis(), state, newX, newY, 0);
            event.setSource(type.getValue());
            onOutputPoint(event, penW, a4line);
            lastState = flag;
        } else {
            mScenePointAdaptor.setDeviceType(type);
            mScenePointAdaptor.setIsPressure(mWhiteBoardInterface.getIsPressure());
            mScenePointAdaptor.setPenWidth(mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight());
            mScenePointAdaptor.setEndWidth((mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight()) * VALUE_PEN_END_WIDTH);//结尾线缩小.
            mScenePointAdaptor.in(mDrawPoint.getWindowX(), mDrawPoint.getWindowY(), p, flag);
        }
    }

    /**
     * Without the line argument the point always goes through the adaptor.
     */
    public void drawDevicePointLattice(DeviceType type, float x, float y, int p, byte flag, boolean convertToA4) {
        drawDevicePointLattice(type, x, y, p, flag, convertToA4, false);
    }

    public void drawDevicePoint(DeviceType type, float x, float y, int p, byte flag, boolean convertToA4, int outTime) {
        drawDevicePoint(type, x, y, p, flag, convertToA4, false, outTime);
    }

    /**
     * Type 13 clears only the committed layer; the temporary layer is untouched and all other
     * types are ignored.
     */
    public void command(int type) {
        if (type == 13) {
            if (mCanvas != null) {
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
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
     * Returns 0 for an empty key or a missing entry, which the callers treat as having no previous
     * point.
     */
    private float getLastValue(HashMap<String, Float> map, String key) {
        if (TextUtils.isEmpty(key) || !map.containsKey(key))
            return 0f;
        return map.get(key);
    }

    /**
     * Points for an empty device ident are never stored.
     */
    private void setLastValue(String key, float x, float y, float w) {
        if (TextUtils.isEmpty(key))
            return;
        mLastX.put(key, x);
        mLastY.put(key, y);
        mLastW.put(key, w);
    }

    /**
     * Collapses the dirty rectangle to a zero-size box at the origin.
     */
    public void resetDirtyRect() {
        resetDirtyRect(mDirtyRect, 0, 0, 0);
    }

    /**
     * 设置混合区域
     *
     * @param rect    区域坐标
     * @param dirtyX  x坐标
     * @param dirtyY  y坐标
     * @param penSize 线宽
     */
    private void resetDirtyRect(RectF rect, float dirtyX, float dirtyY, float penSize) {//dirtyX是中心点

        // 设置边界范围
        // 左边界
        rect.left = (int) (dirtyX - penSize);
        // The box is the centre plus or minus penSize, with each edge truncated to int, e.g.
        // centre (100.7, 50.2) and size 10 give left 90, right 110, top 40 and bottom 60.
        rect.right = (int) (dirtyX + penSize);
        // 上边界
        rect.top = (int) (dirtyY - penSize);
        rect.bottom = (int) (dirtyY + penSize);
    }

    /**
     * 扩展混合区域
     *
     * @param rect    扩展区域
     * @param dirtyX  x坐标
     * @param dirtyY  y坐标
     * @param penSize 线宽
     */
    private void expandDirtyRect(RectF rect, float dirtyX, float dirtyY, float penSize) {

        // Each side grows as needed, with a 1 px margin.
        if (dirtyX - penSize < rect.left) {
            // 扩展左边界
            rect.left = dirtyX - penSize - 1;
        }
        // The rectangle only grows, never shrinks, e.g. left 90 with point x 85 and size 10
        // becomes 74.
        if (dirtyX + penSize > rect.right) {
            // 扩展右边界
            rect.right = dirtyX + penSize + 1;
        }
        if (dirtyY - penSize < rect.top) {
            // 扩展上边界
            rect.top = dirtyY - penSize - 1;
        }
        if (dirtyY + penSize > rect.bottom) {
            // 扩展下边界
            rect.bottom = dirtyY + penSize + 1;
        }
    }

    /**
     * Off the main thread the single shared runnable is updated and posted; several posts before
     * it runs all use the latest position.
     */
    private void postRefreshPenView(float x, float y, boolean visi) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mRefreshPenViewRunnable.x = x;
            mRefreshPenViewRunnable.y = y;
            mRefreshPenViewRunnable.show = visi;
            post(mRefreshPenViewRunnable);
        } else refreshPenView(x, y, visi);
    }

    public void setPenIcon(int resId) {
        if (mPenView != null)
            mPenView.setImageResource(resId);
    }

    /**
     * The view's tag marks whether the icon is attached; it is added on first show and removed on
     * hide. Moves of 2 px or less are ignored. The icon's top-left is set to (x, y - 30), so its
     * 30 px bottom-left corner sits on the point.
     */
    private void refreshPenView(float x, float y, boolean visi) {
        float mX, mY;
        if (visi) {
            if (mPenView.getTag() == null) {
                mPenView.setTag(true);
                PenDrawView.this.addView(mPenView);
            }
            mX = mPenView.getX();
            mY = mPenView.getY() + 30;
            if (Math.sqrt(Math.pow(mX - x, 2) + Math.pow(mY - y, 2)) <= 2) return;
            mPenView.setX(x);
            mPenView.setY(y - 30);
        } else if (mPenView.getTag() != null) {
            PenDrawView.this.removeView(mPenView);
            mPenView.setTag(null);
        }
    }

    /**
     * Does nothing, not even removal, while the prompt is disabled. The radius is set only when
     * the view is first attached, so later size changes take effect after it has been removed. The
     * view is centred by offsetting both coordinates by r/2.
     */
    private void refreshRubberView(float x, float y, boolean visi, float r) {
        if (!isShowRubberPrompt) return;
        if (r > 0 && visi) {
            if (mRubberView.getTag() == null) {
                mRubberView.setTag(true);
                mRubberView.setRadius(r / 2);
                PenDrawView.this.addView(mRubberView);
            }
            mRubberView.setX(x - r / 2);
            mRubberView.setY(y - r / 2);
        } else if (mRubberView.getTag() != null) {
            PenDrawView.this.removeView(mRubberView);
            mRubberView.setTag(null);
        }
    }

    /**
     * With no known device type the trail is re-rendered. Trails of 1000 or more points, or from a
     * touch device, are committed by copying the temporary bitmap as it is; others are re-rendered
     * smoothed. The temporary layer is cleared in every case.
     */
    private void beautifulTrails(TrailsEntity trailsEntity) {
        if (trailsEntity == null) return;
        if (deviceType == null) {
            drawTrailsToPath(trailsEntity, false);
        } else if (trailsEntity.getTrails().size() >= CACHE_DATA_MAX_COUNT || deviceType.getValue() == DeviceType.TOUCH.getValue())
            mCanvas.drawBitmap(mBitmapTmp, 0, 0, null);
        else
            drawTrailsToPath(trailsEntity, false);
        drawCanvasAndClearTmp();
    }


    /**
     * Converts each trail point to window x, y and width triples (3 points give 9 floats). The
     * adaptor smooths them against half the default-or-current pen width, and each resulting
     * triple is stamped as a dot on the committed layer.
     */
    public void drawTrailsToPath(TrailsEntity trailsEntity, boolean playback) {
        if (trailsEntity == null || trailsEntity.getTrails().size() <= 0) return;
        PointEntity pointEntity;
        FrameSizeUtil frameSizeObject;
        Paint tmpPaint;
        tmpPaint = (trailsEntity.getColor() == Color.TRANSPARENT ? mErasePaint : mPathPaint);
        if (trailsEntity.getTrails().size() > 0) {
            frameSizeObject = mIWhiteBoardView.getFrameSizeObject();
            mDrawPoint.setDeviceType(frameSizeObject.getDeviceType());
            mDrawPoint.setIsHorizontal(frameSizeObject.getIsHorizontal());
            mDrawPoint.setWindowWidth(frameSizeObject.windowWidth);
            mDrawPoint.setWindowHeight(frameSizeObject.windowHeight);
            float[] points = new float[trailsEntity.getTrails().size() * 3];
            for (int i = 0; i < trailsEntity.getTrails().size(); i++) {
                pointEntity = trailsEntity.getTrails().get(i);
                tmpPaint.setColor(trailsEntity.getColor());
                mDrawPoint.setOriginalX(pointEntity.getX());
                mDrawPoint.setOriginalY(pointEntity.getY());
                points[i * 3] = mDrawPoint.getWindowX();
                points[i * 3 + 1] = mDrawPoint.getWindowY();
                points[i * 3 + 2] = mDrawPoint.getWindowPenWidth(pointEntity.getWidth());
            }
            points = mScenePointAdaptor.toPoints(points, mDrawPoint.getWindowPenWidth(mWhiteBoardInterface.getPenWeight() == 0 ? DEAFULT_PEN_WIDTH : mWhiteBoardInterface.getPenWeight()) / 2);
            if (points != null) {
                for (int i = 0; i < points.length; i += 3) {
                    tmpPaint.setStrokeWidth(points[i + 2]);
                    mCanvas.drawPoint(points[i], points[i + 1], tmpPaint);
                }
            }
        } else if (trailsEntity.getTrails().size() == 1) {
            pointEntity = trailsEntity.getTrails().get(0);
            mDrawPoint.setOriginalX(pointEntity.getX());
            mDrawPoint.setOriginalY(pointEntity.getY());
            float drawX = mDrawPoint.getWindowX();
            float drawY = mDrawPoint.getWindowY();
            tmpPaint.setStrokeWidth(pointEntity.getWidth() * mIWhiteBoardView.getFrameSizeObject().getWindowScale());
            mCanvas.drawPoint(drawX, drawY, tmpPaint);
        } else if (trailsEntity.getTrails().size() == 2) {
            pointEntity = trailsEntity.getTrails().get(0);
            mDrawPoint.setOriginalX(pointEntity.getX());
            mDrawPoint.setOriginalY(pointEntity.getY());
            tmpPaint.setStrokeWidth(pointEntity.getWidth() * mIWhiteBoardView.getFrameSizeObject().getWindowScale());
            float lastX = mDrawPoint.getWindowX();
            float lastY = mDrawPoint.getWindowY();
            mDrawPoint.setOriginalX(trailsEntity.getTrails().get(1).getX());
            mDrawPoint.setOriginalY(trailsEntity.getTrails().get(1).getY());
            float newX = mDrawPoint.getWindowX();
            float newY = mDrawPoint.getWindowY();
            mCanvas.drawLine(lastX, lastY, newX, newY, tmpPaint);
        }
        // Any pending path is flushed onto the committed layer with the same paint and then
        // emptied.
        if (!mTmpPaths.isEmpty()) {//缓存路径不是空，就再画一下
            mCanvas.drawPath(mTmpPaths, tmpPaint);
            mTmpPaths.reset();
        }
    }

    private boolean twoSmoothingTrails(TrailsEntity trailsEntity) {
        if (trailsEntity == null) return false;
        int mI = 0, mJ;
        float[] mPoints;
        float m = 1, tmp;
        if (trailsEntity.getTrails().size() > 6) {
            mPoints = new float[trailsEntity.getTrails().size() * 2];
            mI = 0;
            for (PointEntity pointEntity : trailsEntity.getTrails()) {
                mPoints[mI] = pointEntity.getX();
                mI++;
                mPoints[mI] = pointEntity.getY();
                mI++;
            }
            mPoints = PenDrawAdaptor.toSpline(mPoints);
            if (mPoints != null && mPoints.length > 0) {
                m = mPoints.length / (float) mI;
            } else return false;
            for (int i = 0; i < trailsEntity.getTrails().size(); i++) {
                tmp = (i * 2 * m);
                mJ = (int) (tmp + 0.5);
                if (mJ % 2 != 0) mJ += 1;
                if (mJ >= mPoints.length - 2 || i == trailsEntity.getTrails().size() - 1) {
                    mJ = mPoints.length - 2;
                }
                trailsEntity.getTrails().get(i).setX(mPoints[mJ]);
                trailsEntity.getTrails().get(i).setY(mPoints[mJ + 1]);
            }
            return true;
        }
        return false;
    }

    private boolean isLine(TrailsEntity trailsEntity) {
        List<PointEntity> trails = trailsEntity.getTrails();
        if (trails.size() < 100) return false;
        int mJ = 0;
        float x1 = trails.get(0).getX(), y1 = trails.get(0).getY();
        float x2 = trails.get(trails.size() - 1).getX(), y2 = trails.get(trails.size() - 1).getY();
        float xSpan = Math.abs(x2 - x1), ySpan = Math.abs(y2 - y1);
        double jqscale = ((Math.min(xSpan, ySpan) / Math.max(xSpan, ySpan)));
        if (jqscale < 0.3f) jqscale += 0.3f;

        float[] pathPoints = new float[(trails.size() - 2) * 2];
        float maxWidth = 0, tmpWidth, tmpSpan = 0, y0, x0;
        for (int i = 1; i < trails.size() - 1; i++) {
            double w = 1000, h = 1000;
            float tmpX, tmpY;
            tmpX = trails.get(i).getX();
            tmpY = trails.get(i).getY();
            if (xSpan >= ySpan) {
                y0 = y2 - (x2 - tmpX) * (y2 - y1) / (x2 - x1);
                h = Math.sqrt(Math.pow(y0 - tmpY, 2)); //像素距离
                x0 = tmpX;
            } else {
                x0 = x2 - (y2 - tmpY) * (x2 - x1) / (y2 - y1);
                y0 = tmpY;
                w = Math.sqrt(Math.pow(x0 - tmpX, 2)); //像素距离
            }
            mJ = (i - 1) * 2;
            pathPoints[mJ] = x0;
            pathPoints[mJ + 1] = y0;
            tmpSpan += Math.min(w, h);
            maxWidth += trails.get(i).getWidth();
        }
        float trailPix = trails.size() / 1.88f;
        tmpSpan = tmpSpan / (float) (trails.size() - 2);
        tmpWidth = (maxWidth / (float) (trails.size() - 2));
        trailPix = trailPix > 200 ? 200 : trailPix;
        if (tmpSpan <= (tmpWidth + (tmpWidth * 4.3f) * (trailPix / 200)) * jqscale) {
            for (int i = 1; i < trails.size() - 1; i++) {
                mJ = (i - 1) * 2;
                trails.get(i).setX(pathPoints[mJ]);
                trails.get(i).setY(pathPoints[mJ + 1]);
            }
        }
        return true;
    }


    /**
     * Holds the most recent position and visibility passed by postRefreshPenView and applies them
     * on the main thread.
     */
    private class RefreshPenViewRunnable
            implements Runnable {
        boolean show;
        float x;
        float y;

        @Override
        public void run() {
            PenDrawView.this.refreshPenView(x, y, show);
        }
    }

    /**
     * Zero or negative speeds are ignored and the previous value stays in effect.
     */
    public void setPlaySpeed(double speed) {
        if (speed > 0)
            this.playSpeed = speed;
    }
}
