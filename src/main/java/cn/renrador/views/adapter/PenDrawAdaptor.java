package cn.renrador.views.adapter;

import cn.renrador.model.DevicePoint;
import cn.renrador.views.sp.Cubic;

/**
 * Smooths one stroke at a time from board points (used by PenDataUtil for stored and offline
 * strokes). State is static: initPoints starts a stroke, each to*AndPredict call adds a point, and
 * getLinesAndPredict ends it.
 * <p>
 * Results share one buffer: [0] holds the index just past the last used float, then groups of
 * x, y, width, speed follow from index 1. Each to*AndPredict call rewrites the buffer from index
 * 1: the points made final by the new point (width > 0), then the new point itself as a
 * prediction (width < 0, to be replaced by the next call). getLinesAndPredict appends after the
 * last result: the stroke's final point, then a group of width 0 that marks the end.
 * <p>
 * Smoothing: each final point is the midpoint of two consecutive input points, so the drawn line
 * follows the quadratic curve through the midpoints. toTrailsAndPredict takes the width from the
 * pressure (max 1023) and eases it; toLinesAndPredict keeps the pen width.
 */
public class PenDrawAdaptor {

    private static final int GROUP = 4;
    /** share of the pen width kept at zero pressure */
    private static final float MIN_PRESSURE_WIDTH = 0.3f;
    /** how far the width moves toward its target per point */
    private static final float WIDTH_EASE = 0.5f;
    /** spline samples per segment */
    private static final int SPLINE_STEPS = 4;

    private static float[] sBuffer = new float[1 + GROUP * 8];
    private static boolean sStarted;
    private static float sPenWidth;
    private static float sLastX, sLastY, sLastW;
    private static long sLastTime;
    private static float sLastSpeed;
    private static boolean sFirstPending;

    public static synchronized void initPoints(float x, float y, float penWidth, int pressure) {
        sStarted = true;
        sPenWidth = penWidth;
        sLastX = x;
        sLastY = y;
        sLastW = pressure > 0 ? pressureWidth(pressure) : penWidth;
        sLastTime = System.nanoTime();
        sLastSpeed = 0;
        sBuffer[0] = 1;
        // the first point comes out, final, with the next call's result
        sFirstPending = true;
    }

    public static synchronized float[] toTrailsAndPredict(float x, float y, int pressure) {
        return next(x, y, pressureWidth(pressure));
    }

    public static synchronized float[] toLinesAndPredict(float x, float y, int pressure) {
        return next(x, y, sStarted ? sPenWidth : 1f);
    }

    /** Ends the stroke: appends its last point and the end mark after the previous result. */
    public static synchronized float[] getLinesAndPredict() {
        if (!sStarted) {
            sBuffer[0] = 1;
            put(0, 0, 0, 0);
            return sBuffer;
        }
        if (sBuffer[0] < 1) {
            sBuffer[0] = 1;
        }
        put(sLastX, sLastY, sLastW, sLastSpeed);
        put(sLastX, sLastY, 0, 0);
        sStarted = false;
        return sBuffer;
    }

    private static float[] next(float x, float y, float targetWidth) {
        if (!sStarted) {
            // no initPoints: this point starts the stroke
            initPoints(x, y, targetWidth, 0);
            sFirstPending = false;
            put(x, y, targetWidth, 0);
            put(x, y, -targetWidth, 0);
            return sBuffer;
        }
        long now = System.nanoTime();
        float dx = x - sLastX, dy = y - sLastY;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float ms = Math.max(1f, (now - sLastTime) / 1e6f);
        float v = sPenWidth > 0 ? dist / ms / sPenWidth : 0;
        float speed = v / (1 + v);
        float width = sLastW + (targetWidth - sLastW) * WIDTH_EASE;

        sBuffer[0] = 1;
        if (sFirstPending) {
            put(sLastX, sLastY, sLastW, 0);
            sFirstPending = false;
        }
        put((sLastX + x) / 2, (sLastY + y) / 2, (sLastW + width) / 2, speed);
        put(x, y, -width, speed);

        sLastX = x;
        sLastY = y;
        sLastW = width;
        sLastTime = now;
        sLastSpeed = speed;
        return sBuffer;
    }

    private static float pressureWidth(int pressure) {
        float p = Math.max(0f, Math.min(1f, pressure / (float) DevicePoint.MAX_PRESSURE));
        float w = sPenWidth > 0 ? sPenWidth : 1f;
        return w * (MIN_PRESSURE_WIDTH + (1 - MIN_PRESSURE_WIDTH) * p);
    }

    private static void put(float x, float y, float w, float speed) {
        int at = (int) sBuffer[0];
        if (at + GROUP > sBuffer.length) {
            float[] bigger = new float[sBuffer.length * 2];
            System.arraycopy(sBuffer, 0, bigger, 0, sBuffer.length);
            sBuffer = bigger;
        }
        sBuffer[at] = x;
        sBuffer[at + 1] = y;
        sBuffer[at + 2] = w;
        sBuffer[at + 3] = speed;
        sBuffer[0] = at + GROUP;
    }

    /**
     * Catmull-Rom spline through the (x, y) pairs: SPLINE_STEPS pairs per segment, ending on the
     * last input point. Fewer than 2 points come back unchanged.
     */
    public static float[] toSpline(float[] points) {
        if (points == null || points.length < 4) {
            return points;
        }
        int n = points.length / 2;
        float[] out = new float[((n - 1) * SPLINE_STEPS + 1) * 2];
        Cubic cx = new Cubic();
        Cubic cy = new Cubic();
        int k = 0;
        for (int i = 0; i < n - 1; i++) {
            int i0 = Math.max(0, i - 1), i2 = i + 1, i3 = Math.min(n - 1, i + 2);
            setCatmullRom(cx, points[i0 * 2], points[i * 2], points[i2 * 2], points[i3 * 2]);
            setCatmullRom(cy, points[i0 * 2 + 1], points[i * 2 + 1], points[i2 * 2 + 1], points[i3 * 2 + 1]);
            for (int s = 0; s < SPLINE_STEPS; s++) {
                double t = s / (double) SPLINE_STEPS;
                out[k++] = (float) cx.eval(t);
                out[k++] = (float) cy.eval(t);
            }
        }
        out[k++] = points[(n - 1) * 2];
        out[k] = points[(n - 1) * 2 + 1];
        return out;
    }

    private static void setCatmullRom(Cubic c, double p0, double p1, double p2, double p3) {
        c.set(p1,
                0.5 * (p2 - p0),
                0.5 * (2 * p0 - 5 * p1 + 4 * p2 - p3),
                0.5 * (-p0 + 3 * p1 - 3 * p2 + p3));
    }
}
