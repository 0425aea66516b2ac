package com.common.arms.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** Whether the screen is in portrait orientation now. */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
