/*
 * Fragment lifecycle callbacks that log each step with the fragment's simple class name. For
 * fragments that implement BindFullScreen, the full-screen state follows the resume/pause pair.
 * onFragmentResumed sets the window flag and the immersive system UI flags on the host activity's
 * window. onFragmentPaused clears exactly those, so the activity gets its normal bars back once
 * such a fragment leaves the foreground.
 */
package com.common.res.app

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.common.res.immersionbar.BindFullScreen

/**
 * 全局 Fragment 生命周期：logs each step; while a fragment that implements BindFullScreen is
 * resumed, its activity is shown full screen.
 */
class FragmentLifecycleCallbacksImpl : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentAttached")
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentCreated")
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentViewCreated")
    }

    @Suppress("DEPRECATION")
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentResumed")
        if (f is BindFullScreen) {
            // A fragment with no activity, or an activity with no window, is skipped.
            val window = f.activity?.window ?: return
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Overwrites the decor view's flags rather than adding to them.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    @Suppress("DEPRECATION")
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentPaused")
        if (f is BindFullScreen) {
            val window = f.activity?.window ?: return
            // Clears the window flag no matter who set it. An activity that implements
            // BindFullScreen gets it back from ActivityLifecycleCallbacksImpl on its next resume.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // ANDing with the inverted mask removes only these three bits and keeps every other
            // system UI flag as it was.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentViewDestroyed")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentDestroyed")
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        Log.d(TAG, "${f.javaClass.simpleName} - onFragmentDetached")
    }

    companion object {
        private const val TAG = "FragmentLifecycle"
    }
}
