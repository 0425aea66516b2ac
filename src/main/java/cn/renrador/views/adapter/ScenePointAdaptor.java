package cn.renrador.views.adapter;

import android.os.SystemClock;
import android.view.MotionEvent;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;

/**
 * Live stroke smoother between raw points (pen board or touch) and a drawing view. Points go in
 * through in(); smoothed points come out as MotionEvents (DOWN, MOVE, then UP, or CANCEL when the
 * pen left the board; HOVER_MOVE with width 0 while the pen hovers) to the callback, in the same
 * coordinates they came in, with the stroke width and a speed in [0, 1). The event's source is
 * the DeviceType value and its meta state the raw state byte.
 * <p>
 * Settings: pointDelay (0..1) is how far each output point lags behind its input; pointRate
 * output points per input point; pointDamping (0..1) how slowly the width follows its target;
 * penWidth the full width; startGain the share of it a stroke starts with (isFilterStart);
 * pointSpeedLow the narrowest share fast strokes get (no pressure); endWidth and widthDecrease
 * the tapering tail at pen up; pointFilterGap the smallest move taken; isFilterFly drops single
 * jumps of more than FLY_FACTOR pen widths.
 */
public class ScenePointAdaptor {

    public interface OnOutputCallback {
        void onOutputPoint(MotionEvent event, float penWidth, float speedScale);
    }

    private static final float FLY_FACTOR = 100f;
    private static final float FLY_MIN = 200f;
    private static final int MAX_TAIL_POINTS = 8;

    private OnOutputCallback mCallback;

    private float mPointRate = 1f;
    private float mPointDelay;
    private float mEndWidth;
    private float mWidthDecrease = 1f;
    private float mPointDamping;
    private float mPenWidth = 1f;
    private float mStartGain = 1f;
    private float mPointSpeedLow;
    private float mPointFilterGap;
    private boolean mIsFilterFly;
    private boolean mIsFilterStart;
    private DeviceType mDeviceType = DeviceType.TOUCH;
    private boolean mIsPressure;
    /** orientation of the incoming points; smoothing works the same either way */
    private boolean mIsHorizontal;

    private boolean mInStroke;
    private long mDownTime;
    private long mLastSampleTime;
    private float mRawX, mRawY;
    private float mX, mY, mWidth, mSpeed;

    public ScenePointAdaptor(OnOutputCallback callback) {
        mCallback = callback;
    }

    public void in(float x, float y, int pressure, byte state) {
        in(x, y, pressure, state, 0);
    }

    /**
     * @param outTime the sample's time in ms from the device, when it sends one (> 0); it is used
     *                for the speed instead of the arrival time
     */
    public void in(float x, float y, int pressure, byte state, int outTime) {
        if (mCallback == null) {
            return;
        }
        long sampleTime = outTime > 0 ? outTime : SystemClock.uptimeMillis();
        boolean route = DevicePoint.isRoute(state) && (pressure > 0 || !mIsPressure);
        if (route) {
            if (!mInStroke) {
                startStroke(x, y, pressure, state, sampleTime);
            } else {
                moveStroke(x, y, pressure, state, sampleTime);
            }
        } else if (mInStroke) {
            endStroke(state);
        } else {
            emit(MotionEvent.ACTION_HOVER_MOVE, x, y, 0, 0, state);
        }
    }

    private void startStroke(float x, float y, int pressure, byte state, long sampleTime) {
        mInStroke = true;
        mDownTime = SystemClock.uptimeMillis();
        mLastSampleTime = sampleTime;
        mRawX = mX = x;
        mRawY = mY = y;
        mSpeed = 0;
        float target = targetWidth(pressure, 0);
        mWidth = mIsFilterStart && mStartGain > 0 ? target * Math.min(1f, mStartGain) : target;
        emit(MotionEvent.ACTION_DOWN, mX, mY, mWidth, 0, state);
    }

    private void moveStroke(float x, float y, int pressure, byte state, long sampleTime) {
        float dx = x - mRawX, dy = y - mRawY;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        if (mIsFilterFly && dist > Math.max(FLY_MIN, FLY_FACTOR * mPenWidth)) {
            return;
        }
        if (mPointFilterGap > 0 && dist < mPointFilterGap) {
            return;
        }
        long dt = Math.max(1, sampleTime - mLastSampleTime);
        float v = mPenWidth > 0 ? dist / dt / mPenWidth : 0;
        mSpeed = v / (1 + v);
        mLastSampleTime = sampleTime;
        mRawX = x;
        mRawY = y;

        float target = targetWidth(pressure, mSpeed);
        float follow = 1f - clamp(mPointDamping, 0f, 0.95f);
        float newWidth = mWidth + (target - mWidth) * follow;
        float keep = 1f - clamp(mPointDelay, 0f, 0.95f);
        float newX = mX + (x - mX) * keep;
        float newY = mY + (y - mY) * keep;

        int steps = Math.max(1, Math.round(mPointRate));
        float fromX = mX, fromY = mY, fromW = mWidth;
        for (int i = 1; i <= steps; i++) {
            float t = i / (float) steps;
            mX = fromX + (newX - fromX) * t;
            mY = fromY + (newY - fromY) * t;
            mWidth = fromW + (newWidth - fromW) * t;
            emit(MotionEvent.ACTION_MOVE, mX, mY, mWidth, mSpeed, state);
        }
    }

