/*
 * Fills the teacher-side homework list rows from WorkListEntity items. convert sets each view, and
 * initTimeFormat formats the release time through TimeUtil. Taps on the delete icon and the
 * marking label come back to the host screen as child clicks.
 */
package org.nornevan.work.ui.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import org.nornevan.work.R
import org.nornevan.work.databinding.ItemAiworkListTeaBinding
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.utils.TimeUtil

class AiWorkListTeaAdapter : BaseQuickAdapter<WorkListEntity, BaseViewHolder>(
    R.layout.item_aiwork_list_tea
) {
    init {
        // Without this registration, the child click listener never receives taps on these two
        // views.
        addChildClickViewIds(R.id.iv_delete, R.id.tv_work_mark)
    }

    override fun convert(holder: BaseViewHolder, item: WorkListEntity) = with(holder.getBinding(ItemAiworkListTeaBinding::bind)) {
        initTimeFormat(tvTime, item.releaseTime)

        // Keeps only the first character of the subject name, so "Physics" shows as "P". A null or
        // empty name shows as empty text.
        tvWorkSubject.text = item.subjectName.let {
            if (it.isNullOrEmpty()) "" else it.substring(0, 1)
        }

        llTimeContainer.isVisible = item.isShowTime

        tvTitle.text = item.name

        tvSubmitted.text = item.submitCount.toString() + ""

        tvUnsubmit.text = item.unSubmitCount.toString() + ""

        tvSubmitRate.text = item.submitRate

        tvClass.text = item.className

        tvUptime.text = "最近上传：" + TimeUtil.getTimeStr(item.releaseTime)

        tvWorkMark.isVisible = true

        // 已批完，未批完
        if (item.noMarkingCount == 0) {
            // The tip icon is hidden only when noMarkingCount is exactly 0. Any other value shows
            // it.
            ivMarkTip.isVisible = false
        } else {
            ivMarkTip.isVisible = true
        }

        // An objectiveMark of 1 picks the disabled background. Every other value, including null,
        // picks the normal one.
        if (item.objectiveMark == 1) {
            tvWorkMark.setBackgroundResource(R.drawable.shape_work_list_item_type_disable_bg)
        } else {
            tvWorkMark.setBackgroundResource(R.drawable.shape_work_list_item_type_bg)
        }
    }

    /**
     * Parses the date string with getTimeFromDateString, turns the result into a string, and
     * passes it to getTimeText with false.
     */
    private fun initTimeFormat(tvTimeFormat: TextView, createTime: String?) {
        tvTimeFormat.text =
            TimeUtil.getTimeText(TimeUtil.getTimeFromDateString(createTime).toString(), false)
    }
}
