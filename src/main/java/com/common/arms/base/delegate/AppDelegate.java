/*
 * Collects the ConfigModules listed in the manifest and drives them through the Application's
 * lifecycle. The constructor gathers their app, activity and fragment callbacks. onCreate lets
 * each module fill one shared GlobalConfigModule builder, builds the AppComponent from it and then
 * registers the callbacks. onTerminate undoes the activity registrations. BaseApplication must
 * call attachBaseContext before onCreate, and getAppComponent works only after onCreate.
 */
package com.common.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.arms.base.App;
import com.common.arms.di.component.AppComponent;
import com.common.arms.di.module.GlobalConfigModule;
import com.common.arms.integration.AppManager;
import com.common.arms.integration.ConfigModule;
import com.common.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the Application's work: finds the ConfigModules in the manifest, lets each add its options
 * and lifecycle callbacks, builds the {@link AppComponent} and forwards the Application's
 * lifecycle to them.
 */
public class AppDelegate implements App, AppLifecycles {
    private final List<ConfigModule> modules;
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;

    public AppDelegate(Context context) {
        // Modules come in the order the parser returns them, and every later loop keeps that
        // order, so callbacks run and options apply module by module.
        modules = new ManifestParser(context).parse();
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(context, appLifecycles);
            module.injectActivityLifecycle(context, activityLifecycles);
            module.injectFragmentLifecycle(context, fragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // This runs before onCreate, so these callbacks cannot use the AppComponent yet.
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        // AppManager is set up before any module code in this method runs.
        AppManager.getAppManager().init(application);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // All modules write into one builder, and its setters overwrite, so a later module's value
        // replaces an earlier one's. For example, two baseurl calls leave the second URL.
        for (ConfigModule module : modules) {
            module.applyOptions(application, builder);
        }
        // The component is built before the AppLifecycles' onCreate below, so those callbacks can
        // already call getAppComponent.
        appComponent = new AppComponent(application, builder.build());
        for (Application.ActivityLifecycleCallbacks lifecycle : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        // One registrar serves all fragment callbacks; with none, nothing is registered.
        if (!fragmentLifecycles.isEmpty()) {
            application.registerActivityLifecycleCallbacks(new FragmentLifecycleRegistrar());
        }
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        // Android calls onTerminate only in emulated processes, so on devices this cleanup usually
        // does not run.
        for (Application.ActivityLifecycleCallbacks lifecycle : activityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent is built in Application.onCreate");
        }
        return appComponent;
    }

    /** Puts the ConfigModules' fragment callbacks on each activity's FragmentManager. */
    private final class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only a FragmentActivity has a support FragmentManager; other activities get no
            // fragment callbacks.
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks lifecycle : fragmentLifecycles) {
                    // Passing true makes the callbacks fire for child fragments nested in this
                    // activity's fragments as well.
                    manager.registerFragmentLifecycleCallbacks(lifecycle, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
