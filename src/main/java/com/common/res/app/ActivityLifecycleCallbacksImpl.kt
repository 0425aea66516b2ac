/*
 * Application-wide activity lifecycle callbacks that write one debug log line per step, tagged
 * with the activity's simple class name. Activities that implement BindFullScreen are made full
 * screen on creation and again on every resume. Both paths go through applyFullScreen, which sets
 * the window flag and the decor view's system UI flags.
 */
package com.common.res.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.common.res.immersionbar.BindFullScreen

/**
 * 全局 Activity 生命周期：logs each step; an activity that implements BindFullScreen is shown full
 * screen (no status bar, navigation bar hidden until swiped in).
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivityCreated")
        if (activity is BindFullScreen) {
            applyFullScreen(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivityResumed")
        if (activity is BindFullScreen) {
            // The bars come back after dialogs and focus changes, so hide them again.
            applyFullScreen(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "${activity.javaClass.simpleName} - onActivityDestroyed")
    }

    /**
     * Deprecation is suppressed because systemUiVisibility and these flags are the older system UI
     * API.
     */
    @Suppress("DEPRECATION")
    private fun applyFullScreen(activity: Activity) {
        // An activity without a window is left unchanged.
        val window = activity.window ?: return
        // FLAG_FULLSCREEN hides the status bar at the window level. The system UI flags below also
        // hide the navigation bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // This is an assignment, not an OR, so any other system UI flags on the decor view are
        // replaced. IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide
        // again by themselves.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        private const val TAG = "ActivityLifecycle"
    }
}
