/*
 * A layout that hosts a WebView obtained from WebViewManager and shows question content given as a
 * URL or as an HTML string. When each page finishes, four injected scripts reformat paragraphs,
 * images and tables and make images clickable, then an optional listener is notified. An image tap
 * calls back into picturePreview through the "jsApi" bridge, which writes inline PNG data to a
 * JPEG file if needed and opens the picture preview on the current activity. Load errors on the
 * remembered main URL are retried after a delay, up to a counter.
 */
package com.common.res.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.common.arms.integration.AppManager
import com.common.res.media.MediaHelper
import com.common.res.utils.WebViewManager
import java.io.FileOutputStream
import java.io.IOException

class QuesWebView:LinearLayout {

    constructor(context: Context):super(context){init()}
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){init()}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){init()}

    /**
     * Registering this object as "jsApi" is what lets the script from addImgClick reach
     * picturePreview. The WebView client must be set here, before any load, so that onPageFinished
     * runs the injections.
     */
    private fun init() {
        gravity = Gravity.CENTER_VERTICAL
        webview = WebViewManager.obtain(context)
        addView(webview)

        webview?.addJavascriptInterface(this,"jsApi")
        webview?.webViewClient = object :WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true for every request means tapping a link never navigates this view.
                return true
            }

            // Each helper runs its script through loadUrl with a javascript: URL. The listener is
            // told only after all four have been issued.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                resizeText(view)
                resizeImg(view)
                formatTable(view)
                addImgClick(view)
                listener?.onPageFinished()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // On any SSL error the load is cancelled, with no retry.
                handler?.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // retry loading the main url a limited number of times
                if(tryTimes>0 && mUrl!=null && mUrl == request?.url.toString() && view!=null){
                    view.postDelayed({
                        if(mUrl!=null){
                            webview?.loadUrl(mUrl!!)
                        }
                        tryTimes--
                    },1000)
                }
            }
        }
    }
    /**
     * Set only by the URL branch of loadData.
     */
    private var mUrl:String?=null
    private var tryTimes = 5
    fun getWebView(): WebView? {
        return webview
    }


    /**
     * Every paragraph gets a fixed margin, alignment and font size. Spans inside it get font,
     * color and background only when they have no style attribute of their own, so inline styling
     * in the content wins.
     */
    private fun resizeText(view:WebView){
        view.loadUrl("javascript:(function() {\n" +
                "                    var p = document.getElementsByTagName(\"p\");\n" +
                "                    for (var i = 0; i < p.length; i++) {\n" +
                "                        p[i].style = \"margin-top:0pt; margin-bottom:0pt; text-align:justify; widows:0; orphans:0; font-size:12pt\";\n" +
                "                        var span = p[i].getElementsByTagName(\"span\");\n" +
                "                        for (var j = 0; j < span.length; j++) {\n" +
                "                            if(!span[j].hasAttribute('style')){\n" +
                "                                span[j].style = \"font-family:'微软雅黑'; color:#333333; background-color:#ffffff\";\n" +
                "                            }\n" +
                "                        }\n" +
                "                    }\n" +
                "                })()")
    }

    private fun resizeImg(view:WebView){

        // 将图片调整到适合webview的大小 宽度为webview的宽度
        view.loadUrl("javascript: (function() {\n" +
                "                    var imgs = document.getElementsByTagName('img');\n" +
                "                    for (var i = 0; i < imgs.length; i++) {\n" +
                "                        var img = imgs[i];\n" +
                "                        img.style.maxWidth = '100%';\n" +
                "                        img.style.height = 'auto';\n" +
                "                    }\n" +
                "                })()")
    }

    private fun formatTable(view:WebView){
        view.loadUrl("javascript: (function() {\n" +
                "                    var tables = document.getElementsByTagName('table');\n" +
                "                    for (var i = 0; i < tables.length; i++) {\n" +
                "                        tables[i].style.width = '100%';\n" +
                "                    }\n" +
                "                })()")
    }

    /**
     * Only images present when the page finishes get the handler. The script passes the src, which
     * may be a URL or a data URI, to picturePreview.
     */
    private fun addImgClick(view:WebView){
        view.loadUrl("javascript: (function() {\n" +
                "                    var imgs = document.getElementsByTagName('img');\n" +
                "                    for (var i = 0; i < imgs.length; i++) {\n" +
                "                        imgs[i].onclick = function() {\n" +
                "                            window.jsApi.picturePreview(this.src);\n" +
                "                        }\n" +
                "                    }\n" +
                "                })()")
    }

    private var webview:WebView?=null
    var listener:OnPageFinishedListener?=null

    /**
     * Runs on the WebView's JavaScript bridge thread, not the UI thread, so the preview is posted
     * to the activity's UI thread. A src of "data:image/png;base64,..." is decoded and saved as a
     * timestamped JPEG in Glide's photo cache directory, and that file path is previewed. Any
     * other src, including other data URIs, is passed on unchanged. Write failures throw
     * IOException.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun picturePreview(imageData: String?) {
        if (TextUtils.isEmpty(imageData)) {
            return
        }
        var path = imageData
        if (imageData!!.startsWith("data:image/png;base64,")) {
            val destDir: String = Glide.getPhotoCacheDir(context).toString() + "/"
            path = destDir + System.currentTimeMillis() + ".jpg"
            val base64 = imageData.split(",").toTypedArray()
            // Index 1 is the text after the first comma, which is the base64 payload.
            val bitmapArray = Base64.decode(base64[1], Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            //填充底色为白色，否则透明背景的png图片转成jpg后背景色变为黑色
            val newBitmap =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            val fos = FileOutputStream(path)
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            newBitmap.recycle()
            bitmap.recycle()
            fos.close()
        }
        // If there is no current activity, nothing is shown, even though a decoded file may
        // already have been written.
        val curActivity: Activity? = AppManager.getAppManager().currentActivity
        if (curActivity != null) {
            val finalPath = path
            curActivity.runOnUiThread {
                if (imageData.startsWith("data:image/png;base64,")) {
                    // Glide's memory cache is cleared only for the case where a new file was just
                    // written.
                    Glide.get(context).clearMemory()
                }
                MediaHelper.previewPicture(curActivity,0, listOf(finalPath))
            }
        }

    }

    fun setOnPageFinishedListener(listener:OnPageFinishedListener?){
        this.listener = listener
    }

    interface OnPageFinishedListener{
        fun onPageFinished()
    }

    /**
     * Non-empty content wins over the URL and is loaded as UTF-8 HTML with no base URL, so
     * relative links in it do not resolve. Only a URL load is remembered for retries. If both are
     * empty, nothing happens.
     */
    fun loadData(url: String?, content:String?=null){
        if (!content.isNullOrEmpty()){
            webview?.loadDataWithBaseURL(null,content,"text/html","utf-8",null)
        }else if (!url.isNullOrEmpty()){
            webview?.loadUrl(url)
            mUrl = url
        }
    }

}
