/*
 * Declares hooks for the Application lifecycle: base-context attachment, then creation and
 * termination, each receiving the Context or Application.
 */
package com.common.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * @Description : Application lifecycle called back interface
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
