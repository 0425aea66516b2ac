package cn.renrador.views.sp;

/**
 * A pen point that can be rendered: position, pressure, the MotionEvent action and point type
 * it came with, and its time stamp in ms.
 */
public interface RendablePoint {
    int getAction();

    float getX();

    float getY();

    int getPressure();

    int getPointType();

    long getTimeStamp();
}
