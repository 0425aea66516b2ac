package com.common.res.update

import android.app.Activity
import com.common.res.api.Api
import com.common.res.utils.showShort
import com.xuexiang.xupdate.XUpdate

/**
 * 版本更新检查 (XUpdate, set up in GlobalLifecyclesImpl with OKHttpUpdateHttpService).
 */
object UpdateUtil {

    /** Update check on the platform: GET Api.API_DOMAIN + this path, with versionCode and appKey. */
    const val UPDATE_PATH = "wisdom/app-version/check"

    /**
     * Asks the platform for a newer version; XUpdate offers it in a dialog on activity.
     * isShowTip: tell the user the check is running (for a check the user asked for).
     */
    @JvmStatic
    fun checkUpdate(activity: Activity?, isShowTip: Boolean) {
        if (activity == null || activity.isFinishing || Api.API_DOMAIN.isEmpty()) return
        if (isShowTip) {
            showShort("正在检查更新")
        }
        XUpdate.newBuild(activity)
            .updateUrl(Api.API_DOMAIN + UPDATE_PATH)
            .update()
    }
}
