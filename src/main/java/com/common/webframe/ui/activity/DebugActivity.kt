/*
 * Provides a debug screen that lists saved URLs from WebConfig.urlList and opens them through the
 * router-provided IWebFrameService. The screen can open a typed URL or the bundled jsbridge.html
 * page. A long press on an entry deletes it or copies it to the clipboard. initData fills in the
 * toolbar texts and then wires up the list, while bindViewClick handles the toolbar and
 * open-button taps. Every list change writes a fresh copy back to WebConfig.urlList and hands that
 * same copy to the adapter, which keeps the stored list and the shown list in step.
 */
package com.common.webframe.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.coder.zzq.smartshow.dialog.ClickListDialog
import com.common.arms.base.BaseActivity
import com.common.res.router.service.IWebFrameService
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import com.common.webframe.R
import com.common.webframe.config.WebConfig
import com.common.webframe.databinding.ActivityConfigBinding
import com.common.webframe.ui.adapter.H5UrlAdapter

class DebugActivity: BaseActivity<ActivityConfigBinding>() {

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context, such as the one the service
         * stores, can launch the screen. With a null context, startActivity is skipped.
         */
        fun start(context: Context?) {
            val intent = Intent(context, DebugActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    /**
     * Kept as a field so the click handlers can refresh the shown list after adding or deleting.
     */
    private val adapter = H5UrlAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_webframe_right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_webframe_right_text).text = "调试"
        findViewById<TextView>(R.id.tv_webframe_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_webframe_title).text = "调试页面"
        // Runs after the toolbar setup so the list is bound once the screen texts are in place.
        initWebDebug()
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<TextView>(R.id.tv_webframe_right_text),findViewById<ImageView>(R.id.iv_webframe_back),findViewById<Button>(R.id.btn_open_web)){
            when(it){
                findViewById<TextView>(R.id.tv_webframe_right_text)->{
                    // If the router lookup throws, the error is only printed, service stays null,
                    // and the safe call below skips opening the page.
                    var provider: IProvider? = null
                    try {
                        provider = ARouter.getInstance().navigation(IWebFrameService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val service = provider as IWebFrameService?
                    service?.start(activity, "file:///android_asset/jsbridge.html")
                }
                findViewById<ImageView>(R.id.iv_webframe_back)->{
                    onBackPressed()
                }
                findViewById<Button>(R.id.btn_open_web)->{
                    // Read at click time, so it uses whatever is currently in the input box.
                    var urlText = this@DebugActivity.findViewById<EditText>(R.id.et_url_content).text.toString()
                    if (!TextUtils.isEmpty(urlText)) {
                        if (!urlText.startsWith("http")) {

                            urlText = "http://$urlText"
                        }
                        var provider: IProvider? = null
                        try {
                            provider = ARouter.getInstance().navigation(IWebFrameService::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val service = provider as IWebFrameService?
                        service?.start(activity, urlText)
                        // Skips duplicates so each URL is stored once. A copy is changed and
                        // assigned back rather than mutating the stored list in place.
                        if (!WebConfig.urlList.contains(urlText)){
                            val list = WebConfig.urlList.toMutableList()
                            list.add(urlText)
                            WebConfig.urlList = list
                            adapter.setNewInstance(list)
                        }
                    } else {
                        showShort("URL不能为空")
                    }
                }
            }
        }
    }

    private fun initWebDebug() {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setNewInstance(WebConfig.urlList as MutableList)
        // A tap opens the URL held at the tapped position in the adapter's data.
        adapter.setOnItemClickListener { adapter, view, position ->
            val urlData = adapter.data[position] as String
            var provider: IProvider? = null
            try {
                provider = ARouter.getInstance().navigation(IWebFrameService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val service = provider as IWebFrameService?
            service?.start(activity, urlData)
        }
        // A long press shows a two-item dialog, and the dialog's index follows the order of
        // itemText: 0 deletes, 1 copies.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val itemText = arrayOf("删除","复制")
            ClickListDialog()
                .itemCenter(true)
                .items(itemText)
                .itemClickListener { dialog, index, text ->
                    dialog.dismiss()
                    when(index){
                        0->{
                            val list = WebConfig.urlList.toMutableList()
                            // Removes by the position captured when the long press happened, so
                            // the stored list and the adapter must still be in the same order.
                            list.removeAt(position)
                            WebConfig.urlList = list
                            this@DebugActivity.adapter.setNewInstance(list)
                        }
                        1->{
                            // Reads the URL from the adapter's data at the long-pressed position
                            // before placing it on the clipboard.
                            val urlData = adapter.data[position] as String
                            //获取剪贴板管理器：
                            val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            // 创建普通字符型ClipData
                            val mClipData = ClipData.newPlainText("Label", urlData)
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData)
                        }
                    }
                }.showInActivity(this)
        }
    }
}
