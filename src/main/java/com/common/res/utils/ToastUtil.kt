package com.common.res.utils

import androidx.annotation.StringRes
import com.coder.zzq.smartshow.core.SmartShow
import com.coder.zzq.smartshow.toast.SmartToast
import com.common.arms.integration.AppManager

/**
 * 短时提示，from any thread. Null or empty text shows nothing.
 */
fun showShort(message: String?) {
    SmartToast.classic().show(message)
}

/**
 * 短时提示，text from a string resource of the app.
 */
fun showShort(@StringRes resId: Int) {
    val context = SmartShow.getContext() ?: AppManager.getAppManager().application ?: return
    showShort(context.getString(resId))
}
