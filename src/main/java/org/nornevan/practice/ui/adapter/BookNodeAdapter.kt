/*
 * Adapter for the two-level book list. Each BookEntity's itemType picks a BookNodeProvider: 1 for
 * rows that expand and 2 for rows that report a tap. Both providers share the one listener passed
 * in.
 */
package org.nornevan.practice.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

import org.nornevan.practice.R
import org.nornevan.practice.entity.BookEntity

/**
 * 选择教材Adapter
 */
class BookNodeAdapter(listener: OnBookClickListener) : BaseNodeAdapter() {

    init {
        addNodeProvider(BookNodeProvider(1, R.layout.layout_book_node_item_1, listener))
        addNodeProvider(BookNodeProvider(2, R.layout.layout_book_node_item_2,listener))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val entity = data[position] as BookEntity?
        val type = entity?.itemType!!
        // The !! throws on a null entity. An itemType of 0 or below maps to -1, for which no
        // provider is registered.
        return if (type <= 0) -1 else type
    }

    interface OnBookClickListener {
        fun onClick(entity: BookEntity?)
    }

}
