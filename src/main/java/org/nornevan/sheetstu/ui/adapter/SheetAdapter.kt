/*
 * Builds the answer-sheet list, one row per ParentQuestion, showing its group title and a
 * TagFlowLayout of that group's entries. The entries come from SheetStuViewModel by grandfatherId
 * and are drawn by SheetViewTagAdapter. Tapping a tag calls setCurrentItem on the ViewModel. Each
 * row copies the tag adapter's hasEmpty flag up into this adapter.
 */
package org.nornevan.sheetstu.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhy.view.flowlayout.TagFlowLayout
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.entity.ParentQuestion
import org.nornevan.sheetstu.utils.NumberUtil
import org.nornevan.sheetstu.vm.SheetStuViewModel

class SheetAdapter(data:MutableList<ParentQuestion>?,private var viewModel: SheetStuViewModel?)
    :BaseQuickAdapter<ParentQuestion,BaseViewHolder>(R.layout.layout_sheet_item,data) {
    
    /**
     * Only ever moves from false to true here, so once any bound row reports an unanswered entry
     * it stays true for this adapter's lifetime.
     */
    var hasEmpty = false
    
    override fun convert(holder: BaseViewHolder, item: ParentQuestion) {
        val title = "${NumberUtil.toChinese(item.grandfatherId)}. ${item.grandfatherName}"
        holder.itemView.findViewById<TextView>(R.id.tv_sheet_title).text=title
        
        val list = viewModel?.getParentCommitFormList(item.grandfatherId)
        val sheetViewTagAdapter = SheetViewTagAdapter(context,list?.toMutableList())
        
        holder.itemView.findViewById<TagFlowLayout>(R.id.flowLayout).adapter=sheetViewTagAdapter
        holder.itemView.findViewById<TagFlowLayout>(R.id.flowLayout)
            .setOnTagClickListener{ view, position, parent ->
                val entity = list?.get(position)
                // The tapped entry's grandfatherId, not the tag position, is what gets passed on
                // to the ViewModel.
                viewModel?.setCurrentItem(entity?.grandfatherId)
                true
        }
        if (sheetViewTagAdapter.hasEmpty) hasEmpty = sheetViewTagAdapter.hasEmpty
        
    }
}
