/*
 * Binds one question group to a row with a numbered title, a count-and-score header and a nested
 * list driven by DanXuanAdapter. Its batch button opens BatchDialog. The string that dialog saves
 * resets the correct-option flags of the group's questions and then refreshes the outer list.
 * Clicks on the icons go to SheetTeaActivity.
 */
package org.nornevan.sheettea.ui.provider

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.sheettea.R
import org.nornevan.sheettea.entity.LargeQuestionEntity
import org.nornevan.sheettea.ui.activity.SheetTeaActivity
import org.nornevan.sheettea.ui.adapter.DanXuanAdapter
import org.nornevan.sheettea.utils.Utils
import org.nornevan.sheettea.view.BatchDialog

class DanXuanItemProvider :
    BaseItemProvider<LargeQuestionEntity>() {

    /**
     * Each provider here uses its own value from 0xFF01 to 0xFF05, which is how the multi-type
     * adapter routes a group to this provider.
     */
    override val itemViewType: Int = 0xFF01
    override val layoutId: Int = R.layout.item_sheet_danxuan_layout

    init {
        addChildClickViewIds(R.id.ivEditName, R.id.ivDelete, R.id.ivMoveDown, R.id.ivMoveUp)
    }

    override fun convert(helper: BaseViewHolder, item: LargeQuestionEntity) {
        // Numbering is 1-based on the outer row position, so row 0 passes "1" to Utils.toChinese.
        helper.itemView.findViewById<TextView>(R.id.tvName).text = Utils.toChinese((helper.adapterPosition + 1).toString()) + "." + item.grandfatherName
        // The score comes from the first question only, and replacing ".0" turns 2.0 into 2.
        helper.itemView.findViewById<TextView>(R.id.tvNameEnd).text = "（${item.questionList?.size}题，每小题${item.questionList?.get(0)?.score}分）".replace(".0","")
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            DanXuanAdapter(item.questionList)

        helper.itemView.findViewById<TextView>(R.id.tvBatch).visibility = View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.tvBatch).setOnClickListener {
            BatchDialog(context,item.questionList?.size).setOnSaveListener(object : BatchDialog.OnSaveListener {
                override fun onSave(batchAnswer: String) {
                    // The n-th character of the batch answer marks the correct option of the n-th question
                    item.questionList?.forEachIndexed { index, entity ->
                        val char = if(index<batchAnswer.length){
                            batchAnswer[index]
                        }else{
                            null
                        }
                        entity.optionList?.forEach {
                            // The match is on exact strings, so a question past the end of
                            // batchAnswer gets every option set to 0.
                            it.correctFlag = if (char.toString() == it.optionVal) {
                                1
                            } else {
                                0
                            }
                        }
                        // This runs once per question, and the rebind it triggers builds a fresh
                        // DanXuanAdapter over the updated flags.
                        getAdapter()?.notifyDataSetChanged()

                    }
                }
            })
        }

    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: LargeQuestionEntity,
        position: Int
    ) {
        (context as SheetTeaActivity).onChildClick(view, position)
    }
}
