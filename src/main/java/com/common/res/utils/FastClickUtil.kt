package com.common.res.utils

object FastClickUtil {

    private const val MIN_CLICK_DELAY_TIME = 500

    private var lastClickTime: Long = 0

    /**
     * True when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call.
     */
    val isFastClick: Boolean
        get() {
            var flag = true
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                flag = false
            }
            lastClickTime = currentTime
            return flag
        }
}
