/*
 * Shows a settings screen with the current user, class channel, server and file addresses and app
 * version, and offers hidden actions on some rows. initData fills the text rows, binds a long
 * press on the channel row to a channel-picker dialog, and binds five taps within 2000 ms on the
 * version row to a status dialog. getActiveStatus reads whether screen interaction is registered.
 * When it is not, it arms the same five-tap gesture on that row to offer activation. The
 * activation callback calls getActiveStatus again, so the row label refreshes after each attempt.
 */
package org.nornevan.main.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.coder.zzq.smartshow.dialog.ClickListDialog
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.res.api.Api
import com.common.res.config.AppConfig
import com.common.res.ext.appVersion
import com.common.res.utils.ClickTimesUtil
import com.common.res.utils.showShort
import com.nornevan.hdkt.service.HdktService
import com.nornevan.hdkt.utils.HdktUtil
import com.nornevan.hdkt.utils.ScreenInteractionUtil
import org.nornevan.main.R
import org.nornevan.main.databinding.FragmentSystemBinding

/**
 * 系统设置
 */
class SystemFragment : BaseFragment<FragmentSystemBinding>() {

    companion object {
        fun newInstance(): SystemFragment {
            return SystemFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The user row is written only when AppConfig.user is non-null; otherwise tv_fullname
        // keeps its layout text.
        AppConfig.user?.let {
            view!!.findViewById<TextView>(R.id.tv_fullname).text = "当前用户：${it.fullName}"
        }
        view!!.findViewById<TextView>(R.id.tv_channel).text = "上课通道：${HdktUtil.getChannel()}"
        view!!.findViewById<TextView>(R.id.tv_serverip).text = "后端地址：${Api.API_DOMAIN}"
        view!!.findViewById<TextView>(R.id.tv_webip).text = "前端地址：${Api.H5_DOMAIN}"
        view!!.findViewById<TextView>(R.id.tv_fileip).text = "文件地址：${AppConfig.fileServerUrl}"
        view!!.findViewById<TextView>(R.id.tv_version).text = "软件版本：${activity.appVersion}"

        view!!.findViewById<TextView>(R.id.tv_channel).setOnLongClickListener {
            createChannelDialog()
            // Returning false leaves the long click unconsumed.
            false
        }
        // 连续点击版本号5次显示状态面板
        ClickTimesUtil.setClickTimes(view!!.findViewById<TextView>(R.id.tv_version), 5, 2000L) {
            // If hdktHandle is null, the five taps do nothing.
            HdktService.hdktHandle?.showStatusDialog()
        }

        getActiveStatus()
    }

    /**
     * Called from initData and again from the activation callback, so the label always reflects
     * the latest registration check.
     */
    fun getActiveStatus() {
        if (ScreenInteractionUtil.isRegistered(activity.applicationContext)) {
            view!!.findViewById<TextView>(R.id.tv_screen).text = "屏幕互动：已激活"
        } else {
            view!!.findViewById<TextView>(R.id.tv_screen).text = "屏幕互动：未激活"
            ClickTimesUtil.setClickTimes(view!!.findViewById<TextView>(R.id.tv_screen), 5, 2000L) {
                consumeLicense()
            }
        }
    }

    private fun consumeLicense() {
        EnsureDialog().message("是否激活屏幕互动功能？")
            .confirmBtn("确定") { dialog, _, _ ->
                dialog.dismiss()
                ScreenInteractionUtil.consumeLicense(activity.applicationContext) { result, message ->
                    if (result) {
                        showShort("激活成功")
                    } else {
                        showShort(message!!)
                    }
                    // Runs after both success and failure, so the row text is re-read from
                    // ScreenInteractionUtil instead of being assumed from result.
                    getActiveStatus()
                }
            }.showInActivity(activity)
    }

    // 切换上课通道
    private fun createChannelDialog() {
        // The tapped index which picks the same entry for the channel change and the label, e.g.
        // tapping the third row passes and shows "3".
        val items = arrayOf("1", "2", "3", "4", "5")
        ClickListDialog().title("切换上课通道：").itemCenter(true).items(items)
            .itemClickListener { dialog, which, _ ->
                dialog.dismiss()
                HdktUtil.changeChannel(activity, items[which])
                // The label is set from the chosen item rather than re-read through
                // HdktUtil.getChannel().
                view!!.findViewById<TextView>(R.id.tv_channel).text = "上课通道：${items[which]}"
            }.showInActivity(activity)
    }
}
