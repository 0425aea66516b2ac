/*
 * Looks up strings and converts dp to pixels through the application context of the top activity
 * that AppManager tracks; getScreenWidth uses the context passed in instead.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.common.arms.integration.AppManager;

/**
 * Resources and sizes of the running app.
 */
public class UIUtils {
    private static Context context() {
        return AppManager.getAppManager().getTopActivity().getApplicationContext();
    }

    public static String getString(int id) {
        return context().getString(id);
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so
        // 5.
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
