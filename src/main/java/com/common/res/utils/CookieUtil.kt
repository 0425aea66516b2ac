/*
 * Writes session cookies for a URL's host into the Tencent X5 web view cookie store, and can clear
 * that store. Each write first creates the CookieSyncManager instance from the application and
 * enables cookies. It then sets the values and persists them with sync() below API 21 or flush()
 * from API 21 on. The first syncCookie reads the token, user id, term id and user from AppConfig,
 * the second writes a single pair, and removeCookie wipes everything.
 */
package com.common.res.utils

import android.os.Build
import android.text.TextUtils
import com.common.arms.integration.AppManager
import com.common.res.config.AppConfig
import com.common.res.entity.ClassEntity
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import java.net.URL

object CookieUtil {


    /**
     * Does nothing when the URL is empty or doesn't start with "http"; an exception from URL
     * parsing or the cookie calls is only printed, so the caller gets no failure signal.
     */
    fun syncCookie(url: String) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                try {
                    // Cookies are keyed by host only, so the scheme, port, path and query of the
                    // URL play no part.
                    val host = URL(url).host
                    // createInstance must run before CookieSyncManager.getInstance() is called in
                    // the sync branch on older APIs.
                    CookieSyncManager.createInstance(AppManager.getAppManager().getApplication())
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setCookie(host, "token=" + AppConfig.accessToken)
                    // The userId, termId and hybrid values are wrapped in double quotes, while the
                    // token value is not.
                    cookieManager.setCookie(host, "userId=\"" + AppConfig.userId + "\"")
                    cookieManager.setCookie(host, "termId=\"" + AppConfig.termId + "\"")
                    cookieManager.setCookie(host, "hybrid=\"true\"")
                    val user = AppConfig.user
                    if (null != user) {
                        val classEntity: ClassEntity
                        // Only the first class is kept in the user cookie
                        if (!user.classDtoList.isNullOrEmpty()) {
                            // This changes the shared AppConfig.user object in place: a user with
                            // three classes is left holding only its first class after this call.
                            classEntity = user.classDtoList?.get(0)!!
                            user.classDtoList?.clear()
                            user.classDtoList?.add(classEntity)
                        }
                        // The user is serialized after the list is trimmed, so the JSON carries at
                        // most one class.
                        cookieManager.setCookie(host, "user=" + GsonUtil.toJson(user))
                    }
                    if (Build.VERSION.SDK_INT < 21)
                        CookieSyncManager.getInstance().sync()
                    else
                        CookieManager.getInstance().flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the same URL guards, exception handling and persistence as the first overload, but
     * writes one "key=content" pair without quoting or escaping.
     */
    fun syncCookie(url: String, key: String, content: String) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                try {
                    val host = URL(url).host
                    CookieSyncManager.createInstance(AppManager.getAppManager().getApplication())
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setCookie(host, "$key=$content")
                    if (Build.VERSION.SDK_INT < 21)
                        CookieSyncManager.getInstance().sync()
                    else
                        CookieManager.getInstance().flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Removes every cookie for every host, including cookies not set by this object; unlike
     * syncCookie, this method has no try/catch.
     */
    fun removeCookie() {
        CookieSyncManager.createInstance(AppManager.getAppManager().getApplication())
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        if (Build.VERSION.SDK_INT < 21)
            CookieSyncManager.getInstance().sync()
        else
            CookieManager.getInstance().flush()
    }
}
