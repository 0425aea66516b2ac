/*
 * Binds one question group to a row with a numbered title, a header worded differently from the
 * other providers, and a nested list driven by TianKongAdapter. For this type the answer view is
 * hidden and a tip view is shown. Icon clicks go with the row position to SheetTeaActivity.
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
import org.nornevan.sheettea.ui.adapter.TianKongAdapter
import org.nornevan.sheettea.utils.Utils

class TianKongItemProvider :
    BaseItemProvider<LargeQuestionEntity>() {

    override val itemViewType: Int = 0xFF04
    override val layoutId: Int = R.layout.item_sheet_tiankong_layout

    init {
        addChildClickViewIds(R.id.ivEditName, R.id.ivDelete, R.id.ivMoveDown, R.id.ivMoveUp)
    }

    override fun convert(helper: BaseViewHolder, item: LargeQuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text = Utils.toChinese((helper.adapterPosition + 1).toString()) + "." + item.grandfatherName
        // The score shown is the first question's with ".0" removed, so 1.5 stays 1.5 and 2.0
        // becomes 2.
        helper.itemView.findViewById<TextView>(R.id.tvNameEnd).text = "（${item.questionList?.size}题，每空${item.questionList?.get(0)?.score}分）".replace(".0","")
        helper.itemView.findViewById<TextView>(R.id.tvAnswer).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.tvTiankongTip).visibility = View.VISIBLE
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            TianKongAdapter(item.questionList)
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
