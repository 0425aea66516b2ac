package org.nornevan.weike.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Shows question HTML (stem with options, answer, analysis) in the micro-lesson player's drawer:
 * either a page of the server ([setUrl]) or HTML the player put together ([setData]). The second
 * argument is the text size in percent of the normal size (100: as is).
 */
class MathJaxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
    }

    /** Loads the page at url; a null or empty url leaves the view as it is. */
    fun setUrl(url: String?, textZoom: Int) {
        if (url.isNullOrEmpty()) return
        settings.textZoom = textZoom
        loadUrl(url)
    }

    /** Shows the HTML fragment in a page of its own (UTF-8). */
    fun setData(html: String, textZoom: Int) {
        settings.textZoom = textZoom
        loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"></head><body>$html</body></html>",
            "text/html", "utf-8", null)
    }
}
