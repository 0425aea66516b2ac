package com.common.res.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/**
 * WebView 复用池：question pages show many small WebViews, so released ones are kept (up to
 * MAX_POOL) and handed out again instead of being built anew.
 */
object WebViewManager {
    private const val MAX_POOL = 4
    private val pool = ArrayList<WebView>()

    /**
     * A WebView for context: a pooled one switched to context, or a new one. Its context is a
     * MutableContextWrapper, so it can move between screens.
     */
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun obtain(context: Context): WebView {
        val webView = synchronized(pool) { pool.removeLastOrNull() }
        if (webView != null) {
            (webView.context as MutableContextWrapper).baseContext = context
            return webView
        }
        return WebView(MutableContextWrapper(context)).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    /**
     * Releases every WebView under view (a screen's root view when it goes away): each is taken out
     * of its parent, cleared and pooled, or destroyed when the pool is full.
     */
    @JvmStatic
    fun resetWvs(view: View?) {
        if (view == null) return
        val found = ArrayList<WebView>()
        collect(view, found)
        found.forEach { recycle(it) }
    }

    private fun collect(view: View, out: MutableList<WebView>) {
        if (view is WebView) {
            out.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collect(view.getChildAt(i), out)
            }
        }
    }

    private fun recycle(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeJavascriptInterface("jsApi")
        webView.loadUrl("about:blank")
        webView.clearHistory()
        val context = webView.context
        val pooled = context is MutableContextWrapper && synchronized(pool) {
            if (pool.size < MAX_POOL && !pool.contains(webView)) {
                // Hold the application, not the screen that is going away.
                context.baseContext = context.applicationContext
                pool.add(webView)
                true
            } else {
                false
            }
        }
        if (!pooled) {
            webView.destroy()
        }
    }
}
