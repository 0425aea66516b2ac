/*
 * Binds one card per practice subject, showing the name's first character as a badge plus the
 * total question count and accuracy, with background and badge color cycled by list position.
 */
package org.nornevan.practice.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.ext.color

import org.nornevan.practice.R
import org.nornevan.practice.entity.PracticeSubjectEntity

class PracticeHomeAdapter(data: MutableList<PracticeSubjectEntity>) :
    BaseQuickAdapter<PracticeSubjectEntity, BaseViewHolder>(R.layout.layout_practice_subject_item,
        data) {

    /**
     * Parallel to colorArray: both are read with the same index, so they must keep the same
     * length; the fifth entry reuses the math background.
     */
    private var bgArray: Array<Int> = arrayOf(
            R.drawable.ic_project_chinese,
            R.drawable.ic_project_math,
            R.drawable.ic_project_english,
            R.drawable.ic_project_physics,
            R.drawable.ic_project_math)
    private var colorArray: Array<Int> = arrayOf(
            R.color.practice_color_FFFF5E4A,
            R.color.practice_color_FF5493FF,
            R.color.practice_color_FFB67FFF,
            R.color.practice_color_FF50DFD4,
            R.color.practice_color_FF5493FF
    )

    override fun convert(helper: BaseViewHolder, item: PracticeSubjectEntity) {
        helper.itemView.findViewById<TextView>(R.id.tv_subject_name).text =
                item.subjectName?.subSequence(0,1)
        helper.itemView.findViewById<TextView>(R.id.tv_subject_practice).text =
                item.subjectName + "练习"
        helper.itemView.findViewById<TextView>(R.id.tv_practice_count).text =
                "练习总量：" + item.questionTotalNumber +"题"
        helper.itemView.findViewById<TextView>(R.id.tv_accuracy).text =
                (item.accuracy*100).toInt().toString()+ "%"

        // Position wraps over the five styles, so position 7 uses index 2, the English background
        // and its color.
        var index =helper.adapterPosition % bgArray.size

        helper.itemView.findViewById<RelativeLayout>(R.id.ll_subject_item)
            .setBackgroundResource(bgArray[index])

        helper.itemView.findViewById<TextView>(R.id.tv_subject_name)
            .setTextColor(context.color(colorArray[index]))

    }
}
