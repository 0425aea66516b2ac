/*
 * Serves as the router-registered web service. It opens web pages in WebPageActivity, builds web
 * fragments, opens the debug screen, and pushes callback data into open web pages. Call init
 * before startDebug, because startDebug launches with the context init stores and not with a
 * caller-supplied one. onCallBack reaches pages through the app's activity list, not through any
 * reference kept here.
 */
package com.common.webframe.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.arms.integration.AppManager
import com.common.res.router.RouterHub
import com.common.res.router.service.IWebFrameService
import com.common.webframe.ui.activity.DebugActivity
import com.common.webframe.ui.activity.WebPageActivity
import com.common.webframe.ui.fragment.WebPageFrgment

@Route(path = RouterHub.WEBFRAME_ERVICE)
class WebFrameServiceImpl: IWebFrameService {

    /**
     * Set only by init and read only by startDebug.
     */
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * 加载网页 打开webActivity
     */
    override fun start(
        context: Context?,
        url: String?,
        title: String?,
        hideToolbar: Boolean,
        canGoBack: Boolean,
        localStorage: HashMap<String, String>?
    ) {
        WebPageActivity.start(context, url, title, hideToolbar, canGoBack, localStorage = localStorage)
    }

    /**
     * 获取web加载Fragment
     */
    override fun newWebPageFragment(url: String?): Fragment {
        return WebPageFrgment.newInstance(url)
    }

    override fun startDebug() {
        DebugActivity.start(context)
    }

    override fun onCallBack(data: String?) {
        // If the manager has no activity list, the callback is dropped without action.
        val allActiveActivities = AppManager.getAppManager().activityList ?: return
        // Walks from the last index to the first, and every matching activity receives the data,
        // not just one.
        for (i in allActiveActivities.indices.reversed()) {
            val activity = allActiveActivities[i]
            // Exact class comparison, so subclasses of WebPageActivity are not matched.
            if (activity != null && activity.javaClass == WebPageActivity::class.java) {
                (activity as WebPageActivity).webPageFrgment?.jsApi?.onProgressCallBack(data!!)
            }
        }
    }
}
