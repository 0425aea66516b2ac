/*
 * Renders StudentEntity rows in layout_discuss_vote_student_item, showing only each student's
 * StudentTrueName; no data is passed to the constructor, so the adapter starts empty until items
 * are supplied.
 */
package com.nornevan.hdkt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.nornevan.hdkt.R
import com.nornevan.hdkt.databinding.LayoutDiscussVoteStudentItemBinding
import com.nornevan.hdkt.entity.StudentEntity

class VoteStudentAdapter : BaseQuickAdapter<StudentEntity, BaseViewHolder>(
    R.layout.layout_discuss_vote_student_item
) {
    override fun convert(holder: BaseViewHolder, item: StudentEntity) {
        holder.getBinding(LayoutDiscussVoteStudentItemBinding::bind).apply {
            tvStudent.text=item.StudentTrueName
        }
    }
}
