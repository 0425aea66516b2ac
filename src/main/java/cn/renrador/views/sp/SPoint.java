/*
 * Holds one pen or touch sample as an Android PointF, adding an action code, point type, pressure,
 * creation time and two cubic coefficient sets for the x and y axes. The static obtain factories
 * take points from a lock-guarded free list of up to 200 recycled instances, and build new ones
 * when that list is empty. recycle() puts a point back on that list. The byte-symbol constructor
 * and factory translate device action symbols through map2Action. Rendering code reads samples
 * through the RendablePoint getters and can evaluate the per-axis curves after setCubicX and
 * setCubicY.
 */
package cn.renrador.views.sp;

import android.graphics.PointF;

public class SPoint extends PointF implements RendablePoint {

    /**
     * Action codes stored in action. map2Action only yields MOVE, HOVER or UP, so DOWN arrives
     * only through the int-based constructor and factory.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_MOVE = 1;
    public static final int ACTION_UP = 2;
    public static final int ACTION_HOVER = 3; // 悬停

    public int action;
    public int pointType;
    public int presure;

    /**
     * Wall-clock milliseconds, taken from System.currentTimeMillis() when a constructor runs.
     */
    private long timeStamp;

    /**
     * Per-axis coefficient holders, filled by setCubicX/setCubicY and read by evalX/evalY.
     */
    private Cubic cubicX ;
    private Cubic cubicY ;

    public SPoint(float x, float y, int action, int pointType, int presure) {
        this.x = x;
        this.y = y;
        this.action = action;
        this.pointType = pointType;
        this.presure = presure;
        this.timeStamp = System.currentTimeMillis();
        this.cubicX = new Cubic();
        this.cubicY = new Cubic();


    }

    public SPoint(float x, float y, byte actionSymbol, int pointType, int presure) {
        this.x = x;
        this.y = y;
        this.action = map2Action(actionSymbol);
        this.pointType = pointType;
        this.presure = presure;
        this.timeStamp = System.currentTimeMillis();
        this.cubicX = new Cubic();
        this.cubicY = new Cubic();
    }

    /**
     * Pops the head of the free list under sPoolSync and copies the other point's coordinates,
     * action, type and pressure into it. Clearing flags lets the reused point be recycled again.
     * With an empty pool, a new SPoint is built from the same values.
     */
    public static SPoint obtain(SPoint other) {
        synchronized (sPoolSync) {
            SPoint record = sPool;
            if (record != null) {
                sPool = record.next;
                record.next = null;
                record.flags = 0;
                record.x = other.x;
                record.y = other.y;
                record.action = other.action;
                record.pointType = other.pointType;
                record.presure = other.presure;
                sPoolSize--;
                return record;
            }
        }
        return new SPoint(other.x, other.y, other.action, other.pointType, other.presure);
    }

    /**
     * Uses the same pooling as the copy variant, but the action comes from map2Action; for
     * example, symbol 17 gives ACTION_MOVE.
     */
    public static SPoint obtain(float x, float y, byte actionSymbol, int pointType, int presure) {
        synchronized (sPoolSync) {
            SPoint record = sPool;
            if (record != null) {
                sPool = record.next;
                record.next = null;
                record.flags = 0;
                record.x = x;
                record.y = y;
                record.action = map2Action(actionSymbol);
                record.pointType = pointType;
                record.presure = presure;
                sPoolSize--;
                return record;
            }
        }
        return new SPoint(x, y, actionSymbol, pointType, presure);
    }

    /**
     * Pool-backed variant that stores an already decoded action code unchanged.
     */
    public static SPoint obtain(float x, float y, int action, int pointType, int presure) {
        synchronized (sPoolSync) {
            SPoint record = sPool;
            if (record != null) {
                sPool = record.next;
                record.next = null;
                record.flags = 0;
                record.x = x;
                record.y = y;
                record.action = action;
                record.pointType = pointType;
                record.presure = presure;
                sPoolSize--;
                return record;
            }
        }
        return new SPoint(x, y, action, pointType, presure);
    }

    /**
     * sPool heads a singly linked free list threaded through next, and sPoolSize counts its
     * entries. Both change only while sPoolSync is held.
     */
    private static final Object sPoolSync = new Object();
    private static SPoint sPool;
    private static int sPoolSize;
    private static final int MAX_POOL_SIZE = 200;

    /** 16 -> 悬停, 17 -> 移动, 其他 -> 抬起 **/
    private static int map2Action(byte actionSymbol) {
        // Any symbol other than 16 or 17 falls back to ACTION_UP; for example, 0 and 18 both map
        // to UP.
        int action = ACTION_UP;
        switch (actionSymbol) {
            case 17:
                action = ACTION_MOVE;
                break;
            case 16:
                action = ACTION_HOVER;
                break;
        }
        return action;
    }


    /**
     * recycleUnchecked sets the flag and obtain clears it. So true means the point was recycled
     * and not yet handed out again, including when a full pool declined it.
     */
    private boolean isInUse() {
        return ((flags & FLAG_IN_USE) == FLAG_IN_USE);
    }

    /**
     * A second recycle before the next obtain returns early, so one object is never linked into
     * the free list twice.
     */
    public void recycle() {
        if (isInUse()) {
            return;
        }
        recycleUnchecked();
    }

    private static final int FLAG_IN_USE = 1 << 0;
    private int flags;
    private SPoint next;

    /**
     * Marks the point before taking the lock. When the pool already holds MAX_POOL_SIZE (200)
     * points, the object is not linked and is left for the garbage collector.
     */
    private void recycleUnchecked() {
        flags = FLAG_IN_USE;
        synchronized (sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    public void setCubicX(double a, double b, double c, double d) {
        cubicX.set(a,b,c,d);
    }

    public void setCubicY(double a, double b, double c, double d) {
        cubicY.set(a,b,c,d);
    }

    /**
     * Converts the x-axis Cubic result to float, using whatever coefficients setCubicX last
     * stored.
     */
    public float evalX(double t) {
        return (float) cubicX.eval(t);
    }

    public float evalY(double t) {
        return (float) cubicY.eval(t);
    }

    @Override
    public int getAction() {
        return action;
    }

    /**
     * Although this is an instance method, it empties the shared static pool for every caller and
     * leaves the listed points to the garbage collector.
     */
    public void release() {
        synchronized (sPoolSync) {
            sPoolSize = 0;
            sPool = null;
        }
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public int getPressure() {
        return presure;
    }

    @Override
    public int getPointType() {
        return pointType;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        return "SPoint{" + super.toString() +
                ",action=" + action +
                ", presure=" + presure + "}";
    }


}
