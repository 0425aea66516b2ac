/*
 * Opens an H5 page full screen inside the app's own title bar. start packs the url, title, bar
 * visibility, back behaviour and localStorage entries into the Intent, and initData reads them
 * back, sets up the bar and hosts a WebPageFrgment. The page's own title fills the bar only when
 * no title was given. Through JsApi the page can later retitle the bar, hide it or show its "更多"
 * menu. Back steps through the page's history first when canGoBack is set.
 */
package com.common.webframe.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.arms.base.BaseActivity
import com.common.res.utils.bindViewClickListener
import com.common.webframe.R
import com.common.webframe.databinding.ActivityWebPageBinding
import com.common.webframe.entity.ToolBarEntity
import com.common.webframe.ui.fragment.WebPageFrgment
import com.common.webframe.utils.JsApiHelper

/**
 * An H5 page with the app's title bar: the page (WebPageFrgment) at url, titled title (else the
 * page's own title), the bar hidden when isHideToolBar; canGoBack: back steps back through the
 * page's history before it closes the screen. The page may set the bar and its "更多" menu.
 */
class WebPageActivity : BaseActivity<ActivityWebPageBinding>() {

    /**
     * start and initData share these keys, so the two must stay in step.
     */
    companion object {
        private const val URL = "url"
        private const val TITLE = "title"
        private const val HIDE_TOOLBAR = "isHideToolBar"
        private const val CAN_GO_BACK = "canGoBack"
        private const val LOCAL_STORAGE = "localStorage"

        fun start(
            context: Context?,
            url: String?,
            title: String? = "",
            isHideToolBar: Boolean = false,
            canGoBack: Boolean = false,
            localStorage: HashMap<String, String>? = null
        ) {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(HIDE_TOOLBAR, isHideToolBar)
            intent.putExtra(CAN_GO_BACK, canGoBack)
            intent.putExtra(LOCAL_STORAGE, localStorage)
            // Starting an Activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }

    var webPageFrgment: WebPageFrgment? = null

    private var canGoBack = false
    private var pageTitle: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        pageTitle = intent.getStringExtra(TITLE)
        canGoBack = intent.getBooleanExtra(CAN_GO_BACK, false)
        showTitle(pageTitle)
        findViewById<View>(R.id.rl_webframe_toolbar).visibility =
            if (intent.getBooleanExtra(HIDE_TOOLBAR, false)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_webframe_right_text).text = "更多"

        @Suppress("UNCHECKED_CAST")
        val localStorage = intent.getSerializableExtra(LOCAL_STORAGE) as? HashMap<String, String>
        // A fragment the manager already holds, as after recreation, is reused; otherwise a new
        // one is added with commitNow, so it is in place at once.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_web_container) as? WebPageFrgment
            ?: WebPageFrgment.newInstance(intent.getStringExtra(URL), localStorage).also {
                supportFragmentManager.beginTransaction().replace(R.id.fl_web_container, it).commitNow()
            }
        webPageFrgment = fragment
        // The page's title is used only while pageTitle is empty. Starting with title "" shows the
        // page's own title, but after setToolBar sets "作业", later page titles are ignored.
        fragment.onTitle = { if (pageTitle.isNullOrEmpty()) showTitle(it) }
    }

    override fun bindViewClick() {
        bindViewClickListener(
            findViewById<ImageView>(R.id.iv_webframe_back),
            findViewById<TextView>(R.id.tv_webframe_right_text)
        ) {
            when (it.id) {
                R.id.iv_webframe_back -> onBackPressed()
                // The menu is built from the entries the page gave to jsApi.morebtns and anchored
                // to the tapped "更多" text.
                R.id.tv_webframe_right_text -> webPageFrgment?.jsApi?.let { api -> JsApiHelper.showPopupMenu(api, it) }
            }
        }
    }

    /** The bar as the page set it: its title (if any), hidden or not, "更多" when it has a menu. */
    fun setToolBar(toolbar: ToolBarEntity?) {
        // A null toolbar changes nothing, and a missing or empty title keeps the current one.
        toolbar ?: return
        if (!toolbar.title.isNullOrEmpty()) {
            pageTitle = toolbar.title
            showTitle(pageTitle)
        }
        findViewById<View>(R.id.rl_webframe_toolbar).visibility = if (toolbar.hidetoolbar) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_webframe_right_text).visibility =
            if (toolbar.morebtns.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun showTitle(text: String?) {
        val tv = findViewById<TextView>(R.id.tv_webframe_title)
        tv.text = text
        // An empty title hides the title view rather than showing a blank bar.
        tv.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = webPageFrgment
        // Without canGoBack, or once the page has no history left, back closes the screen.
        if (canGoBack && fragment != null && fragment.canGoBack()) {
            fragment.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
