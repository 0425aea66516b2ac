/*
 * Draws the time text centred in the view, with eight vertical bars mirrored on each side of it.
 * While running, a runnable on the view's handler advances a frame counter and redraws every 120
 * ms, and each frame sets the bar heights from a sine of frame and bar index. When stopped, the
 * bars sit at a fixed low level.
 */
package com.common.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音 / 播放时的声波：the time text in the middle ("00:00", "00:03/00:10") with bars on both sides
 * that move while recording or playing (startRecord / stopRecord). setText may be called from any
 * thread (the record timer ticks on its own thread).
 */
public class LineWaveVoiceView extends View {
    private static final int BARS = 8;
    private static final long FRAME_MS = 120;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Volatile because setText may write it from other threads while onDraw reads it on the UI
     * thread; onDraw copies it once per frame.
     */
    private volatile String text = "00:00";
    private boolean running;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            frame++;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#1E88E5"));
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        postInvalidate();
    }

    public String getText() {
        return text;
    }

    public boolean isRecording() {
        return running;
    }

    public void startRecord() {
        if (running) {
            return;
        }
        running = true;
        // Clearing pending ticks first keeps a single tick chain, so the animation does not speed
        // up.
        removeCallbacks(tick);
        post(tick);
    }

    public void stopRecord() {
        running = false;
        removeCallbacks(tick);
        frame = 0;
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        String t = text;
        float textWidth = textPaint.measureText(t);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the text vertically.
        canvas.drawText(t, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float gap = linePaint.getStrokeWidth() * 3;
        float maxHalf = getHeight() / 2f * 0.8f;
        for (int i = 0; i < BARS; i++) {
            // Running levels range from 0.3 to 1.0. For example, at frame 0, bar 0 gives sin 0 = 0
            // and level 0.3, while bar 1 gives |sin 1.02| ≈ 0.85 and level ≈ 0.9.
            float level = running ? (float) (0.3 + 0.7 * Math.abs(Math.sin((frame + i * 1.7) * 0.6))) : 0.15f;
            // Half heights never drop below the stroke width, so even a view of zero height shows
            // short bars.
            float half = Math.max(linePaint.getStrokeWidth(), maxHalf * level);
            // At density 1 the stroke is 3 px and the gap 9 px, so bar 0 sits 13.5 px beyond the
            // text's edge and each later bar 9 px further out.
            float offset = textWidth / 2 + gap * (i + 1.5f);
            canvas.drawLine(cx - offset, cy - half, cx - offset, cy + half, linePaint);
            canvas.drawLine(cx + offset, cy - half, cx + offset, cy + half, linePaint);
        }
    }
}
