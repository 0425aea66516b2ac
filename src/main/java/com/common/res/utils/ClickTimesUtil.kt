package com.common.res.utils

import android.os.SystemClock
import android.view.View

/**
 * 连续点击次数监听（隐藏入口）.
 */
object ClickTimesUtil {

    /**
     * Runs action when view is clicked times times within millis milliseconds of the first of those
     * clicks; the count then starts again. This sets the view's click listener.
     */
    @JvmStatic
    fun setClickTimes(view: View?, times: Int, millis: Long, action: () -> Unit) {
        val hits = LongArray(times.coerceAtLeast(1))
        view?.setOnClickListener {
            // Keep the times of the last `times` clicks; the oldest is at index 0.
            System.arraycopy(hits, 1, hits, 0, hits.size - 1)
            hits[hits.size - 1] = SystemClock.uptimeMillis()
            if (hits[0] > 0 && hits[hits.size - 1] - hits[0] <= millis) {
                hits.fill(0)
                action()
            }
        }
    }
}
