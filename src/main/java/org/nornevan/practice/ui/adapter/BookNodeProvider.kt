/*
 * Binds one row of the book list. Both row types set the name. Type 1 rows show an arrow that
 * matches their expanded state and toggle expansion when tapped. Type 2 rows pass their BookEntity
 * to the listener when tapped.
 */
package org.nornevan.practice.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.practice.R
import org.nornevan.practice.entity.BookEntity

/**
 * 选择教材Provider
 */
class BookNodeProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private var listener: BookNodeAdapter.OnBookClickListener? = null
) : BaseNodeProvider() {

    init {
        addChildClickViewIds(R.id.iv_edit)
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val item = data as BookEntity
        helper.setText(R.id.tv_name, item.name)
        // The row type comes from the view holder, so one provider class can serve both levels it
        // was created for.
        if (helper.itemViewType == 1) {
            if (item.isExpanded) {
                helper.setImageResource(R.id.iv_arrow, R.drawable.ic_select_book_arrow_select)
            } else {
                helper.setImageResource(R.id.iv_arrow, R.drawable.ic_select_book_arrow_unselect)
            }
            helper.itemView.setOnClickListener {
                // The position is read at tap time, not bind time, so it stays correct after
                // expanding or collapsing rows above shifts this row.
                val position: Int = helper.adapterPosition
                if (item.isExpanded) {
                    getAdapter()?.collapse(position)
                } else {
                    getAdapter()?.expand(position)
                }
            }
        } else if (helper.itemViewType == 2) {
            helper.itemView.setOnClickListener {
                // With a null listener, tapping a book row does nothing.
                listener?.onClick(item)
            }
        }
    }

}
