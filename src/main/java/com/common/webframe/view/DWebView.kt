package com.common.webframe.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView

/**
 * The WebView of the H5 pages (X5; where no X5 core is installed it runs on the system WebView),
 * with the app's half of the JS bridge that DSBridge's DWebView gives (DSBridge itself is not
 * served here): the page reaches the app through the object added as window.jsApi (JsApi), and
 * the app calls the page's functions by name with callHandler.
 */
class DWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Calls the page's global function method with args, each passed as a JS string (JSON is not
     * parsed for the page): callHandler("onPhoto", "[...]") runs `onPhoto("[...]")`. A name that is
     * not a function of the page does nothing. Runs on the main thread (posted from others).
     */
    fun callHandler(method: String?, vararg args: String?) {
        if (method.isNullOrEmpty()) {
            return
        }
        val params = args.joinToString(",") { if (it == null) "null" else GSON.toJson(it) }
        val name = GSON.toJson(method)
        val script = "(function(){var f=window[$name];if(typeof f==='function'){f($params);}})()"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null)
        } else {
            post { evaluateJavascript(script, null) }
        }
    }

    companion object {
        private val GSON = Gson()
    }
}
