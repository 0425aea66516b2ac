package cn.renrador.views.utils;

import android.view.MotionEvent;

/**
 * A drawn point as sent with BoardEvent.ON_POINT: where and how it was drawn (window
 * coordinates, action, time) and the stroke width in window pixels.
 */
public class PointAndW {
    public final float x;
    public final float y;
    public final int action;
    public final long eventTime;
    public final float width;

    public PointAndW(MotionEvent event, float width) {
        this.x = event.getX();
        this.y = event.getY();
        this.action = event.getAction();
        this.eventTime = event.getEventTime();
        this.width = width;
    }
}
