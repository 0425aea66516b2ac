package com.nornevan.hdkt.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * A copy of a one-shot AnimationDrawable's frames that calls onAnimationEnd once the frames have
 * played (the sum of their durations after start).
 */
public abstract class MyAnimationDrawable extends AnimationDrawable {

    private final Handler finishHandler = new Handler(Looper.getMainLooper());

    public MyAnimationDrawable(AnimationDrawable animationDrawable) {
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
        setOneShot(animationDrawable.isOneShot());
    }

    @Override
    public void start() {
        super.start();
        finishHandler.removeCallbacksAndMessages(null);
        finishHandler.postDelayed(this::onAnimationEnd, totalDuration());
    }

    private int totalDuration() {
        int duration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            duration += getDuration(i);
        }
        return duration;
    }

    abstract void onAnimationEnd();
}
