/*
 * Shows the time left until endTime, refreshing once a second by reposting the same Runnable on
 * the view's handler until the time passes, stop is called or the view leaves its window.
 */
package com.fenbedor.taolun.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Counts down to an end time (ms since the epoch) once a second: 剩余 d天 hh:mm:ss, then 已结束.
 */
public class TimeTextView extends AppCompatTextView {
    private long endTime;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after running was cleared exits here without reposting.
            if (!running) {
                return;
            }
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                setText("已结束");
                running = false;
                return;
            }
            long s = left / 1000;
            // Example: 90061 s left shows 剩余 1天 01:01:01, that is 1 day, 1 hour, 1 minute and 1
            // second.
            setText(String.format("剩余 %d天 %02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
            postDelayed(this, 1000);
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long endTime) {
        this.endTime = endTime;
        running = true;
        // Cancels a pending tick first so that a second setTimes does not leave two chains, each
        // posting once a second.
        removeCallbacks(tick);
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
