/*
 * Shows a fill-in-the-blank answer with one row per blank: the blank number, the first string of
 * that blank's answer, and a right or wrong mark. The mark comes from the CorrectObject at the
 * same position in a separate list, matched to rows by index.
 */
package org.nornevan.work.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.nornevan.work.R
import org.nornevan.work.entity.CorrectObject

class BlankAnswerAdapter(data: MutableList<List<String?>?>, correctJsonObjectList: List<CorrectObject>?) :
    BaseQuickAdapter<List<String?>?, BaseViewHolder>(
        R.layout.item_blank_answer, data
    ) {
    /**
     * Entry i holds the correction for row i. The list may be null or shorter than the row data.
     */
    private var correctJsonObjectList: List<CorrectObject>? = correctJsonObjectList

    override fun convert(helper: BaseViewHolder, entity: List<String?>?) {
        //填空题
        helper.itemView.findViewById<TextView>(R.id.tv_index).text = "空" +(helper.layoutPosition + 1)
        // A null entry or a null first string shows as empty text.
        helper.itemView.findViewById<TextView>(R.id.tv_useranswer).text = entity?.get(0) ?: ""
        // A row with no matching correction entry shows no mark image.
        helper.itemView.findViewById<ImageView>(R.id.iv_correct).setImageDrawable(null)
        // Rows past the end of the correction list keep the cleared image. For example, with three
        // corrections, the fourth row shows no mark.
        if(correctJsonObjectList!=null && helper.layoutPosition < correctJsonObjectList?.size!!){
            val correct = correctJsonObjectList?.get(helper.adapterPosition)?.correct
            // A value of 1 shows the right icon and 2 shows the wrong icon. Any other value shows
            // no image.
            if (correct == 1) {
                helper.itemView.findViewById<ImageView>(R.id.iv_correct).setImageResource(R.drawable.ic_work_blank_right)
            } else if (correct == 2) {
                helper.itemView.findViewById<ImageView>(R.id.iv_correct).setImageResource(R.drawable.ic_work_blank_wrong)
            }
        }
    }
}
