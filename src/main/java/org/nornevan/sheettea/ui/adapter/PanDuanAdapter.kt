/*
 * Binds each true/false style question to a row with its index, a knowledge-link icon and a
 * two-button radio group. The group's choice is written into the first two entries of optionList
 * as correctFlag values of 1 and 0. The link icon works as in JieDaAdapter: it records the item on
 * the host SheetTeaActivity and opens the knowledge-selection page through the routed web service.
 * On each bind the listener is replaced first, then the group is cleared and restored from the
 * model.
 */
package org.nornevan.sheettea.ui.adapter

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.router.service.IWebFrameService
import org.nornevan.sheettea.R
import org.nornevan.sheettea.constant.SheetTeaConstant
import org.nornevan.sheettea.entity.QuestionEntity
import org.nornevan.sheettea.ui.activity.SheetTeaActivity

class PanDuanAdapter(
    data: MutableList<QuestionEntity>,
) : BaseQuickAdapter<QuestionEntity, BaseViewHolder>(R.layout.item_sheet_panduan_sub_layout, data) {
    override fun convert(helper: BaseViewHolder, item: QuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvIndex).text = item.index.toString()
        if (item.knowledgeList.isNullOrEmpty()) {
            helper.itemView.findViewById<ImageView>(R.id.ivLink).setImageResource(R.drawable.ic_link_unselect)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivLink).setImageResource(R.drawable.ic_link_select)
        }
        helper.itemView.findViewById<ImageView>(R.id.ivLink).setOnClickListener {
            // The host context must be a SheetTeaActivity, or this cast throws on click.
            val mActivity = context as SheetTeaActivity
            mActivity.selectQuestion = item

            val link =
                SheetTeaConstant.SELECT_KNOWLEDGE + "&subjectId=${mActivity.subjectId}&knowledgetextArr=${item.knowledgetextArr}&knowledgecodeArr=${item.knowledgecodeArr}&knowledgeIdArr=${item.knowledgeIds}"
            val service = try {
                ARouter.getInstance()
                    .navigation(IWebFrameService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            service?.start(context, link)

        }

        val radioGroup = helper.itemView.findViewById<RadioGroup>(R.id.radioGroup)
        // Replaced before the state is restored, so the checks made below update this item rather
        // than the one the recycled row showed before.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioButton1) {
                // The first button marks option 0 correct and option 1 not; the second button does
                // the reverse.
                item.optionList?.get(0)?.correctFlag = 1
                item.optionList?.get(1)?.correctFlag = 0
            } else if (checkedId == R.id.radioButton2) {
                item.optionList?.get(0)?.correctFlag = 0
                item.optionList?.get(1)?.correctFlag = 1
            }
        }
        // clearCheck reports the id -1 to the listener, which matches neither branch, so the
        // model's flags are left untouched.
        radioGroup.clearCheck()
        // The child at the same index as an option with correctFlag 1 is checked; for example,
        // flags [0, 1] check the second button, and with no flag set the group stays empty.
        item.optionList?.forEachIndexed { index, optionEntity ->
            if (optionEntity.correctFlag != null && optionEntity.correctFlag == 1) {
                (radioGroup.getChildAt(index) as RadioButton).isChecked = true
            }
        }
    }
}
