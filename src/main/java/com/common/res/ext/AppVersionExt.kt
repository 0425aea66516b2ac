package com.common.res.ext

import android.content.Context

/**
 * The app's versionName from the package manager ("" when it can't be read).
 */
fun Context.getAppVersion(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}
