package org.nornevan.main.entity

import android.graphics.drawable.Drawable

/**
 * 应用信息: one launchable app of the device (AppViewModel.getAllApp); filled field by field, so
 * every field starts null.
 */
class AppInfoEntity {
    var appName: String? = null
    var packageName: String? = null
    var appIcon: Drawable? = null
}
