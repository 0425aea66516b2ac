package cn.renrador.views.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.utils.FileUtils;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.view.IWhiteBoardView;

/**
 * A whiteboard for pen and touch writing (the base of RecordBoardView). The host Context
 * implements WhiteBoardInterface (pen settings and events). Layers inside a frame the size of the
 * drawing window: a photo layer (mPhotoFrame) under the ink layer (mPenDrawView, a PenDrawView);
 * a top info line above them shows messages and the recording time.
 * <p>
 * The drawing window is the board area of the host's DeviceType fitted into this view
 * (FrameSizeUtil, FIT_CENTER); it is laid out when the view gets its size, or by initDrawArea.
 * Each finished stroke is reported as BoardEvent.ON_TRAILS with its TrailsEntity.
 */
public class WhiteBoardView extends FrameLayout implements IWhiteBoardView {

    /** Request code of the storage permission request in saveSnapshot. */
    public static final int REQUEST_PERMISSION_SNAPSHOT = 16;

    public enum BoardEvent {
        BOARD_AREA_COMPLETE,
        BOARD_PEN_VIEW_COMPLETE,
        ERROR_BOARD_AREA,
        ERROR_BOARD_PEN_VIEW,
        PEN_DOWN,
        PEN_UP,
        WRITE_BAN,
        ON_TRAILS,
        ON_POINT
    }

    public interface WhiteBoardInterface {
        /** the board whose area the drawing window shows */
        DeviceType getDeviceType();

        float getPenWeight();

        int getPenColor();

        /** eraser diameter while the eraser is on, else 0 */
        float getIsRubber();

        /** eraser diameter for the pen's eraser end, else 0 */
        float getIsPenRubber();

        boolean getIsHorizontal();

        boolean getIsPressure();

        boolean onEvent(BoardEvent event, Object object);

        void onTouchOutPoint(float x, float y, int pressure, byte actionState, int keyCode);
    }

    protected WhiteBoardInterface mWhiteBoardInterface;
    protected PenDrawView mPenDrawView;
    protected PhotoView mPhotoFrame;
    protected Date mTimeShowDate;
    protected String mSaveSnapshotDir;
    protected int boardBgColor = 0;

    private final FrameSizeUtil mDrawAreaObject = new FrameSizeUtil();
    private RelativeLayout mFrame;
    private TextView mTopInfoView;
    private SimpleDateFormat mTimeShowFormat;
    private boolean mIsDrawAreaComplete;
    private boolean mIsWrite = true;
    private boolean mIsTouchWrite;
    /** the stroke being written, closed by the first point that is not on the board */
    private TrailsEntity mTrails;

