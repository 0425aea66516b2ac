package com.common.res.player;

import android.app.Activity;

import com.common.arms.integration.AppManager;

/** Player helpers. */
public final class PUtil {
    private PUtil() {
    }

    /** Whether the activity is the app's newest open one (and not closing). */
    public static boolean isTopActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Activity top = AppManager.getAppManager().getTopActivity();
        return top == null || top == activity;
    }

    /** ms as "mm:ss" ("hh:mm:ss" from an hour). */
    public static String formatTime(long ms) {
        long s = Math.max(0, ms) / 1000;
        long h = s / 3600;
        long m = s / 60 % 60;
        s = s % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
