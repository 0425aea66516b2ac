/*
 * Context extensions for screen size, network state, unit conversion, resource lookup, app version
 * data, reading APK archives and choosing storage directories. Conversions read the display
 * metrics on each call. The version getters fall back to an empty version or 0 when the package
 * lookup fails, and getAppInfos runs every file of a folder through getAppInfo.
 */
package com.common.res.ext

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import java.io.File

val Context.screenWidth get() = resources.displayMetrics.widthPixels
val Context.screenHeight get() = resources.displayMetrics.heightPixels

/**
 * 网络是否已连接
 */
val Context.isNetworkAvailable: Boolean
    get() {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which maps to false.
        val networkInfo = connectivityManager.activeNetworkInfo
        // Connecting counts as available, so a link still being set up returns true.
        return networkInfo?.isConnectedOrConnecting ?: false
    }

/**
 * 像素转换
 */
fun Context.dp2px(value: Int) = (resources.displayMetrics.density * value).toInt()

/**
 * The result truncates toward zero: at density 2.75, 10.5 dp gives 28.875, returned as 28.
 */
fun Context.dp2px(value: Float) = (resources.displayMetrics.density * value).toInt()

/**
 * Uses scaledDensity, so the user's font scale is included: at 1.15, 14 sp gives 16.1, returned as
 * 16.
 */
fun Context.sp2px(value: Int) = (resources.displayMetrics.scaledDensity * value).toInt()

fun Context.sp2px(value: Float) = (resources.displayMetrics.scaledDensity * value).toInt()

/**
 * The inverse conversions return Float without rounding; for example, 30 px at density 2.0 gives
 * 15.0.
 */
fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity

fun Context.dimen2px(@DimenRes resource: Int) = resources.getDimensionPixelSize(resource)

/**
 * 资源文件获取
 */
fun Context.string(@StringRes id: Int): String = getString(id)

@Suppress("DEPRECATION")
fun Context.color(@ColorRes id: Int): Int = resources.getColor(id)

fun Context.inflateLayout(
    @LayoutRes layoutId: Int,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    return LayoutInflater.from(this).inflate(
        layoutId,
        parent,
        attachToRoot
    )
}

/**
 * 应用信息获取
 */
val Context.appVersion: String
    get() {
        var version = ""
        val context = applicationContext
        val manager = context.packageManager
        try {
            // Flag 0 asks for no extra package details; a NameNotFoundException is logged and the
            // default is kept.
            val info = manager.getPackageInfo(context.packageName, 0)
            if (info != null) {
                version = info.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

val Context.appVersionCode: Int
    get() {
        var versionCode = 0
        val context = applicationContext
        val manager = context.packageManager
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            if (info != null) {
                versionCode = info.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

val Context.packageName: String get() = packageName

/**
 * 本地 APK 信息
 */
fun Context.getAppInfo(apkPath: String): AppInfo {
    // Parses the archive file itself, not an installed package; the result is null when the file
    // cannot be parsed.
    val info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA)
    // Setting both source paths to the archive lets the package manager load the label and icon
    // from that file.
    info?.applicationInfo?.apply {
        sourceDir = apkPath
        publicSourceDir = apkPath
    }
    // The !! assertions make an unparsable file throw NullPointerException instead of returning a
    // partial AppInfo.
    return AppInfo(
        apkPath = apkPath,
        packageName = info?.packageName!!,
        versionName = info.versionName!!,
        versionCode = info.versionCode.toLong(),
        appName = packageManager.getApplicationLabel(info?.applicationInfo!!).toString(),
        icon = packageManager.getApplicationIcon(info?.applicationInfo ?: null)
    )
}

fun Context.getAppInfos(apkFolderPath: String): MutableList<AppInfo> {
    val appInfos = mutableListOf<AppInfo>()
    // Every folder entry is passed to getAppInfo, so one unparsable file makes the whole call
    // throw.
    File(apkFolderPath).listFiles().forEach {
        appInfos.add(getAppInfo(it.path))
    }
    return appInfos
}

/**
 * 获取文件保存地址
 */
val Context.filesPath: String?
    get() {
        // Uses external storage when it is mounted or built in, otherwise the internal filesDir;
        // the external path is null when getExternalFilesDir returns null.
        val cachePath: String?
        cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            this.getExternalFilesDir(null)?.path
        } else {
            this.filesDir.path
        }
        return cachePath
    }

val Context.cachePath: String?
    get() {
        val cachePath: String?
        cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            // Applies the same rule as filesPath to the cache directories.
            this.externalCacheDir?.path
        } else {
            this.cacheDir.path
        }
        return cachePath
    }
