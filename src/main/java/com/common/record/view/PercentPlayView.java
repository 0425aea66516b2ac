/*
 * A clickable view that draws a blue ring arc over its background to show playback progress.
 * Callers pass the total length and the current position through the two setters. Each setter
 * stores its value and invalidates. onDraw turns the pair into a percentage through getPercent and
 * sweeps that share of a full circle clockwise from the top.
 */
package com.common.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放按钮：its background is the play / playing picture (set by the popups); over it a ring shows
 * how far the playing has got (current / total length, both in ms).
 */
public class PercentPlayView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long totalLength;
    private long current;

    public PercentPlayView(Context context) {
        this(context, null);
    }

    public PercentPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#1E88E5"));
        // Four density-independent pixels, converted by the screen density, so the ring looks
        // equally thick on every screen.
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setTimeTotalLength(long totalLength) {
        this.totalLength = totalLength;
        invalidate();
    }

    public void setCurrentPercent(long current) {
        this.current = current;
        invalidate();
    }

    public long getTimeTotalLength() {
        return totalLength;
    }

    /** How far the playing has got, 0..100. */
    public int getPercent() {
        // Integer division truncates, and the result is capped at 100. A total of zero or less
        // gives 0 instead of dividing by zero. Example: current 1500 and total 6000 give 150000 /
        // 6000 = 25.
        return totalLength <= 0 ? 0 : (int) Math.min(100, current * 100 / totalLength);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int percent = getPercent();
        // Nothing is drawn at 0%, which also covers a total that was never set.
        if (percent <= 0) {
            return;
        }
        float half = ringPaint.getStrokeWidth() / 2;
        // The arc bounds are inset by half the stroke width, because a stroke is centred on its
        // path and would otherwise be clipped at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise. At 25% the sweep is 360
        // * 25 / 100 = 90 degrees.
        canvas.drawArc(oval, -90, 360f * percent / 100, false, ringPaint);
    }
}
