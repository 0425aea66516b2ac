package org.nornevan.login.utils

import android.app.Activity

/**
 * The login screens' name for [com.common.res.utils.AndroidBug5497Workaround]: the content view
 * follows the soft keyboard in a full-screen activity.
 */
object AndroidBug5497Workaround {
    @JvmStatic
    fun assistActivity(activity: Activity?) {
        com.common.res.utils.AndroidBug5497Workaround.assistActivity(activity)
    }
}
