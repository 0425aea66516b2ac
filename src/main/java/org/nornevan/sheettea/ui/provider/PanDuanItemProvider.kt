/*
 * Binds one question group to a row with a numbered title, a count-and-score header and a nested
 * list driven by PanDuanAdapter. Clicks on the four ids registered in init reach onChildClick,
 * which hands the view and row position to SheetTeaActivity.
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
import org.nornevan.sheettea.ui.adapter.PanDuanAdapter
import org.nornevan.sheettea.utils.Utils

class PanDuanItemProvider :
    BaseItemProvider<LargeQuestionEntity>() {

    /**
     * The value 0xFF03 ties groups of this type to this provider's layout.
     */
    override val itemViewType: Int = 0xFF03
    override val layoutId: Int = R.layout.item_sheet_panduan_layout

    init {
        addChildClickViewIds(R.id.ivEditName, R.id.ivDelete, R.id.ivMoveDown, R.id.ivMoveUp)
    }

    override fun convert(helper: BaseViewHolder, item: LargeQuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text = Utils.toChinese((helper.adapterPosition + 1).toString()) + "." + item.grandfatherName
        // The score is taken from the first question, so a group with differing scores shows only
        // that one, and a score of 3.0 prints as 3.
        helper.itemView.findViewById<TextView>(R.id.tvNameEnd).text = "（${item.questionList?.size}题，每小题${item.questionList?.get(0)?.score}分）".replace(".0","")
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            PanDuanAdapter(item.questionList!!)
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
