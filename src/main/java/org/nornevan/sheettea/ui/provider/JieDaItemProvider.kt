/*
 * Binds one question group to a row with a numbered title, a count-and-score header and a nested
 * list driven by JieDaAdapter, and hides the answer view that this layout has. Icon clicks are
 * forwarded with the row position to SheetTeaActivity.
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
import org.nornevan.sheettea.ui.adapter.JieDaAdapter
import org.nornevan.sheettea.utils.Utils

class JieDaItemProvider :
    BaseItemProvider<LargeQuestionEntity>() {

    override val itemViewType: Int = 0xFF05
    override val layoutId: Int = R.layout.item_sheet_jieda_layout

    init {
        addChildClickViewIds(R.id.ivEditName, R.id.ivDelete, R.id.ivMoveDown, R.id.ivMoveUp)
    }

    override fun convert(helper: BaseViewHolder, item: LargeQuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text = Utils.toChinese((helper.adapterPosition + 1).toString()) + "." + item.grandfatherName
        // As in the other providers, the score comes from the first question and ".0" is stripped,
        // so 5.0 shows as 5.
        helper.itemView.findViewById<TextView>(R.id.tvNameEnd).text = "（${item.questionList?.size}题，每小题${item.questionList?.get(0)?.score}分）".replace(".0","")
        helper.itemView.findViewById<TextView>(R.id.tvAnswer).visibility = View.GONE
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        helper.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            JieDaAdapter(item.questionList!!)
    }

    /**
     * The context must be a SheetTeaActivity, otherwise the cast throws ClassCastException.
     */
    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: LargeQuestionEntity,
        position: Int
    ) {
        (context as SheetTeaActivity).onChildClick(view, position)
    }
}
