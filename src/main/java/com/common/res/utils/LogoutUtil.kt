package com.common.res.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.integration.AppManager
import com.common.res.config.AppConfig

/**
 * 退出登录：clears the login data (AppConfig.clearUserData: user, token, login flag; the saved
 * account stays) and the WebView cookies, then closes every screen. The caller usually ends the
 * process next.
 */
fun appLogout() {
    AppConfig.clearUserData()
    try {
        CookieUtil.removeCookie()
    } catch (e: Throwable) {
        // The X5 cookie store may be unavailable (its core not loaded): nothing to clear then.
        e.printStackTrace()
    }
    AppManager.getAppManager().killAll()
}

/**
 * 退出登录并回到登录页 ("/login/LoginPage") in a new task.
 */
fun appLogoutToLogin() {
    appLogout()
    val application = AppManager.getAppManager().application ?: return
    ARouter.getInstance().build("/login/LoginPage")
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .navigation(application)
}
