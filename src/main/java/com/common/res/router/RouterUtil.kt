/*
 * Thin wrappers over the ARouter singleton. routerNavigation builds a path, can attach a Bundle
 * and a Context, and returns what navigation gives back. routerProvide gets an IProvider by path
 * or by type and turns exceptions into null.
 */
package com.common.res.router

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

fun routerNavigation(path: String?): Any? =
    ARouter.getInstance().build(path).navigation()

fun routerNavigation(path: String?, bundle: Bundle?): Any? =
    ARouter.getInstance().build(path).with(bundle).navigation()

fun routerNavigation(context: Context?, path: String?): Any? =
    ARouter.getInstance().build(path).navigation(context)

fun routerNavigation(context: Context?, path: String?, bundle: Bundle?): Any? =
    ARouter.getInstance().build(path).with(bundle).navigation(context)


inline fun <reified T : IProvider> routerProvide(path: String?): T? {
    // A null or empty path returns null before ARouter is called.
    if (TextUtils.isEmpty(path)) {
        return null
    }
    var service: IProvider? = null
    try {
        // A failed lookup, or a null result that fails the cast, is caught and leaves service
        // null.
        service = ARouter.getInstance().build(path).navigation() as IProvider
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return service as T?
}

inline fun <reified T : IProvider> routerProvide(): T? {
    var service: T? = null
    try {
        // Looks the service up by its interface class, so no path string is needed.
        service = ARouter.getInstance().navigation(T::class.java)

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return service
}
