/*
 * Binds each VoteCommitEntity into a row of layout_discuss_vote_option_student_item, showing the
 * voter's full name and reason; the list given to the constructor becomes the adapter's data.
 */
package com.nornevan.hdkt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.nornevan.hdkt.R
import com.nornevan.hdkt.databinding.LayoutDiscussVoteOptionStudentItemBinding
import com.nornevan.hdkt.entity.VoteCommitEntity

class VoteOptionStudentAdapter(data: MutableList<VoteCommitEntity>) :
    BaseQuickAdapter<VoteCommitEntity, BaseViewHolder>(
        R.layout.layout_discuss_vote_option_student_item,
        data = data
    ) {
    override fun convert(holder: BaseViewHolder, item: VoteCommitEntity) {
        holder.getBinding(LayoutDiscussVoteOptionStudentItemBinding::bind).apply {
            tvName.text = item.fullName
            tvReason.text = item.reason
        }
    }
}