    public WhiteBoardView(Context context) {
        super(context);
        initViews();
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the layers when the Context implements WhiteBoardInterface; otherwise the board
     * stays empty.
     */
    protected void initViews() {
        if (getContext() instanceof WhiteBoardInterface) {
            mWhiteBoardInterface = (WhiteBoardInterface) getContext();
        }
        mTimeShowDate = new Date(0);
        mTimeShowFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        mTimeShowFormat.setTimeZone(TimeZone.getTimeZone("GMT0"));
        if (mWhiteBoardInterface == null) {
            return;
        }

        mFrame = new RelativeLayout(getContext());
        mPhotoFrame = new PhotoView(getContext());
        mPhotoFrame.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        mFrame.addView(mPhotoFrame);
        mPenDrawView = new PenDrawView(getContext(), this, mWhiteBoardInterface);
        mPenDrawView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFrame.addView(mPenDrawView);
        addView(mFrame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTopInfoView = new TextView(getContext());
        mTopInfoView.setTextColor(Color.WHITE);
        mTopInfoView.setBackgroundColor(0x99000000);
        mTopInfoView.setPadding(16, 6, 16, 6);
        mTopInfoView.setVisibility(GONE);
        addView(mTopInfoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && mWhiteBoardInterface != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    initDrawArea();
                }
            });
        }
    }

    /**
     * Fits the host's board area into this view and sets up the ink layer at that size.
     * Reports BOARD_AREA_COMPLETE, or ERROR_BOARD_AREA when the view has no size yet.
     */
    public void initDrawArea() {
        if (mWhiteBoardInterface == null) {
            return;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            mWhiteBoardInterface.onEvent(BoardEvent.ERROR_BOARD_AREA, getTag());
            return;
        }
        mDrawAreaObject.setDeviceType(mWhiteBoardInterface.getDeviceType());
        mDrawAreaObject.setIsHorizontal(mWhiteBoardInterface.getIsHorizontal());
        mDrawAreaObject.frameWidth = getWidth();
        mDrawAreaObject.frameHeight = getHeight();
        mDrawAreaObject.initWindowSize(ImageView.ScaleType.FIT_CENTER);
        mIsDrawAreaComplete = true;
        if (initPenDrawView()) {
            mWhiteBoardInterface.onEvent(BoardEvent.BOARD_AREA_COMPLETE, getTag());
        }
    }

    /**
     * Sizes the frame to the drawing window and gives the ink layer bitmaps of that size.
     * Reports BOARD_PEN_VIEW_COMPLETE or ERROR_BOARD_PEN_VIEW; false before the area is known.
     */
    public boolean initPenDrawView() {
        if (!mIsDrawAreaComplete || mFrame == null) {
            return false;
        }
        int width = mDrawAreaObject.windowWidth;
        int height = mDrawAreaObject.windowHeight;
        FrameLayout.LayoutParams frameLP = (FrameLayout.LayoutParams) mFrame.getLayoutParams();
        frameLP.width = width;
        frameLP.height = height;
        mFrame.setLayoutParams(frameLP);
        mFrame.setX(mDrawAreaObject.windowLeft);
        mFrame.setY(mDrawAreaObject.windowTop);
        // the old bitmaps are released first: initBitmap keeps bitmaps that exist
        mPenDrawView.dispose();
        if (mPenDrawView.initBitmap(width, height)) {
            mWhiteBoardInterface.onEvent(BoardEvent.BOARD_PEN_VIEW_COMPLETE, getTag());
            return true;
        }
        mWhiteBoardInterface.onEvent(BoardEvent.ERROR_BOARD_PEN_VIEW, getTag());
        return false;
    }

    public int getDrawAreaWidth() {
        return mDrawAreaObject.windowWidth;
    }

    public int getDrawAreaHeight() {
        return mDrawAreaObject.windowHeight;
    }

    public View getDrawAreaView() {
        return mFrame;
    }

    public void setIsWrite(boolean isWrite) {
        mIsWrite = isWrite;
    }

    /** Finger writing; when off, a touch without the eraser reports WRITE_BAN. */
    public void setIsTouchWrite(boolean isTouchWrite) {
        mIsTouchWrite = isTouchWrite;
    }

    public void setBoardBackgroundColor(int color) {
        boardBgColor = color;
        if (mFrame != null) {
            mFrame.setBackgroundColor(color);
        }
    }

    public void setSaveSnapshotDir(String dir) {
        mSaveSnapshotDir = dir;
    }

    @Override
    public boolean isWrite() {
        return mIsWrite;
    }

    @Override
    public boolean isTouchWrite() {
        return mIsTouchWrite;
    }

    @Override
    public FrameSizeUtil getFrameSizeObject() {
        return mDrawAreaObject;
    }

    @Override
    public TrailsEntity devicePointToTrails(DevicePoint devicePoint, int color, float width, float speed, int duration) {
        if (devicePoint == null) {
            return null;
        }
        if (devicePoint.isRoute() && width > 0) {
            if (mTrails == null) {
                mTrails = new TrailsEntity();
                mTrails.setColor(color);
                mTrails.setTrailType(0);
                mTrails.setStartTime(System.currentTimeMillis());
                mTrails.setExtInfo(devicePoint.getDeviceType().getDeviceIdent());
            }
            PointEntity point = new PointEntity();
            point.setX(devicePoint.getOriginalX());
            point.setY(devicePoint.getOriginalY());
            point.setWidth(width);
            point.setSpeed(speed);
            point.setTime(duration);
            mTrails.addTrail(point);
            return null;
        }
        TrailsEntity done = mTrails;
        mTrails = null;
        if (done != null) {
            done.setEndTime(System.currentTimeMillis());
        }
        return done;
    }

    @Override
    public void saveTrailsEntity(TrailsEntity trailsEntity) {
        mWhiteBoardInterface.onEvent(BoardEvent.ON_TRAILS, trailsEntity);
    }

    @Override
    public void reportPenRouteStatus(final boolean isRoute, float x, float y) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    mWhiteBoardInterface.onEvent(isRoute ? BoardEvent.PEN_DOWN : BoardEvent.PEN_UP, getTag());
                }
            });
        } else {
            mWhiteBoardInterface.onEvent(isRoute ? BoardEvent.PEN_DOWN : BoardEvent.PEN_UP, getTag());
        }
    }

    /** The photo layer changed: a changed picture, reported like a pen move. */
    @Override
    public void reportPhotoChange() {
        reportPenRouteStatus(true, 0, 0);
    }

    /** Releases the ink layer's bitmaps and drawing thread; the board cannot draw afterwards. */
    public void dispose() {
        mTimeShowDate = null;
        mIsDrawAreaComplete = false;
        mTrails = null;
        if (mPenDrawView != null) {
            mPenDrawView.shutdown();
        }
    }

    //---------------------------------- top info line ---------------------------//

    public void setTopInfoVisibility(int visibility) {
        if (mTopInfoView != null) {
            mTopInfoView.setVisibility(visibility);
        }
    }

    public void setTopInfo(String infoText) {
        if (mTopInfoView != null) {
            mTopInfoView.setText(infoText);
            setTopInfoVisibility(TextUtils.isEmpty(infoText) ? GONE : VISIBLE);
        }
    }

    /** Shows mTimeShowDate as elapsed time (HH:mm:ss) in the top info line. */
    public void setTopRecordTime() {
        if (mTimeShowDate != null) {
            setTopInfo(mTimeShowFormat.format(mTimeShowDate));
        }
    }

    //---------------------------------- snapshot ---------------------------//

    /**
     * Saves the drawing window as a JPEG named by the current time in mSaveSnapshotDir (ending in
     * a separator) or external storage. Without storage permission it asks for it (request code
     * REQUEST_PERMISSION_SNAPSHOT, the Context must be an Activity) and returns null; it also
     * returns null when nothing could be written.
     */
    public String saveSnapshot() {
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getContext(),
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SNAPSHOT);
            return null;
        }
        int width = getDrawAreaWidth();
        int height = getDrawAreaHeight();
        if (mFrame == null || width <= 0 || height <= 0) {
            return null;
        }
        String path = (mSaveSnapshotDir == null ? FileUtils.getExternalSdCardPath() + "/" : mSaveSnapshotDir)
                + FileUtils.getDateFormatName() + ".jpg";
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(boardBgColor == 0 ? Color.WHITE : boardBgColor);
        mFrame.draw(canvas);
        boolean saved = FileUtils.saveBitmap(bitmap, path);
        bitmap.recycle();
        return saved ? path : null;
    }
}
