/*
 * Shows each VideoQuestion with its type name, the stem loaded into a web view, and an objective
 * answer view. Taps on the my-answer and analysis labels come back as child clicks.
 */
package org.nornevan.work.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.view.QuesWebView
import com.dylanc.viewbinding.brvah.getBinding
import org.nornevan.work.R
import org.nornevan.work.databinding.ItemAnswerInfoBinding
import org.nornevan.work.entity.VideoQuestion

class AnswerInfoAdapter(data: MutableList<VideoQuestion>?) : BaseQuickAdapter<VideoQuestion, BaseViewHolder>(
    R.layout.item_answer_info, data
) {
    init {
        addChildClickViewIds(R.id.tv_my_answer, R.id.tv_analysis)
    }

    override fun convert(holder: BaseViewHolder, item: VideoQuestion) {
        val binding = holder.getBinding(ItemAnswerInfoBinding::bind)
        binding.run {
            tvTypeName.text = item.questionInfo?.typeName
            wwvStem.loadData(item.questionInfo?.stem?.path)
            // The safe calls mean a null questionInfo gives a null type name and stem path instead
            // of throwing when those properties are read.
            objectiveView.setData(item.questionInfo, null, false, null)
        }
    }


}
