/*
 * Shows study records, one RecordItem per row: the row number, begin and end times, study
 * duration, error count and completion percentage.
 */
package org.nornevan.work.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import org.nornevan.work.R
import org.nornevan.work.databinding.ItemStudyInfoBinding
import org.nornevan.work.entity.RecordItem
import org.nornevan.work.utils.TimeUtil

class StudyInfoAdapter(data: MutableList<RecordItem>?) : BaseQuickAdapter<RecordItem, BaseViewHolder>(
    R.layout.item_study_info,
    data
) {

    override fun convert(holder: BaseViewHolder, item: RecordItem) {
        val binding = holder.getBinding(ItemStudyInfoBinding::bind)
        binding.run {
            tvPosition.text = (holder.layoutPosition + 1).toString()
            tvBeginTime.text = item.beginTime
            tvEndTime.text = item.endTime
            // The !! makes a null studyMills throw here, so every record must carry it.
            tvStudyTime.text = TimeUtil.millisToTimeStr(item.studyMills!!)
            tvErrorCount.text = item.errorCount
            // completeRatio is a fraction that must not be null. It is scaled by 100 and shown
            // with two decimals, so 0.8567 becomes "85.67%".
            tvCompleteRatio.text = "${String.format("%.2f", (item.completeRatio!!) * 100)}%"
        }
    }
}
