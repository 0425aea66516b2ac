package com.common.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.common.arms.base.delegate.AppLifecycles;
import com.common.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * A part of the app that configures the framework. Each implementation is named in the manifest
 * as {@code <meta-data android:name="its class" android:value="ConfigModule"/>} and is found by
 * {@link ManifestParser}.
 */
public interface ConfigModule {

    /** Adds options to the global configuration (base URL, http handler, Gson/Retrofit/OkHttp hooks). */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /** Adds callbacks that follow the Application's lifecycle. */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /** Adds callbacks that follow every Activity's lifecycle. */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** Adds callbacks that follow every Fragment's lifecycle. */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