    private void endStroke(byte state) {
        // the tail closes the lag to the last raw point while the width tapers to endWidth
        float keep = 1f - clamp(mPointDelay, 0f, 0.95f);
        float endWidth = mEndWidth > 0 ? Math.min(mEndWidth, mWidth) : mWidth;
        float decrease = mWidthDecrease > 0 && mWidthDecrease < 1 ? mWidthDecrease : 1f;
        for (int i = 0; i < MAX_TAIL_POINTS; i++) {
            float dx = mRawX - mX, dy = mRawY - mY;
            if (dx * dx + dy * dy < 0.25f) {
                break;
            }
            mX += dx * keep;
            mY += dy * keep;
            mWidth = Math.max(endWidth, mWidth * decrease);
            emit(MotionEvent.ACTION_MOVE, mX, mY, mWidth, mSpeed, (byte) 0x11);
        }
        mInStroke = false;
        emit(DevicePoint.isLeave(state) ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP,
                mRawX, mRawY, Math.max(endWidth, 0.0001f), mSpeed, state);
    }

    private float targetWidth(int pressure, float speed) {
        if (mIsPressure) {
            float p = clamp(pressure / (float) DevicePoint.MAX_PRESSURE, 0.1f, 1f);
            return mPenWidth * p;
        }
        if (mPointSpeedLow > 0 && mPointSpeedLow < 1) {
            return mPenWidth * Math.max(mPointSpeedLow, 1f - speed);
        }
        return mPenWidth;
    }

    private void emit(int action, float x, float y, float width, float speed, byte state) {
        if (mCallback == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(mInStroke || action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_CANCEL ? mDownTime : now,
                now, action, x, y, state);
        event.setSource(mDeviceType.getValue());
        mCallback.onOutputPoint(event, width, speed);
        event.recycle();
    }

    private static float clamp(float v, float min, float max) {
        return v < min ? min : (v > max ? max : v);
    }

    /**
     * Fills a stroke of (x, y, width) triples with dots: between two points, dots no further
     * apart than half of halfWidth (at least 1), widths blended. Returns (x, y, width) triples.
     */
    public float[] toPoints(float[] points, float halfWidth) {
        if (points == null || points.length < 3) {
            return points;
        }
        float step = Math.max(1f, halfWidth / 2f);
        int n = points.length / 3;
        float[] out = new float[64 * 3];
        int k = 0;
        for (int i = 0; i < n; i++) {
            float x = points[i * 3], y = points[i * 3 + 1], w = points[i * 3 + 2];
            if (i > 0) {
                float px = points[(i - 1) * 3], py = points[(i - 1) * 3 + 1], pw = points[(i - 1) * 3 + 2];
                float dx = x - px, dy = y - py;
                int count = (int) (Math.sqrt(dx * dx + dy * dy) / step);
                for (int s = 1; s <= count; s++) {
                    float t = s / (float) (count + 1);
                    if (k + 3 > out.length) {
                        out = grow(out);
                    }
                    out[k++] = px + dx * t;
                    out[k++] = py + dy * t;
                    out[k++] = pw + (w - pw) * t;
                }
            }
            if (k + 3 > out.length) {
                out = grow(out);
            }
            out[k++] = x;
            out[k++] = y;
            out[k++] = w;
        }
        float[] result = new float[k];
        System.arraycopy(out, 0, result, 0, k);
        return result;
    }

    private static float[] grow(float[] a) {
        float[] b = new float[a.length * 2];
        System.arraycopy(a, 0, b, 0, a.length);
        return b;
    }

    /** Spline through (x, y) pairs, see PenDrawAdaptor.toSpline. */
    public float[] toSpline(float[] points) {
        return PenDrawAdaptor.toSpline(points);
    }

    public void destroy() {
        mCallback = null;
        mInStroke = false;
    }

    public void setPointRate(float pointRate) {
        mPointRate = pointRate;
    }

    public void setPointDelay(float pointDelay) {
        mPointDelay = pointDelay;
    }

    public void setEndWidth(float endWidth) {
        mEndWidth = endWidth;
    }

    public void setWidthDecrease(float widthDecrease) {
        mWidthDecrease = widthDecrease;
    }

    public void setPointDamping(float pointDamping) {
        mPointDamping = pointDamping;
    }

    public void setPenWidth(float penWidth) {
        mPenWidth = penWidth;
    }

    public void setStartGain(float startGain) {
        mStartGain = startGain;
    }

    public void setPointSpeedLow(float pointSpeedLow) {
        mPointSpeedLow = pointSpeedLow;
    }

    public void setPointFilterGap(float pointFilterGap) {
        mPointFilterGap = pointFilterGap;
    }

    public void setIsFilterFly(boolean isFilterFly) {
        mIsFilterFly = isFilterFly;
    }

    public void setIsFilterStart(boolean isFilterStart) {
        mIsFilterStart = isFilterStart;
    }

    public void setDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType == null ? DeviceType.TOUCH : deviceType;
    }

    public void setIsPressure(boolean isPressure) {
        mIsPressure = isPressure;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        mIsHorizontal = isHorizontal;
    }
}
