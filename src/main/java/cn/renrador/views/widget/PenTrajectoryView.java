/*
 * Hosts a pannable drawing surface for pen input and stored ink. Stored ink is organised into
 * blocks (pages). A RelativeLayout frame holds a PenDrawSimplifyView; FrameSizeUtil sizes and
 * positions that frame from the host's device type, orientation and scale type. Live device points
 * reach the drawing view, and stroke data goes to a TrailsManageSimplifyModule under the current
 * block; stored trails are replayed by AsyncTasks guarded by a shared loading flag and a queue.
 * Every state change is reported to a host PenTrajectoryInterface, which must be set before
 * initDrawArea, and initDrawArea must complete before beginBlock, page navigation or snapshots.
 */
package cn.renrador.views.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.BlockEntity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.model.entity.note.PhotoEntity;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.pen.model.DragonSetting;
import cn.renrador.utils.FileUtils;
import cn.renrador.utils.StringUtil;
import cn.renrador.utils.screen.ViewToImageUtil;
import cn.renrador.views.module.TrailsManageSimplifyModule;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.view.IPenTrajectoryView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PenTrajectoryView extends FrameLayout implements IPenTrajectoryView {

    public static final String TAG = "PenTrajectoryView";

    /**
     * Request code handed to ActivityCompat.requestPermissions by the snapshot path when storage
     * write is not granted; the hosting activity receives it in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_SNAPSHOT = 16;
    public static final int REQUEST_PERMISSION_CAMERA = 17;
    public static final int REQUEST_PERMISSION_BLE = 18;

    /**
     * Codes sent through PenTrajectoryInterface.onEvent; most carry the view tag as their object,
     * while ON_TRAILS carries the finished TrailsEntity.
     */
    public enum BoardEvent {
        TRAILS_LOADING,
        TRAILS_COMPLETE,
        BOARD_AREA_COMPLETE,
        BOARD_PEN_VIEW_COMPLETE,
        BLOCK_CHANGE,
        PEN_DOWN,
        PEN_UP,
        WRITE_BAN,
        ERROR_BOARD_AREA,
        ERROR_BOARD_PEN_VIEW,
        ERROR_DEVICE_TYPE,
        ERROR_SCENE_TYPE,
        CHANGE_NOTE_KEY,
        CHANGE_NOTE_NAME,
        ON_IMAGE_EDIT,
        ON_TRAILS,
        ON_TRAILS_CLEAN,
        ON_IMAGE_DELETE,
        ON_PHOTOGRAPH_START,
        ON_POINT
    }

    public interface PenTrajectoryInterface {
        DeviceType getDeviceType();

        /**
         * Compared with the orientation cached in the draw-area object; a difference forces
         * initDrawArea to lay the board out again.
         */
        boolean getIsHorizontal();

        long getCurrUserId();

        /**
         * An empty key makes initTrailsManage drop the trails module; the key also names the
         * note's data folder under the save directory.
         */
        String getNoteKey();

        /**
         * Used as the title when the trails module is configured.
         */
        String getNewNoteName();

        /**
         * 是否是消除笔形状
         *
         * @return
         */
        float getIsRubber();

        /**
         * 是否是消除笔
         *
         * @return
         */
        float getIsPenRubber();

        /**
         * 获取当前的笔迹颜色
         *
         * @return
         */
        int getPenColor();

        /**
         * 获取当前的笔迹宽度
         *
         * @return
         */
        float getPenWeight();

        /**
         * 分辨率是否是无限横向展开
         *
         * @return
         */
        boolean getUnlimitHorizontal();

        /**
         * 是否支持笔压力效果
         *
         * @return
         */
        boolean getIsPressure();

        /**
         * 响应事件
         *
         * @param eventCode
         * @param object
         */
        boolean onEvent(BoardEvent eventCode, Object object);

        /**
         * A false return makes setTopInfo fall back to setTopInfoVisibility.
         */
        boolean onMessage(String msg, Object object);

        void onTouchOutPoint(float mX, float mY, int pressure, byte actionState, int keyCode);

        /**
         * Receives a "position / total" string built by initBlockInfo after a block load, for
         * example "3 / 5".
         */
        void onPageInfoUpdated(String pageInfo);
    }

    /**
     * Part of the cache key in initDrawArea together with device type and orientation, so changing
     * it through setBoardScaleType lets the layout run again.
     */
    private ImageView.ScaleType mBoardScaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * Reported to the drawing view through isTouchSmooth.
     */
    protected boolean mIsTouchSmooth = true;
    /**
     * Master gate: each device-point entry point returns at once when this is false, and isWrite
     * also reports false while a photo is being edited.
     */
    protected boolean mIsWrite = true;
    /**
     * 编辑图片的index,小于0不存在编辑
     */
    private int mEditPhotoIndex = -1;
    /**
     * When false, onTouchEvent pans the board frame; when true, panning stops and every device-pen
     * entry point returns early.
     */
    protected boolean mIsTouchWrite;

    /**
     * Single trails that arrived while a load was running; loadTrailsComplete starts them one at a
     * time in arrival order.
     */
    protected List<TrailsEntity> mTrailsQueue = new ArrayList<>();
    /**
     * Only updated when the frame exists, so it can lag behind a colour set before the views were
     * built.
     */
    protected int boardBgColor = 0;

    /**
     * Handed to the module through setLoadFristblocks on each initTrailsManage;
     * setLoadingFristBlocks refuses values above 3.
     */
    protected int loadNum = 0;

    /**
     * Created in initPenView and set to null by dispose; several methods dereference it without
     * checking, so they need initPenView to have run.
     */
    public PenDrawSimplifyView mPenDrawSimplifyView;
    /**
     * Null whenever the host's note key is empty; created lazily by initTrailsManage and disposed
     * when initDrawArea lays the board out again.
     */
    public TrailsManageSimplifyModule mTrailsManageModule;

    /**
     * 网格范围
     */
    protected int mDeviceWriteStartX;
    /**
     * Copied into the scene in initDrawArea only when width and height are both positive, and only
     * on the branch that recomputes the layout; calling setDeviceWriteArea after a layout with
     * unchanged device, orientation and scale has no visible effect.
     */
    protected int mDeviceWriteStartY;
    protected int mDeviceWriteWidth;
    protected int mDeviceWriteHeight;

    /**
     * 绘制区域信息类
     */
    private FrameSizeUtil mDrawAreaObject = new FrameSizeUtil();
    /**
     * Current block id; while it is null or empty the loader draws trails from every block instead
     * of filtering.
     */
    public String mTrailBlock;

    /**
     * Comes from the four-argument constructor, from a context that implements the interface, or
     * from setPenTrajectoryInterface; most methods use it without a null check.
     */
    protected PenTrajectoryInterface mPenTrajectoryInterface;

    /**
     * Set by each initPenView, so getRecordTime measures from the latest view build; dispose
     * clears it, after which getRecordTime cannot be used.
     */
    protected Date mTimeShowDate;
    /**
     * When null, saveSnapshot writes to the external storage root; the value is concatenated with
     * the file name directly, so it needs a trailing separator.
     */
    protected String mSaveSnapshotDir;

    /**
     * Root for per-note files; getNoteDataSaveDir appends the note key without adding a separator,
     * so the root must end with one.
     */
    private String mDataSaveDir;

    /**
     * When true, the next initBlockInfo skips one page-info report and resets the flag.
     */
    public boolean isPage;
    private long MYTIME = 0L;

    private SimpleDateFormat mTimeShowFormat;
    /**
     * Context for creating the child views; setPenTrajectoryInterface can replace it before
     * rebuilding them.
     */
    private Context mContext;

    /**
     * Each constructor ends in initViews, which builds the children only when an interface is
     * already known, here only if the context implements it.
     */
    public PenTrajectoryView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public PenTrajectoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public PenTrajectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    /**
     * The interface is stored before initViews, so initPenView always runs for this constructor.
     */
    public PenTrajectoryView(Context context, PenTrajectoryInterface penTrajectoryInterface) {
        super(context);
        mContext = context;
        mPenTrajectoryInterface = penTrajectoryInterface;
        initViews();
    }

    /**
     * 设置bezire曲线实时增加的数值
     */
    public void setBezierSetting(DragonSetting penSetting) {
        if (null != mPenDrawSimplifyView) {
            mPenDrawSimplifyView.setBezierSetting(penSetting);
        }
    }

    /**
     * Ignored until the drawing view exists.
     */
    public void changeTrailPath(boolean isPath){
        if(null != mPenDrawSimplifyView){
            mPenDrawSimplifyView.changeTrailPath(isPath);
        }
    }

    /**
     * Only stores the grid rectangle; it is applied on the next initDrawArea that recomputes the
     * layout.
     */
    public void setDeviceWriteArea(int X, int Y, int Width, int Height) {
        mDeviceWriteStartX = X;
        mDeviceWriteStartY = Y;
        mDeviceWriteWidth = Width;
        mDeviceWriteHeight = Height;
    }

    /**
     * Clears the completion flag and releases the module and drawing view, but keeps mFrame and
     * the cached device settings in the draw-area object; a later initDrawArea with the same
     * device, orientation and scale takes the cached branch and only reports BOARD_AREA_COMPLETE.
     */
    public void dispose() {
        mTimeShowDate = null;
        mIsDrawAreaComplete = false;
        if (null != mTrailsManageModule) {
            mTrailsManageModule.dispose();
            mTrailsManageModule = null;
        }
        if (null != mPenDrawSimplifyView) {
            mPenDrawSimplifyView.shutdown();
            mPenDrawSimplifyView = null;
        }
    }

    /**
     * Swaps the host and rebuilds the children through initPenView, which creates a new drawing
     * view if dispose had cleared the old one.
     */
    public void setPenTrajectoryInterface(final Context context, PenTrajectoryInterface penTrajectoryInterface) {
        mContext = context;
        if (mPenTrajectoryInterface != null) {
            mPenTrajectoryInterface = null;
        }
        mPenTrajectoryInterface = penTrajectoryInterface;
        initPenView();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Finger position from the previous touch event; each event moves the frame by the change
     * since then, so the first MOVE measures from the DOWN point.
     */
    private float mDownLastX = 0;
    private float mDownLastY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchWrite()) {
            float mX = event.getX();
            float mY = event.getY();
            // Frame position plus finger delta, with +.5 rounding to nearest for positive values;
            // for example frame Y 40 and a finger moving from 300 to 312 gives 40 + 12 + .5 =
            // 52.5, stored as 52.
            int selfLastY = (int) (mFrame.getY() + (mY - mDownLastY) + .5);
            int selfLastX = (int) (mFrame.getX() + (mX - mDownLastX) + .5);
            // Doubling the window offset gives the far end of the allowed pan range; with
            // windowTop -200 the frame may sit anywhere from -400 to 0.
            int maxTop = mDrawAreaObject.windowTop * 2;
            int maxLeft = mDrawAreaObject.windowLeft * 2;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //开始滑动
                    mFrame.clearAnimation();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //正在滑动
                    mFrame.setY(selfLastY);
                    mFrame.setX(selfLastX);
                    break;
                case MotionEvent.ACTION_UP:
                    //结束滑动
                    if (mDrawAreaObject.windowTop < 0) {
                        if (selfLastY < maxTop) {
                            selfLastY = maxTop;
                        } else if (selfLastY > 0) {
                            selfLastY = 0;
                        }
                    } else if (mDrawAreaObject.windowTop > 0) {
                        if (selfLastY > maxTop) {
                            selfLastY = maxTop;
                        } else if (selfLastY < 0) {
                            selfLastY = 0;
                        }
                    } else {
                        selfLastY = 0;
                    }
                    if (mDrawAreaObject.windowLeft < 0) {
                        if (selfLastX < maxLeft) {
                            selfLastX = maxLeft;
                        } else if (selfLastX > 0) {
                            selfLastX = 0;
                        }
                    } else if (mDrawAreaObject.windowLeft > 0) {
                        if (selfLastX > maxLeft) {
                            selfLastX = maxLeft;
                        } else if (selfLastX < 0) {
                            selfLastX = 0;
                        }
                    } else {
                        selfLastX = 0;
                    }

                    // Eases to the clamped position over 200 ms instead of jumping there.
                    mFrame.animate().setDuration(200)
                            .setInterpolator(new DecelerateInterpolator())
                            .y(selfLastY)
                            .x(selfLastX);
                    break;
            }
            mDownLastX = mX;
            mDownLastY = mY;
        }

        return false;
    }

    @Override
    public boolean isWrite() {
        if (getIsPhotoEdit()) {
            return false;
        }
        return mIsWrite;
    }

    @Override
    public boolean isTouchWrite() {
        return mIsTouchWrite;
    }

    @Override
    public boolean isTouchSmooth() {
        return mIsTouchSmooth;
    }

    @Override
    public String getTrailBlock() {
        return mTrailBlock;
    }

    @Override
    public FrameSizeUtil getFrameSizeObject() {
        return mDrawAreaObject;
    }

    @Override
    public TrailsEntity devicePointToTrails(DevicePoint devicePoint, int density, float weight, float isRubber, int penColor) {
        if (null != devicePoint) {
            if (devicePoint.isRoute() && weight > 0) {
                mTrailsManageModule.putTrail(devicePoint, mTrailBlock, density, weight, isRubber, penColor);
            } else {
                return mTrailsManageModule.endTrails();
            }
        }
        return null;
    }

    @Override
    public void saveTrailsEntity(TrailsEntity trailsEntity) {
        // Nothing is stored here; the host receives the finished stroke as ON_TRAILS.
        mPenTrajectoryInterface.onEvent(BoardEvent.ON_TRAILS, trailsEntity);
    }

    @Override
    public void reportPenRouteStatus(final boolean isRoute, float mX, float mY) {
        if (!isTrailsLoading) {
            mReportPenRouteStatusRunnable.isRoute = isRoute;
            mReportPenRouteStatusRunnable.x = mX;
            mReportPenRouteStatusRunnable.y = mY;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                post(mReportPenRouteStatusRunnable);
            } else {
                mReportPenRouteStatusRunnable.run();
            }
        }
    }

    @Override
    public void reportPhotoChange() {
        if (!isTrailsLoading) {
            mReportPenRouteStatusRunnable.isRoute = true;
            mReportPenRouteStatusRunnable.x = 0f;
            mReportPenRouteStatusRunnable.y = 0f;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                post(mReportPenRouteStatusRunnable);
            } else {
                mReportPenRouteStatusRunnable.run();
            }
        }
    }

    /**
     * Runs on the UI thread; it always fires PEN_DOWN or PEN_UP, and auto-scrolls only during a
     * stroke with both coordinates positive.
     */
    class ReportPenRouteStatus implements Runnable {
        boolean isRoute;
        float x, y;

        @Override
        public void run() {
            mPenTrajectoryInterface.onEvent(isRoute ? BoardEvent.PEN_DOWN : BoardEvent.PEN_UP, getTag());

            if (isRoute && x > 0 && y > 0) {
                moveBoardFrame(x, y);
            }
        }
    }

    private ReportPenRouteStatus mReportPenRouteStatusRunnable = new ReportPenRouteStatus();

    /**
     * Falls back to a context that implements the interface, such as the hosting activity; without
     * an interface no child views are built.
     */
    protected void initViews() {
        if (null == mPenTrajectoryInterface) {
            if (getContext() instanceof PenTrajectoryInterface) {
                mPenTrajectoryInterface = (PenTrajectoryInterface) getContext();
            }
        }

        if (null != mPenTrajectoryInterface) {
            initPenView();
        }
    }

    /**
     * Moving container for panning and auto-scroll; its layout size is set to the computed window
     * size, and snapshots are drawn from it.
     */
    private RelativeLayout mFrame;

    /**
     * Can be called again: it reuses an existing frame and drawing view, re-attaches the child,
     * and adds the frame to this layout only once.
     */
    private void initPenView() {
        mTimeShowDate = new Date();
        mTimeShowFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        mTimeShowFormat.setTimeZone(TimeZone.getTimeZone("GMT0"));

        if (null == mFrame) {
            mFrame = new RelativeLayout(mContext);
        }
        if (null == mPenDrawSimplifyView) {
            mPenDrawSimplifyView = new PenDrawSimplifyView(mContext, this, mPenTrajectoryInterface);
        }
        // The drawing view fills the frame, so its size follows the window size set on the frame.
        RelativeLayout.LayoutParams penViewIP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPenDrawSimplifyView.setLayoutParams(penViewIP);
        mPenDrawSimplifyView.setGravity(13);

        // Removing the children first lets a reused drawing view be added again; adding a view
        // that still has a parent throws IllegalStateException.
        mFrame.removeAllViews();
        mFrame.addView(mPenDrawSimplifyView);
        if (null == mFrame.getParent()) {
            addView(mFrame);
        }

        // WRAP_CONTENT is negative and so never equals a positive window size, which makes the
        // first initPenDrawSimplifyView always resize the frame and allocate the bitmap.
        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFrame.setLayoutParams(frameLP);
    }

    public void initDrawArea() {
        initDrawArea(null);
    }

    /**
     * Set once the view has a real size and the window has been computed; it gates beginBlock,
     * initPenDrawSimplifyView and the re-layout in setBoardScaleType, and dispose clears it.
     */
    protected boolean mIsDrawAreaComplete;


    /**
     * 展示墨迹
     *
     * @param trailsEntities
     */
    public void initDrawArea(final List<TrailsEntity> trailsEntities) {
        //已经初始化完成,并且尺寸没有发生变化
        if (mPenTrajectoryInterface.getDeviceType() == mDrawAreaObject.getDeviceType() &&
                mPenTrajectoryInterface.getIsHorizontal() == mDrawAreaObject.getIsHorizontal() &&
                mBoardScaleType == mDrawAreaObject.getScaleType()) {
            // In this cached branch the trailsEntities argument is not loaded; callers that pass
            // trails after a completed layout get only the completion event.
            mPenTrajectoryInterface.onEvent(BoardEvent.BOARD_AREA_COMPLETE, getTag());
        } else {
            //初始化配置绘制的网格区
            if (mDeviceWriteWidth > 0 && mDeviceWriteHeight > 0) {
                // The scene uses the grid from setDeviceWriteArea only when one was given;
                // otherwise FrameSizeUtil keeps its own scene values.
                mDrawAreaObject.setSceneStartX(mDeviceWriteStartX);
                mDrawAreaObject.setSceneStartY(mDeviceWriteStartY);
                mDrawAreaObject.setSceneWidth(mDeviceWriteWidth);
                mDrawAreaObject.setSceneHeight(mDeviceWriteHeight);
            }

            //自身已有宽高的情况下
            if (getWidth() > 0 && getHeight() > 0) {
                if (null == mFrame) {
                    initViews();
                }

                // Recorded before the window is computed, so the next call with unchanged settings
                // takes the cached branch.
                mDrawAreaObject.setDeviceType(mPenTrajectoryInterface.getDeviceType());
                mDrawAreaObject.setIsHorizontal(mPenTrajectoryInterface.getIsHorizontal());
                // initWindowSize derives the window rectangle (windowLeft, windowTop, windowWidth,
                // windowHeight) from this view's size and the scale type.
                mDrawAreaObject.frameHeight = getHeight();
                mDrawAreaObject.frameWidth = getWidth();
                mDrawAreaObject.initWindowSize(mBoardScaleType);

                // Must be set before initPenDrawSimplifyView, which returns false while the area
                // is incomplete.
                mIsDrawAreaComplete = true;

                boolean summary = initPenDrawSimplifyView();
                if (summary) {
                    //释放模块
                    if (null != mTrailsManageModule) {
                        // The old module was configured for the previous layout; it is dropped so
                        // the next initTrailsManage builds a fresh one from the new device and
                        // orientation.
                        mTrailsManageModule.dispose();
                        mTrailsManageModule = null;
                    }
                    mPenTrajectoryInterface.onEvent(BoardEvent.BOARD_AREA_COMPLETE, getTag());
                    if (null != trailsEntities) {
                        // A one-shot override that lets the list load below start even if another
                        // load is marked as running.
                        isInitTrailsLoading = true;
                        loadTrails(trailsEntities);
                    }
                } else {
                    mPenTrajectoryInterface.onEvent(BoardEvent.ERROR_BOARD_AREA, getTag());
                }
            } else {
                //宽高尚不可用时，按设备比例设置画布尺寸后延迟重试
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries every 100 ms until the view has both dimensions. Meanwhile, if
                        // one side is known, the drawing view is pre-sized to the device's aspect
                        // ratio; for example, a view width of 900 with a device of 300 by 400
                        // gives a height of 900 * 400 / 300 = 1200.
                        if (PenTrajectoryView.this.getHeight() != 0 || PenTrajectoryView.this.getWidth() != 0) {
                            if (mPenDrawSimplifyView != null && mPenTrajectoryInterface != null) {
                                int viewHeight = 0;
                                int viewWidth = 0;
                                int deviceHeight = (int) DevicePoint.getHeight(mPenTrajectoryInterface.getDeviceType(), mPenTrajectoryInterface.getIsHorizontal());
                                int deviceWidth = (int) DevicePoint.getWidth(mPenTrajectoryInterface.getDeviceType(), mPenTrajectoryInterface.getIsHorizontal());

                                if (PenTrajectoryView.this.getWidth() != 0) {
                                    viewWidth = PenTrajectoryView.this.getWidth();
                                    viewHeight = (int) (((double) viewWidth) * deviceHeight / deviceWidth);
                                } else if (PenTrajectoryView.this.getHeight() != 0) {
                                    viewHeight = PenTrajectoryView.this.getHeight();
                                    viewWidth = (int) (((double) viewHeight) * deviceWidth / deviceHeight);
                                }
                                mPenDrawSimplifyView.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewHeight));
                            }
                        }
                        // Called whether or not a size appeared; while either side is still zero,
                        // the call lands back in this branch and schedules another retry.
                        initDrawArea(trailsEntities);
                    }
                }, 100);
            }
        }
    }

    /**
     * Returns true when the drawing view is ready. If the frame already matches the window size,
     * only the event is sent. Otherwise the frame is resized and moved to the window's offset, and
     * the drawing view is reset and given a bitmap of the new size. A false initBitmap becomes
     * ERROR_BOARD_PEN_VIEW, and an incomplete area returns false with no event.
     */
    public boolean initPenDrawSimplifyView() {
        if (mIsDrawAreaComplete) {
            FrameLayout.LayoutParams frameLP = (FrameLayout.LayoutParams) mFrame.getLayoutParams();
            if (frameLP.width == mDrawAreaObject.windowWidth && frameLP.height == mDrawAreaObject.windowHeight) {
                mPenTrajectoryInterface.onEvent(BoardEvent.BOARD_PEN_VIEW_COMPLETE, getTag());
                return true;
            } else {
                frameLP.width = mDrawAreaObject.windowWidth;
                frameLP.height = mDrawAreaObject.windowHeight;
                mFrame.setLayoutParams(frameLP);
                mFrame.setX(mDrawAreaObject.windowLeft);
                mFrame.setY(mDrawAreaObject.windowTop);
                // dispose runs before initBitmap so the drawing view starts from a cleared state
                // at the new size.
                mPenDrawSimplifyView.dispose();
                if (mPenDrawSimplifyView.initBitmap(mDrawAreaObject.windowWidth, mDrawAreaObject.windowHeight)) {
                    mPenTrajectoryInterface.onEvent(BoardEvent.BOARD_PEN_VIEW_COMPLETE, getTag());
                    return true;
                } else {
                    mPenTrajectoryInterface.onEvent(BoardEvent.ERROR_BOARD_PEN_VIEW, getTag());
                }
            }
        }
        return false;
    }

    /**
     * Pans the frame during writing so the pen stays at least 100 px from the visible edge, on
     * each axis where the window offset is negative. For example, with windowTop -200 (range
     * -400..0), frame Y -300 and pen Y 250: 250 - 100 = 150 < 300, so the frame moves to -150 and
     * the pen shows at 100.
     */
    private void moveBoardFrame(float mX, float mY) {
        int maxTop = mDrawAreaObject.windowTop * 2;
        int maxLeft = mDrawAreaObject.windowLeft * 2;
        if (mDrawAreaObject.windowTop < 0) {
            float selfLastY = mFrame.getY();
            if (selfLastY < 0 && mY - 100 < Math.abs(selfLastY)) {
                int itemY = (int) -(mY - 100f);
                if (itemY < maxTop) {
                    itemY = maxTop;
                } else if (itemY > 0) {
                    itemY = 0;
                }
                mFrame.setY(itemY);
            } else if (selfLastY > maxTop && mY + 100f > (mDrawAreaObject.windowHeight - Math.abs(maxTop - selfLastY))) {//超出
                int itemY = (int) (mY + 100f - mDrawAreaObject.windowHeight);
                if (itemY < maxTop) {
                    itemY = maxTop;
                } else if (itemY > 0) {
                    itemY = 0;
                }
                mFrame.setY(maxTop - itemY);
            }
        }

        // Same scrolling rule on the horizontal axis, using windowLeft and windowWidth.
        if (mDrawAreaObject.windowLeft < 0) {
            float selfLastX = mFrame.getX();
            if (selfLastX < 0 && mX - 100 < Math.abs(selfLastX)) {
                int itemX = (int) -(mX - 100f);
                if (itemX < maxLeft) {
                    itemX = maxLeft;
                } else if (itemX > 0) {
                    itemX = 0;
                }
                mFrame.setX(itemX);

            } else if (selfLastX > maxLeft && mX + 100f > (mDrawAreaObject.windowWidth - Math.abs(maxLeft - selfLastX))) {//超出
                int itemX = (int) (mX + 100f - mDrawAreaObject.windowWidth);
                if (itemX < maxLeft) {
                    itemX = maxLeft;
                } else if (itemX > 0) {
                    itemX = 0;
                }
                mFrame.setX(maxLeft - itemX);
            }
        }
    }

    /**
     * Set only by initDrawArea and consumed by the first list load, which clears it.
     */
    protected boolean isInitTrailsLoading;

    //-----------------------------------初始化数据信息------------------------------------//

    /**
     * 添加笔记组件进行指令管理
     */
    public void initTrailsManage(String[] fristBlocks, String trailblock) {
        // Re-reads the host's key on every call; an empty key drops the module but leaves
        // mTrailBlock as it was.
        String noteKey = mPenTrajectoryInterface.getNoteKey();
        if (StringUtil.isEmpty(noteKey)) {
            if (null != mTrailsManageModule) {
                mTrailsManageModule.dispose();
                mTrailsManageModule = null;
            }
        } else {
            if (null == mTrailsManageModule) {
                mTrailsManageModule = new TrailsManageSimplifyModule(getContext());
            }
            // Must be set before setup, which presumably uses it while loading the note.
            mTrailsManageModule.setLoadFristblocks(loadNum);
            // Orientation and device type come from the laid-out draw area, not from the host, so
            // this must run after initDrawArea; refreshBlock passes null first blocks here.
            mTrailsManageModule.setTitle(mPenTrajectoryInterface.getNewNoteName())
                    .setIsHorizontal(mDrawAreaObject.getIsHorizontal())
                    .setDeviceType(mDrawAreaObject.getDeviceType())
                    .setUserId(mPenTrajectoryInterface.getCurrUserId())
                    .setup(noteKey)
                    .initBlock(fristBlocks)
                    .asyncSave(true);
            // A mismatch only raises ERROR_DEVICE_TYPE or ERROR_SCENE_TYPE; the module stays in
            // place.
            if (!mTrailsManageModule.checkNoteDeviceType()) {
                mPenTrajectoryInterface.onEvent(BoardEvent.ERROR_DEVICE_TYPE, getTag());
            }
            if (!mTrailsManageModule.checkNoteDirection()) {
                mPenTrajectoryInterface.onEvent(BoardEvent.ERROR_SCENE_TYPE, getTag());
            }

            // A null or empty trailblock keeps the current block; refreshBlock() relies on this to
            // reload the same page.
            if (!TextUtils.isEmpty(trailblock)) {
                mTrailBlock = trailblock;
            }
        }
    }


    /**
     * Before the first layout the type is only stored and used later; afterwards, the changed type
     * breaks the cache match in initDrawArea so the layout is recomputed.
     */
    public void setBoardScaleType(ImageView.ScaleType ScaleType) {
        if (ScaleType != mBoardScaleType) {
            mBoardScaleType = ScaleType;
            if (mIsDrawAreaComplete) {
                initDrawArea();
            }
        }
    }

    public void setBoardBackgroundColor(int color) {
        if (null != mFrame) {
            // Sets the drawing-cache colour as well as the visible background, so cache-based
            // captures of the frame use the same colour; ignored until the frame exists.
            mFrame.setDrawingCacheBackgroundColor(color);
            mFrame.setBackgroundColor(color);
            boardBgColor = color;
        }
    }

    /**
     * Forwarded only when the drawing view exists.
     */
    public void setPlaySpeed(double playSpeed) {
        if (null != mPenDrawSimplifyView) {
            mPenDrawSimplifyView.setPlaySpeed(playSpeed);
        }
    }

    public void setBoardBackgroundResource(int resId) {
        if (null != mFrame) {
            mFrame.setBackgroundResource(resId);
        }
    }

    /**
     * 在加载墨迹的时候过滤图片
     */
    private boolean mLoadIgnorePhoto;

    /**
     * When true, photo trails are skipped during loading instead of being published.
     */
    public void setLoadIgnorePhoto(boolean ignore) {
        mLoadIgnorePhoto = ignore;
    }

    public View getDrawAreaView() {
        return mFrame;
    }

    public int getDrawAreaWidth() {
        return mDrawAreaObject.windowWidth;
    }

    public int getDrawAreaHeight() {
        return mDrawAreaObject.windowHeight;
    }

    protected boolean isTrailsLoading;

    public boolean getIsTrailsLoading() {
        return isTrailsLoading;
    }


    /**
     * Reads and clears the flag, so only the first call after a block change returns true.
     */
    public boolean getIsBlockUpdate() {
        boolean itemisBlockUpdate = isBlockUpdate;
        isBlockUpdate = false;
        return itemisBlockUpdate;
    }

    protected boolean isBlockUpdate;

    public void setIsBlockUpdate(boolean isBlockUpdate) {
        this.isBlockUpdate = isBlockUpdate;
    }

    /**
     * A non-negative edit index means a photo is being edited; isWrite then refuses pen input.
     */
    public boolean getIsPhotoEdit() {
        return mEditPhotoIndex >= 0;
    }

    public boolean getIsDrawAreaComplete() {
        return mIsDrawAreaComplete;
    }

    protected boolean mIsPhotograph;

    public boolean getIsPhotograph() {
        return mIsPhotograph;
    }

    /**
     * 获取Note的Key
     *
     * @return
     */
    public String getNoteKey() {
        // The module's key can differ from the host's key; beginBlock compares the two to decide
        // whether a reload is needed.
        if (null != mTrailsManageModule) {
            return mTrailsManageModule.getNoteKey();
        }
        return null;
    }

    /**
     * 获取Note的标题
     */
    public String getNoteTitle() {
        NoteEntity noteEntity = getNoteEntity();
        if (null != noteEntity) {
            return noteEntity.getTitle();
        }
        return null;
    }

    /**
     * 获取Note的实体
     */
    public NoteEntity getNoteEntity() {
        if (null != mTrailsManageModule) {
            return mTrailsManageModule.getNoteEntity();
        }
        return null;
    }

    /**
     * 获取Block总数的实体
     */
    public int getBlockCount() {
        // 0 without a module, so page info then reads "index / 0".
        if (null != mTrailsManageModule) {
            return mTrailsManageModule.getBlockCount();
        }
        return 0;
    }

    /**
     * 获取Block位置
     */
    public int getBlockIndex() {
        // -1 when there is no module or no current block; initBlockInfo adds 1, which shows as
        // page 0.
        if (null != mTrailsManageModule && !TextUtils.isEmpty(mTrailBlock)) {
            return mTrailsManageModule.getBlockIndex(mTrailBlock);
        }
        return -1;
    }

    public String getNextBlock(String block) {
        if (null != mTrailsManageModule) {
            return mTrailsManageModule.getNextBlock(block);
        }
        return null;
    }

    /**
     * When the current block has no successor, one block is appended, and the update flag records
     * whether the append returned an id.
     */
    public String getNextBlockAndCreate(String block) {
        String nextBlock = getNextBlock(block);
        if (TextUtils.isEmpty(nextBlock) && null != mTrailsManageModule) {
            nextBlock = mTrailsManageModule.appendBlocks(1);
            isBlockUpdate = !TextUtils.isEmpty(nextBlock);
        }
        return nextBlock;
    }

    public String appendBlocks(int num) {
        // Requests above 3 return null and leave the current block unchanged; otherwise the module
        // must exist and its returned block becomes current.
        if (num > 3) {
            return null;
        }
        mTrailBlock = mTrailsManageModule.appendBlocks(num);
        return mTrailBlock;
    }


    public String getFrontBlock(String block) {
        if (null != mTrailsManageModule) {
            return mTrailsManageModule.getFrontBlock(block);
        }
        return null;
    }

    public String getFrontBlockAndCreate(String block) {
        String nextBlock = getFrontBlock(block);
        if (TextUtils.isEmpty(nextBlock) && null != mTrailsManageModule) {
            isBlockUpdate = !TextUtils.isEmpty(nextBlock);
        }
        return nextBlock;
    }

    /**
     * True disables both frame panning and device-pen drawing.
     */
    public void setIsTouchWrite(boolean isWrite) {
        mIsTouchWrite = isWrite;
    }

    public void setIsTouchSmooth(boolean isSmooth) {
        mIsTouchSmooth = isSmooth;
    }

    public void setDataSaveDir(String dir) {
        mDataSaveDir = dir;
    }

    public String getNoteDataSaveDir() {
        // With root "D/" and key "k" the candidate is "D/k/"; if that folder does not exist, the
        // bare root is returned.
        String dir = mDataSaveDir + mPenTrajectoryInterface.getNoteKey() + File.separator;
        if (FileUtils.isDirectory(dir)) {
            return dir;
        } else {
            return mDataSaveDir;
        }
    }

    //----------------------------------顶部信息栏---------------------------//

    public void setTopInfoVisibility(int visibility) {
        // Whatever visibility is passed, the host receives a null message with the view tag.
        mPenTrajectoryInterface.onMessage(null, getTag());
    }

    public void setTopInfo(final String infoText) {
        // The host decides first; only an unhandled message triggers the visibility path.
        if (!mPenTrajectoryInterface.onMessage(infoText, getTag())) {
            setTopInfoVisibility(VISIBLE);
        }
    }

    /**
     * 更新置顶区域时间戳显示
     */
    public void setTopRecordTime() {
        setTopInfoVisibility(VISIBLE);
    }

    /**
     * 获取记录开始时的时间戳
     */
    public long getRecordTime() {
        // Milliseconds since the epoch taken at the last initPenView.
        return mTimeShowDate.getTime();
    }
    //----------------------------------保存数据---------------------------//

    public void setSaveSnapshotDir(String dir) {
        mSaveSnapshotDir = dir;
    }

    /**
     * Invoked only after FileUtils.saveBitmap reports success.
     */
    public interface SaveBitmapCallback {
        public void saveSucc(String path);
    }

    private void saveSnapshot(final String path, final SaveBitmapCallback callback) {
        // requestPermissions only starts the system dialog; the save attempt below still runs in
        // the same call. When permission is missing, the context must be an Activity because of
        // the casts, which sit outside the try.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SNAPSHOT);
        }
        try {
            if (!TextUtils.isEmpty(path)) {
                View view = getDrawAreaView();
                // Saves only when the frame has been laid out at exactly the computed window size
                // and that size is positive; otherwise nothing is written and the callback is not
                // called.
                if (view.getWidth() == getDrawAreaWidth() && view.getHeight() == getDrawAreaHeight() && getDrawAreaWidth() > 0 && getDrawAreaHeight() > 0) {
                    // RGB_565 stores two bytes per pixel and no alpha channel.
                    Bitmap dbt = Bitmap.createBitmap(getDrawAreaWidth(), getDrawAreaHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(dbt);
                    view.draw(canvas);
                    // The callback must be non-null when the save succeeds.
                    if (FileUtils.saveBitmap(dbt, path)) {
                        callback.saveSucc(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createBitmap() {
        new ViewToImageUtil();
        ViewToImageUtil.generateImage((ViewGroup) getDrawAreaView(), getDrawAreaWidth(), getDrawAreaHeight(),
                new ViewToImageUtil.OnImageSavedCallback() {
                    @Override
                    public void onFinishCallback(String path) {
                    }
                });
    }

    /**
     * 保存快照
     */
    public String saveSnapshot() {
        // The name is date-based with a .jpg suffix; the path is returned even when the frame was
        // not ready and no file was written.
        String snapshotPath = (mSaveSnapshotDir == null ? FileUtils.getExternalSdCardPath() + "/" : mSaveSnapshotDir)
                + FileUtils.getDateFormatName() + ".jpg";
        saveSnapshot(snapshotPath, new SaveBitmapCallback() {
            @Override
            public void saveSucc(String path) {

            }
        });
        return snapshotPath;
    }

    public void saveBlockSnapshot(SaveBitmapCallback backcall) {
        // Saves only the block image, not the temp copy.
        saveBlockSnapshot(false, backcall);
    }

    public void saveBlockSnapshot(boolean flag, final SaveBitmapCallback backcall) {
        // Needs a module, a data root and a host note key; with flag set, the same frame is also
        // written to temp.jpg first, so the callback can fire twice.
        if (null != mTrailsManageModule && !TextUtils.isEmpty(mDataSaveDir) && !TextUtils.isEmpty(mPenTrajectoryInterface.getNoteKey())) {
            if (flag) {
                saveSnapshot(getNoteDataSaveDir() + "temp.jpg", backcall);
            }

            // The file is named after the current block id inside the note folder.
            saveSnapshot(getNoteDataSaveDir() + mTrailBlock + ".jpg", backcall);
        }
    }

    public void updateNoteIsHorizontal(boolean isHorizontal) {
        if (null != mTrailsManageModule) {
            mTrailsManageModule.updateNoteIsHorizontal(isHorizontal);
        }
    }
    //----------------------------------基础功能实现---------------------------//

    /**
     * 装载并且绘制墨迹
     */
    public void refreshBlock() {
        // Ignored while a load runs; it re-syncs the module with the host key without changing the
        // block, then reloads.
        if (isTrailsLoading) return;
        initTrailsManage(null, null);
        loadTrails();
    }

    public void refreshBlock(int blockNum) {
        if (isTrailsLoading) return;
        // A positive number is resolved through the existing module (which must be present); zero
        // or less keeps the current block.
        if (blockNum > 0) {
            mTrailBlock = mTrailsManageModule.getBlockForIndex(blockNum);
            initTrailsManage(null, mTrailBlock);
        } else {
            initTrailsManage(null, null);
        }
        loadTrails();
    }

    /**
     * 创建本次笔记
     */
    public void beginBlock() {
        // Silently does nothing before layout, during a load, or when the host has no note key.
        if (!mIsDrawAreaComplete) return;
        if (isTrailsLoading) return;

        String tempNoteKey = mPenTrajectoryInterface.getNoteKey();
        if (!TextUtils.isEmpty(tempNoteKey)) {
            // Same note and the same device type already loaded means no reload; only
            // TRAILS_COMPLETE is reported.
            if (null != mTrailsManageModule
                    && tempNoteKey.equals(mTrailsManageModule.getNoteKey())
                    && mTrailsManageModule.getNoteEntity().getDeviceType() == mPenTrajectoryInterface.getDeviceType().getValue()) {
                mPenTrajectoryInterface.onEvent(BoardEvent.TRAILS_COMPLETE, getTag());
            } else {
                refreshBlock();
            }
        }
    }

    /**
     * False when there is no current block or the module reports no start block; with a block set,
     * the module must exist.
     */
    public boolean isFirstBlock() {
        if (!TextUtils.isEmpty(mTrailBlock)) {
            String fristbloc = mTrailsManageModule.getStartBlock();
            if (!TextUtils.isEmpty(fristbloc)) {
                return mTrailBlock.equals(fristbloc);
            }
        }
        return false;
    }

    public boolean isLastBlock() {
        if (!TextUtils.isEmpty(mTrailBlock)) {
            String endbloc = mTrailsManageModule.getEndBlock();
            if (!TextUtils.isEmpty(endbloc)) {
                return mTrailBlock.equals(endbloc);
            }
        }
        return false;
    }

    public String firstBlock() {
        // Returns null while loading; otherwise the block of the returned start entity becomes
        // current.
        if (isTrailsLoading) return null;
        mTrailBlock = toBlock(mTrailsManageModule.getStartBlock()).getBlock();
        return mTrailBlock;
    }

    public String lastBlock() {
        if (isTrailsLoading) return null;
        mTrailBlock = toBlock(mTrailsManageModule.getEndBlock()).getBlock();
        return mTrailBlock;
    }

    public void setIsWrite(boolean isWrite) {
        mIsWrite = isWrite;
    }

    public String nextBlock() {
        if (isTrailsLoading) return null;
        // May append a block at the end of the note, so forward navigation never runs out while
        // the module can create blocks.
        String nextBlock = getNextBlockAndCreate(mTrailBlock);//下一页1
        if (!TextUtils.isEmpty(nextBlock)) {
            toBlock(nextBlock);//下一页2
        }
        return nextBlock;
    }

    public String frontBlock() {
        if (isTrailsLoading) return null;
        String frontBlock = getFrontBlockAndCreate(mTrailBlock);
        if (!TextUtils.isEmpty(frontBlock)) {
            toBlock(frontBlock);
        }
        return frontBlock;
    }

    /**
     * The reload started here is asynchronous, but the start entity from exeCommand is returned at
     * once. Its extra info is "front|next" with absent sides left blank; for example, front "a"
     * and no next gives "a|".
     */
    public TrailsEntity toBlock(final String block) {
        toBlockSelf(block);
        TrailsEntity start = null;
        if (null != mTrailsManageModule) {
            start = mTrailsManageModule.exeCommand(block, 2); /*查询start写入这里开始写该页内容数据;*/
            String frontblock = mTrailsManageModule.getFrontBlock(block);
            String ext = TextUtils.isEmpty(frontblock) ? "" : frontblock;
            ext += "|";
            String nextblock = mTrailsManageModule.getNextBlock(block);/*前一页、下一页内容*/
            ext += TextUtils.isEmpty(nextblock) ? "" : nextblock;
            start.setExtInfo(ext);
        }
        return start;
    }

    /**
     * 清屏
     */
    public TrailsEntity cleanScreen() {
        // Clears the local canvas first, then records the clear for the current block when a
        // module exists; the host gets ON_TRAILS_CLEAN either way.
        cleanScreenSelf();
        TrailsEntity start = null;
        if (null != mTrailsManageModule) {
            start = mTrailsManageModule.exeCommand(mTrailBlock, 10);
        }
        mPenTrajectoryInterface.onEvent(BoardEvent.ON_TRAILS_CLEAN, getTag());
        return start;
    }

    /**
     * 擦除选择区域墨迹
     */
    public TrailsEntity cleanTrail() {
        // Same local clear as cleanScreen, but recorded with a different command and without a
        // host event.
        cleanTrailSelf();
        TrailsEntity trailsEntity = null;
        if (null != mTrailsManageModule) {
            trailsEntity = mTrailsManageModule.exeCommand(mTrailBlock, 13);
        }
        return trailsEntity;
    }


    /**
     * One slot per loader flavour; each load cancels only its own running predecessor, while
     * cancel() stops all three.
     */
    protected LoadTrailsTask loadTrailsTask1;
    protected LoadTrailsTask loadTrailsTask2;
    protected LoadTrailsTask loadTrailsTask3;


    /**
     * Once items are queued, new ones join the queue to keep their order, and the head starts if
     * nothing is loading; with an empty queue the entity goes straight to loadTrails, which queues
     * it itself if busy.
     */
    protected void addLoadTrailsQueue(TrailsEntity trail) {
        if (mTrailsQueue.size() > 0) {
            mTrailsQueue.add(trail);
            if (!isTrailsLoading) {
                loadTrails(mTrailsQueue.remove(0), true);
            }
        } else {
            loadTrails(trail, true);
        }
    }


    /**
     * While loading, the entity is queued. Otherwise, type 0 is drawn by a background task, and
     * type 1 only cycles the loading and complete events. Other types are dropped without events,
     * so the queue then waits until another load completes. Non-playback loads reset the dirty
     * rectangle first.
     */
    public void loadTrails(final TrailsEntity loadTrailsEntity, boolean isPlay) {
        if (!isTrailsLoading) {
            if (!isPlay) {
                mPenDrawSimplifyView.resetDirtyRect();
            }
            switch (loadTrailsEntity.getTrailType()) {
                case 0: {
                    loadTrailsStart();
                    if (null != loadTrailsTask1 && !loadTrailsTask1.isCancelled() && loadTrailsTask1.getStatus() == AsyncTask.Status.RUNNING) {
                        loadTrailsTask1.cancel(true);
                    }
                    loadTrailsTask1 = null;
                    loadTrailsTask1 = new LoadTrailsTask(loadTrailsEntity, isPlay);
                    loadTrailsTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }
                case 1: {
                    loadTrailsStart();
                    loadTrailsComplete();
                    break;
                }
            }

        } else {
            mTrailsQueue.add(loadTrailsEntity);
        }
    }

    /**
     * Replaces the screen contents and draws without playback.
     */
    public void loadTrails(List<TrailsEntity> mTrailsList) {
        loadTrails(mTrailsList, false, false);
    }


    /**
     * Keeps the current ink and loads on top in playback mode.
     */
    public void loadTrails(List<TrailsEntity> mTrailsList, boolean isPlay) {
        loadTrails(mTrailsList, true, isPlay);
    }

    /**
     * 此处配合使用-本次控制方式的优先级最高
     */
    public void loadTrails(List<TrailsEntity> mTrailsList, boolean isAppendScreen, boolean isPlay) {
        // Unlike the single-entity loader, a list arriving during a load is dropped rather than
        // queued, unless the one-shot flag from initDrawArea is set.
        if (!isTrailsLoading || isInitTrailsLoading) {
            isInitTrailsLoading = false;
            if (!isAppendScreen) {
                // Runs before loadTrailsStart, so the PEN_UP reported by the clear is not
                // suppressed.
                cleanScreenSelf();
            }
            if (!isPlay) {
                mPenDrawSimplifyView.resetDirtyRect();
            }
            loadTrailsStart();
            if (null != loadTrailsTask2 && !loadTrailsTask2.isCancelled() && loadTrailsTask2.getStatus() == AsyncTask.Status.RUNNING) {
                loadTrailsTask2.cancel(true);
            }
            loadTrailsTask2 = null;
            loadTrailsTask2 = new LoadTrailsTask(mTrailsList, isPlay);
            loadTrailsTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The task built here carries no trails, so doInBackground draws nothing; the visible result
     * is a cleared canvas, drawCanvas, page info and the completion event.
     */
    public void loadTrails() {
        if (!isTrailsLoading) {
            cleanScreenSelf();
            mPenDrawSimplifyView.resetDirtyRect();
            loadTrailsStart();
            if (null != loadTrailsTask3 && !loadTrailsTask3.isCancelled() && loadTrailsTask3.getStatus() == AsyncTask.Status.RUNNING) {
                loadTrailsTask3.cancel(true);
            }

            loadTrailsTask3 = null;
            loadTrailsTask3 = new LoadTrailsTask();
            loadTrailsTask3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

    /**
     * Sets the loading flag, which blocks navigation, refresh and status reports until
     * loadTrailsComplete or cancel clears it.
     */
    protected void loadTrailsStart() {
        // The flag is set before the host is notified, so navigation or refresh called from the
        // TRAILS_LOADING handler is refused.
        isTrailsLoading = true;
        mPenTrajectoryInterface.onEvent(BoardEvent.TRAILS_LOADING, getTag());
    }

    protected void loadTrailsComplete() {

        // Clearing the flag before pulling from the queue lets the next single load start; each
        // completion pulls one item, so the queue drains as a chain.
        isTrailsLoading = false;
        mPenTrajectoryInterface.onEvent(BoardEvent.TRAILS_COMPLETE, getTag());
        if (null != mTrailsQueue && mTrailsQueue.size() > 0) {
            loadTrails(mTrailsQueue.remove(0), true);
        }
    }

    public void updatePager(BlockEntity block) {

    }

    private void initBlockInfo() {
        //更新页码
        if (mTrailsManageModule != null) {
            if (!isPage) {
                // For example, index 2 of 5 blocks becomes "3 / 5".
                String pageindex = (getBlockIndex() + 1) + " / " + getBlockCount();
                mPenTrajectoryInterface.onPageInfoUpdated(pageindex);
            } else {
                isPage = false;
            }
        }

    }

    /**
     * Three modes picked by constructor: no data (redraw only), one trail, or a whole list.
     */
    private class LoadTrailsTask extends AsyncTask<Void, TrailsEntity, Void> {
        TrailsEntity loadTrail = null;
        List<TrailsEntity> trailsEntities = null;
        boolean isPlay;

        LoadTrailsTask() {/*重写装载Block*/
        }

        LoadTrailsTask(TrailsEntity loadTrail, boolean isPlay) {
            this.loadTrail = loadTrail;/*逐条加载 工程加载*/
            this.isPlay = isPlay;
        }

        LoadTrailsTask(List<TrailsEntity> trailsEntities, boolean isPlay) {
            this.trailsEntities = trailsEntities;/*全部加载 回放加载*/
            this.isPlay = isPlay;
        }

        /**
         * Runs on the worker thread and draws type 0 points straight into the drawing view. Trails
         * from another block are skipped: with current block "b2", a trail from "b3" is ignored.
         * Photo trails go to onProgressUpdate unless ignored.
         */
        private void handlerTrailsEntity(TrailsEntity trail) {
            if (null != trail) {
                if (TextUtils.isEmpty(mTrailBlock) || mTrailBlock.equals(trail.getBlock())) {
                    switch (trail.getTrailType()) {
                        case 0: {
                            mPenDrawSimplifyView.drawTrailsPoint(trail, isPlay);
                            break;
                        }
                        case 1: {
                            if (!mLoadIgnorePhoto) {
                                publishProgress(trail);
                            }
                            break;
                        }
                    }

                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Cancellation is checked only between list items, and exceptions are printed and
            // swallowed so onPostExecute still runs. A cancelled task gets onCancelled instead of
            // onPostExecute, so it never clears the loading flag; the call that cancelled it owns
            // that state.
            try {
                if (null != loadTrail) {
                    handlerTrailsEntity(loadTrail);/*重写装载Block*/
                }
                if (null != trailsEntities && trailsEntities.size() > 0) {
                    /*回放加载，整页接收整页写入*/
                    for (TrailsEntity trail : trailsEntities) {
                        if (isCancelled()) {
                            break;/*加载回放取消标识位*/
                        }
                        handlerTrailsEntity(trail);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(final TrailsEntity... values) {
            if (null != values) {
                int length = values.length;
            }
        }

        @Override
        protected void onPostExecute(final Void param) {
            // If the view was disposed during the load, only the flag is cleared, with no events.
            if (null == mPenDrawSimplifyView) {
                isTrailsLoading = false;
                return;
            }
            // Non-playback loads are committed to the canvas here on the UI thread; playback loads
            // skip this step.
            if (!isPlay) {
                mPenDrawSimplifyView.drawCanvas();
                reportPenRouteStatus(false, 0, 0);
            }
            //跟新置顶内页码
            initBlockInfo();
            // Page info goes out before TRAILS_COMPLETE, so the host sees the new page number
            // first.
            loadTrailsComplete();
        }
    }


    private void trailMovePhotoView(PhotoView photoView, PhotoEntity trail) {
        if (null != trail && null != mPenDrawSimplifyView) {
            int setWidth = (int) (trail.getWidth() * mDrawAreaObject.getWindowScale());
            int setHeight = (int) (trail.getHeight() * mDrawAreaObject.getWindowScale());
            DevicePoint mDevicePoint = new DevicePoint();
            mDevicePoint.setDeviceType(mDrawAreaObject.getDeviceType());
            mDevicePoint.setIsHorizontal(mDrawAreaObject.getIsHorizontal());
            mDevicePoint.setOriginalX(trail.getX());
            mDevicePoint.setOriginalY(trail.getY());
            mDevicePoint.setWindowWidth(mDrawAreaObject.windowWidth);
            mDevicePoint.setWindowHeight(mDrawAreaObject.windowHeight);
            photoView.setRotate(trail.getRotate());
            photoView.setImageSize((int) mDevicePoint.getWindowX(), (int) mDevicePoint.getWindowY(),
                    setWidth, setHeight, mDrawAreaObject.windowWidth, mDrawAreaObject.windowHeight);

        }
    }

    protected void toBlockSelf(final String block) {
        // Without a module nothing changes; with one, the block is switched even if loadTrails
        // returns early because a load is already running.
        if (null != mTrailsManageModule) {
            mTrailBlock = block;/*开始创建block，或者开始结束创建block*/
            loadTrails();
        }
    }

    public void cleanScreenSelf() {
        cleanTrailSelf();
    }

    protected void cleanTrailSelf() {
        // Clears only the local drawing view; nothing is recorded in the module.
        mPenDrawSimplifyView.command(0x0d);
        reportPenRouteStatus(false, 0, 0);
    }

    public void drawLine(PointEntity point, DeviceType deviceType, int density) {
        DevicePoint devicePoint = new DevicePoint();

        devicePoint.setOriginalX(point.getX());
        devicePoint.setOriginalY(point.getY());
        devicePoint.setIsHorizontal(mDrawAreaObject.getIsHorizontal());
        devicePoint.setDeviceType(deviceType);
    }

    /**
     * 给中心区域使用
     *
     * @param deviceType
     * @param x
     * @param y
     * @param weight
     * @param actionType
     */
    public void drawDevicePoint(final DeviceType deviceType, final float x, final float y, int weight,
                                byte actionType) {
        // Delegates to the isEnd overload, which draws with colour 0 regardless of isEnd.
        drawDevicePoint(deviceType, x, y, weight, actionType, false);
    }

    public void drawDevicePoint(final DeviceType deviceType, final float x, final float y, int weight,
                                byte actionType, int penColor) {
        // Shared gate for every device-point entry: writing disabled, a touch device, a positive
        // rubber-shape value or touch-write mode each drop the point.
        if(!mIsWrite) return;
        if (deviceType == DeviceType.TOUCH) {
            return;
        }
        if (mPenTrajectoryInterface.getIsRubber() > 0) {
            return;
        }
        if (isTouchWrite()) {
            return;
        }
        mPenDrawSimplifyView.drawDevicePoint(deviceType, x, y, weight, actionType, penColor);
    }

    public void drawDevicePointLattice(final DeviceType deviceType, final float x, final float y, int weight, byte actionType) {
        if(!mIsWrite) return;
        if (deviceType == DeviceType.TOUCH) {
            return;
        }
        if (mPenTrajectoryInterface.getIsRubber() > 0) {
            return;
        }

        if (isTouchWrite()) {
            return;
        }


    }

    /**
     * Entry for the raw device stream; gated like the other entries, but it compares the integer
     * device id with the touch value.
     */
    public void onOutputPoint(int deviceType, float x, float y, float density, float rub, int cmd) {
        if(!mIsWrite) return;
        if (deviceType == DeviceType.TOUCH.getValue()) {
            return;
        }
        if (mPenTrajectoryInterface.getIsRubber() > 0) {
            return;
        }
        if (isTouchWrite()) {//可签字
            return;
        }

        // Collapses 49 and 33 into 17, and 48 and 32 into 16; other codes pass through unchanged.
        if ((cmd == 49) || (cmd == 33)) {/*0x31: 节点视为刚刚落笔 0x21: 节点视为刚刚落笔*/
            cmd = 17;
        } else if ((cmd == 48) || (cmd == 32)) {/*0x30: 无code、或者无，视为刚刚被子起来 0x20: 无code、或者无，视为刚刚被子起来*/
            cmd = 16;
        }
        changeEventData(deviceType, x, y, density, rub, cmd);

    }

    /**
     * Zero means no stroke is in progress; otherwise it holds the stroke's start time, reused as
     * the downTime of every MotionEvent in that stroke.
     */
    private long mDownTimer = 0;

    private void changeEventData(int deviceId, float x, float y, float density, float rub, int cmd) {
        // Positive pressure starts a stroke with ACTION_DOWN when idle and continues it with
        // ACTION_MOVE; zero pressure ends an open stroke with ACTION_UP, or when idle sends a
        // hover, or a cancel if the code marks leaving. For example, pressures 5, 7, 0, 0 give
        // DOWN, MOVE, UP, HOVER_MOVE.
        if (density > 0) {
            if (mDownTimer <= 0) {
                mDownTimer = System.currentTimeMillis();
                handlerOutputPoint(x, y, density, rub, MotionEvent.ACTION_DOWN, mDownTimer, deviceId, cmd);
            } else {
                handlerOutputPoint(x, y, density, rub, MotionEvent.ACTION_MOVE, mDownTimer, deviceId, cmd);
            }
        } else {
            if (mDownTimer <= 0) {
                handlerOutputPoint(x, y, 0, 0, DevicePoint.isLeave((byte) cmd) ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_HOVER_MOVE, System.currentTimeMillis(), deviceId, cmd);
            } else {
                drawLineEnd(x, y, density, MotionEvent.ACTION_UP, deviceId);
            }
        }
    }

    /**
     * 流程结束
     *
     * @param x
     * @param y
     * @param density    压力
     * @param actionType 动作类型
     * @param deviceId   设备ID
     */
    private void drawLineEnd(final float x, final float y, final float density, int actionType, int deviceId) {
        // The timer is reset only after the UP is sent, so that event still carries the stroke's
        // down time and the next pressure starts a new stroke.
        handlerOutputPoint(x, y, density, 0, actionType, mDownTimer, deviceId, 0);
        mDownTimer = 0;
    }

    private void handlerOutputPoint(float x, float y, float density, float rub, int actionType, long mDownTimer, int deviceId, int cmd) {
        // Negative coordinates are clamped to 0 before the event is built.
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        // The six-argument obtain carries cmd in the meta-state slot, and the device id is stored
        // as the event source; pressure and rubber value travel beside the event as arguments.
        MotionEvent event = MotionEvent.obtain(mDownTimer,
                System.currentTimeMillis(),
                actionType,
                x,
                y,
                cmd);
        event.setSource(deviceId);

        if (null != mPenDrawSimplifyView) {
            mPenDrawSimplifyView.onOutputPoint(event, density, rub);
        }
    }

    public void printPoint(DeviceType deviceType, int x, int y, int weight, byte actionType,
                           boolean showPen, boolean isEnd) {
        if(!mIsWrite) return;
        if (deviceType == DeviceType.TOUCH) {
            return;
        }
        if (mPenTrajectoryInterface.getIsRubber() > 0) {
            return;
        }
        if (isTouchWrite()) {
            return;
        }
    }

    /**
     * Draws with colour 0; isEnd does not change what is drawn.
     */
    public void drawDevicePoint(final DeviceType deviceType, final float x, final float y, int weight, byte actionType, boolean isEnd){
        if (!mIsWrite) return;
        if (deviceType == DeviceType.TOUCH) {
            return;
        }
        if (mPenTrajectoryInterface.getIsRubber() > 0) {
            return;
        }
        if (isTouchWrite()) {
            return;
        }
        mPenDrawSimplifyView.drawDevicePoint(deviceType, x, y, weight, actionType, 0);
    }
    private void drawDevicePoint(final DeviceType deviceType, float x, float y, int weight, byte actionType, boolean isEnd, boolean mIsShowPen) {
        if (!mIsWrite) return;
        if (deviceType == DeviceType.TOUCH) {
            return;
        }
        if (mPenTrajectoryInterface.getIsRubber() > 0) {
            return;
        }
        if (isTouchWrite()) {
            return;
        }
        mPenDrawSimplifyView.drawDevicePoint(deviceType, x, y, weight, actionType, 0);
    }

    /**
     * Stops any running loader in all three slots and clears the loading flag without sending
     * TRAILS_COMPLETE; the queue is left as it is until a later completion drains it.
     */
    public void cancel(boolean flag) {
        if (null != loadTrailsTask1 && !loadTrailsTask1.isCancelled() && loadTrailsTask1.getStatus() == AsyncTask.Status.RUNNING) {
            loadTrailsTask1.cancel(true);
        }
        loadTrailsTask1 = null;

        if (null != loadTrailsTask2 && !loadTrailsTask2.isCancelled() && loadTrailsTask2.getStatus() == AsyncTask.Status.RUNNING) {
            loadTrailsTask2.cancel(true);
        }
        loadTrailsTask2 = null;

        if (null != loadTrailsTask3 && !loadTrailsTask3.isCancelled() && loadTrailsTask3.getStatus() == AsyncTask.Status.RUNNING) {
            loadTrailsTask3.cancel(true);
        }
        loadTrailsTask3 = null;
        isTrailsLoading = false;
    }

    public void setPenIcon(int ResId) {
        // Ignored until the drawing view exists.
        if (null != mPenDrawSimplifyView)
            mPenDrawSimplifyView.setPenIcon(ResId);
    }

    /**
     * 设置加载前几页的页数
     *
     * @param num
     */
    public void setLoadingFristBlocks(int num) {
        // Values above 3 are ignored and the previous count is kept; the new count takes effect at
        // the next initTrailsManage.
        if (num > 3) {
            return;
        }
        loadNum = num;
    }
}
