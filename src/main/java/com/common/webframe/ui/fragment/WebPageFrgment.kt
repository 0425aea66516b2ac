package com.common.webframe.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.common.arms.base.mvvm.BaseVMFragment
import com.common.res.utils.CookieUtil
import com.common.webframe.databinding.FragmentWebPageBinding
import com.common.webframe.jsapi.JsApi
import com.common.webframe.vm.WebFrameViewModel
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * An H5 page (arguments: url, localStorage) in a DWebView with the JS bridge (jsApi, added as
 * window.jsApi). The user's login goes with the page as the cookies CookieUtil sets for its host;
 * the localStorage entries are written into the page's localStorage once it has loaded.
 */
class WebPageFrgment : BaseVMFragment<FragmentWebPageBinding, WebFrameViewModel>() {

    companion object {
        private const val URL = "url"
        private const val LOCAL_STORAGE = "localStorage"

        fun newInstance(url: String?, localStorage: HashMap<String, String>? = null): WebPageFrgment {
            val fragment = WebPageFrgment()
            fragment.arguments = bundleOf(URL to url, LOCAL_STORAGE to localStorage)
            return fragment
        }
    }

    var jsApi: JsApi? = null

    /** The page's own title (for a screen that was given none). */
    var onTitle: ((String?) -> Unit)? = null

    override fun initVM(): WebFrameViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        val url = arguments?.getString(URL)
        @Suppress("UNCHECKED_CAST")
        val localStorage = arguments?.getSerializable(LOCAL_STORAGE) as? HashMap<String, String>
        val webView = vBinding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        jsApi = JsApi(activity, webView, viewModel)
        webView.addJavascriptInterface(jsApi, "jsApi")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // http(s) links stay in this page; other schemes (tel:, intents) are not loaded
                if (url != null && url.startsWith("http")) {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (!localStorage.isNullOrEmpty()) {
                    val gson = Gson()
                    val script = localStorage.entries.joinToString("") {
                        "localStorage.setItem(${gson.toJson(it.key)},${gson.toJson(it.value)});"
                    }
                    view.evaluateJavascript(script, null)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                onTitle?.invoke(title)
            }
        }
        CookieUtil.syncCookie(url.orEmpty())
        url?.let { webView.loadUrl(it) }
    }

    fun canGoBack(): Boolean = vBinding.webView.canGoBack()

    fun goBack() {
        vBinding.webView.goBack()
    }

    override fun onDestroyView() {
        jsApi?.activity = null
        jsApi?.dWebView = null
        vBinding.webView.destroy()
        super.onDestroyView()
    }
}
