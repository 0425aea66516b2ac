/*
 * Binds MessageEntity rows whose layout puts a main area and a delete view inside a horizontal
 * scroll view. convert resets the scroll, then fills the time, deadline, type icon and name,
 * unread marker, title and content, and finally sizes the main area to the screen width. Taps on
 * the main area and the delete view both reach the adapter's child-click listener.
 */
package org.nornevan.main.ui.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.entity.MessageEntity

import org.nornevan.main.R
import org.nornevan.work.utils.TimeUtil

class MessageListAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_message_list, null) {

    init {
        // Both views report through the same child-click listener, so the caller tells them apart
        // by view id.
        addChildClickViewIds(R.id.rl_root_view,R.id.tv_delete)
    }

    companion object {
        /**
         * A readState equal to this value shows the unread marker; any other value hides it.
         */
        private const val MESSAGE_UN_READ = 1
    }

    override fun convert(helper: BaseViewHolder, item: MessageEntity) {
        // Rows are recycled, so the scroll offset is reset to keep a reused row from appearing
        // already scrolled.
        helper.itemView.findViewById<HorizontalScrollView>(R.id.hsv_container)!!.scrollTo(0,0)
        initMessageTimeFormat(helper, item.createTime!!)
        setDeadline(helper, item.getEndTime())
        setMessageTypeInfo(helper, item.moduleType)
        helper.itemView.findViewById<ImageView>(R.id.iv_message_tips)!!.visibility =
            if (item.readState == MESSAGE_UN_READ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The title is the sender name plus a role suffix, two spaces, then the template; for
        // example sender "A", role 2 and template "T" give "A老师  T".
        helper.itemView.findViewById<TextView>(R.id.tv_message_title)!!.text = String.format("%s  %s",
                item.getSenderName()+getRoleName(item.getSenderRoleId()?.toInt()),item.getTemplate())

        helper.itemView.findViewById<TextView>(R.id.tv_message_content)!!.text = formatContent(item.getDescribe())

        // Giving the main area exactly the screen width keeps the delete view beyond the visible
        // edge until the row is scrolled.
        helper.itemView.findViewById<LinearLayout>(R.id.rl_root_view)!!.layoutParams = LinearLayout.LayoutParams(getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Only the first matching branch runs, so text holding both kinds of tag gets only its image
     * tags replaced. For example, "a<img src=x>b" becomes "a图片b", and an audio tag, with or
     * without its closing tag, becomes "音频".
     */
    private fun formatContent(content: String?): String? {
        if (content.isNullOrEmpty())
            return content
        if (content.contains("<img src="))
            return content.replace("<img[^>]*>".toRegex(), "图片")
        if (content.contains("<audio src="))
            return content.replace("<audio[^>]*>(</audio>)?".toRegex(), "音频")

        return content
    }

    /**
     * A null or unknown role id gives an empty suffix.
     */
    private fun getRoleName(roleId: Int?): String {
        return when(roleId) {
            1 -> "同学"
            2 -> "老师"
            3 -> "您的孩子"
            else -> ""
        }
    }

    /**
     * Unlisted types leave the icon and name as the recycled view last showed them; types 10 and 7
     * share one icon.
     */
    private fun setMessageTypeInfo(helper: BaseViewHolder, sourceType: Int) {
        when (sourceType) {
            12 -> {
                // sourceType=12为云课堂
                helper.itemView.findViewById<ImageView>(R.id.iv_message_type)!!.setImageResource(R.drawable.ic_message_type_clund_class)
                helper.itemView.findViewById<TextView>(R.id.tv_message_name)!!.text = "虚拟课堂"
            }
            10 -> {
                // sourceType=10为作业
                helper.itemView.findViewById<ImageView>(R.id.iv_message_type)!!.setImageResource(R.drawable.ic_message_type_zuoye)
                helper.itemView.findViewById<TextView>(R.id.tv_message_name)!!.text = "作业"
            }
            9 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_message_type)!!.setImageResource(R.drawable.ic_message_type_class_manage)
                helper.itemView.findViewById<TextView>(R.id.tv_message_name)!!.text = "班级管理"
            }
            8 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_message_type)!!.setImageResource(R.drawable.ic_message_type_tongxunlu)
                helper.itemView.findViewById<TextView>(R.id.tv_message_name)!!.text = "通讯录"
            }
            7 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_message_type)!!.setImageResource(R.drawable.ic_message_type_zuoye)
                helper.itemView.findViewById<TextView>(R.id.tv_message_name)!!.text = "闪测评"
            }
            3 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_message_type)!!.setImageResource(R.drawable.ic_message_type_taolun)
                helper.itemView.findViewById<TextView>(R.id.tv_message_name)!!.text = "互动讨论"
            }
        }

    }

    /**
     * Reads the display width in pixels; the adapter's context must be an Activity, or the cast
     * throws.
     */
    private fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Parses the creation string to a numeric time, then passes that number as a string to
     * TimeUtil.getTimeText.
     */
    private fun initMessageTimeFormat(helper: BaseViewHolder, s: String) {
        val createTime = TimeUtil.getTimeFromDateString(s)
        helper.itemView.findViewById<TextView>(R.id.tv_message_time)!!.text = TimeUtil.getTimeText(createTime.toString(),true)
    }

    /**
     * Null or empty input returns early and leaves the end-time text as it was. Otherwise a value
     * shaped like "yyyy-MM-dd HH:mm:ss" is cut to "MM-dd HH:mm", dropping the year and seconds.
     */
    private fun setDeadline(helper: BaseViewHolder, strData: String?) {
        if (strData.isNullOrEmpty())
            return

        val endTimeStr = strData.split("\\.")
        val spStr = endTimeStr[0].split(" ")
        val spData = spStr[0].split("-")
        val spTime = spStr[1].split(":")
        val endTime = spData[1] + "-" + spData[2] + " " + spTime[0] + ":" + spTime[1]
        // The ended suffix is added when the parsed deadline is earlier than the current time.
        helper.itemView.findViewById<TextView>(R.id.tv_message_end_time)!!.text =
                "截止日期 " + endTime + if (TimeUtil.getTimeFromDateString(strData) < System.currentTimeMillis()) "（已截止）" else ""
    }

}
