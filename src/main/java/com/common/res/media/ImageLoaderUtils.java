/*
 * Checks whether a Context leads to an Activity that is finishing or destroyed, returning false
 * only in that case.
 */
package com.common.res.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /***
     * 连接Activity，校验是否有效
     */
    public static boolean assertValidRequest(Context context) {
        // This test must come first, because an Activity is itself a ContextWrapper.
        if (context instanceof Activity){
           return !isDestroy((Activity) context);
        }else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        // Every other context counts as valid, including null or a wrapper whose base is not an
        // Activity. Only one wrapper level is unwrapped.
        return true;
    }

    /** Returns {@code true} if the supplied {@link Activity} is null, finishing or destroyed. */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
