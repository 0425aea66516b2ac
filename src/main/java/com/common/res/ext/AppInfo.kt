/*
 * Immutable holder for one APK's path, package identity, version, label and icon.
 */
package com.common.res.ext

import android.graphics.drawable.Drawable

data class AppInfo(
    val apkPath: String,
    val packageName: String,
    val versionName: String,
    val versionCode: Long,
    val appName: String,
    val icon: Drawable
)
