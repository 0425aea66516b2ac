/* Stand-in for the SmartShow library (not served here): keeps the Application for the toasts. */
package com.coder.zzq.smartshow.core;

import android.app.Application;
import android.content.Context;

public final class SmartShow {
    private static Application application;

    private SmartShow() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The Application given to init, or null before it. */
    public static Context getContext() {
        return application;
    }
}
