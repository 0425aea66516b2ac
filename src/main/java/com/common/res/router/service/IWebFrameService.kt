/*
 * ARouter provider for web pages. The defaults of start (empty title, hideToolbar and canGoBack
 * false, null localStorage) apply to every implementation, which cannot redeclare them.
 * newWebPageFragment returns a Fragment to embed.
 */
package com.common.res.router.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.HashMap

interface IWebFrameService : IProvider {
    fun start(context: Context?, url: String?, title: String? = "", hideToolbar: Boolean = false, canGoBack: Boolean = false, localStorage: HashMap<String, String>? = null)

    fun newWebPageFragment(url: String?): Fragment?

    fun startDebug()

    fun onCallBack(data: String?)
}
