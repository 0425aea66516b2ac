/*
 * Tracks the activities of one Application through its lifecycle callbacks once init has run. Each
 * created activity is appended to a list and removed again when destroyed, and the resumed one is
 * kept as current until it stops. The list is guarded by locking on itself, so readers get copies
 * or single elements, and the kill methods finish activities while holding that lock. The single
 * instance is created lazily and sees nothing until it is given the Application through init.
 */
package com.common.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the Application and the open activities: the one in front (current), the newest (top),
 * and closes them by class.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked creation in getAppManager never hands a partly built instance
     * to another thread.
     */
    private static volatile AppManager sAppManager;

    private Application application;
    private final List<Activity> activityList = new ArrayList<>();
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Called by the Application: from then on every activity is tracked. */
    public AppManager init(Application application) {
        // Unregistering the previous Application's callbacks keeps a second init from delivering
        // every event twice; the list and current activity are reset because they came from the
        // earlier registration.
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        synchronized (activityList) {
            activityList.clear();
        }
        currentActivity = null;
        application.registerActivityLifecycleCallbacks(this);
        return this;
    }

    public Application getApplication() {
        return application;
    }

    /** The activity in front of the user, or null when none is. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The open activities, oldest first. */
    public List<Activity> getActivityList() {
        synchronized (activityList) {
            return new ArrayList<>(activityList);
        }
    }

    /** The newest open activity, or null. */
    public Activity getTopActivity() {
        synchronized (activityList) {
            return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    /** Finishes every open activity of this class. */
    public void killActivity(Class<?> activityClass) {
        synchronized (activityList) {
            Iterator<Activity> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                // Only the exact class matches, so subclasses of activityClass stay open. Removing
                // through the iterator avoids a ConcurrentModificationException while looping.
                if (next.getClass().equals(activityClass)) {
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /** Finishes every open activity. */
    public void killAll() {
        synchronized (activityList) {
            for (Activity activity : activityList) {
                activity.finish();
            }
            // The list is emptied at once, so the onActivityDestroyed calls that come later find
            // nothing left to remove.
            activityList.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activityList) {
            activityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Android resumes the next activity before it stops the previous one, so clearing without
        // this check would wipe the activity that has just come to the front.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }
}
