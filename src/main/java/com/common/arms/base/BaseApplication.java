/*
 * Makes the Application a shell over AppDelegate. The delegate is made in attachBaseContext, the
 * earliest callback, and every later lifecycle call and getAppComponent goes straight to it.
 */
package com.common.arms.base;

import android.app.Application;
import android.content.Context;

import com.common.arms.base.delegate.AppDelegate;
import com.common.arms.di.component.AppComponent;

/**
 * The app's Application: hands its lifecycle to {@link AppDelegate}, which runs the ConfigModules
 * named in the manifest.
 */
public class BaseApplication extends Application implements App {
    private AppDelegate appDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appDelegate = new AppDelegate(base);
        appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        // Throws until onCreate has run, since the delegate builds the component there.
        return appDelegate.getAppComponent();
    }
}
