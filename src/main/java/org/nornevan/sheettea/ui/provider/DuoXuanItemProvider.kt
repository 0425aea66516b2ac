/*
 * Binds one question group to a row with a 1-based numbered title, a header showing the question
 * count, per-question score and lxScore, and a nested vertical list driven by DuoXuanAdapter.
 * Clicks on the edit, delete and move icons are forwarded with the row position to
 * SheetTeaActivity.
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
import org.nornevan.sheettea.ui.adapter.DuoXuanAdapter
import org.nornevan.sheettea.utils.Utils

class DuoXuanItemProvider :
    BaseItemProvider<LargeQuestionEntity>() {

    /**
     * This value must stay distinct from the other providers' item view types so that groups of
     * this kind reach this layout.
     */
    override val itemViewType: Int = 0xFF02
    override val layoutId: Int = R.layout.item_sheet_duoxuan_layout

    init {
        addChildClickViewIds(R.id.ivEditName, R.id.ivDelete, R.id.ivMoveDown, R.id.ivMoveUp)
    }

    override fun convert(helper: BaseViewHolder, item: LargeQuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text = Utils.toChinese((helper.adapterPosition + 1).toString()) + "." + item.grandfatherName
        // Both scores are read from the first question only, so the header treats them as shared
        // by the whole group.
        helper.itemView.findViewById<TextView>(R.id.tvNameEnd).text = "（${item.questionList?.size}题，每小题${item.questionList?.get(0)?.score}分，漏选得${item.questionList?.get(0)?.lxScore}分）".replace(".0","")
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            DuoXuanAdapter(item.questionList)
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
