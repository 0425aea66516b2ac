/*
 * Lists a question's past answers, one AnswerHistory per row, each labelled with its attempt
 * number.
 */
package org.nornevan.work.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import org.nornevan.work.R
import org.nornevan.work.databinding.ItemAnswerHistoriesBinding
import org.nornevan.work.entity.AnswerHistory

class AnswerHistoriesAdapter(data: MutableList<AnswerHistory>?) : BaseQuickAdapter<AnswerHistory, BaseViewHolder>(
    R.layout.item_answer_histories, data
) {

    override fun convert(holder: BaseViewHolder, item: AnswerHistory) {
        val binding = holder.getBinding(ItemAnswerHistoriesBinding::bind)
        binding.run {
            // The attempt number is layoutPosition plus one, so it follows row order rather than
            // any field of the item. The first row reads as attempt 1.
            tvHistory.text = "第${holder.layoutPosition + 1}次作答：" + item.answer
        }
    }
}
