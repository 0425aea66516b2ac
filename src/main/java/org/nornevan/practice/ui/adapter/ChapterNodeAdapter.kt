/*
 * Adapter for the three-level chapter tree. Each ChapterEntity's itemType (1, 2 or 3) picks a
 * ChapterNodeProvider with its own layout. All three providers share one listener, which gets the
 * chapter whose edit icon was tapped.
 */
package org.nornevan.practice.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

import org.nornevan.practice.R
import org.nornevan.practice.entity.ChapterEntity

class ChapterNodeAdapter(listener: OnChapterClickListener) : BaseNodeAdapter() {

    init {
        addNodeProvider(ChapterNodeProvider(1, R.layout.layout_chapter_node_item_1, listener))
        addNodeProvider(ChapterNodeProvider(2, R.layout.layout_chapter_node_item_2, listener))
        addNodeProvider(ChapterNodeProvider(3, R.layout.layout_chapter_node_item_3, listener))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val entity = data[position] as ChapterEntity?
        val type = entity?.itemType!!
        // Same mapping as the book adapter: for example, itemType 0 becomes -1 and matches no
        // provider, while a null entity throws at the !!.
        return if (type <= 0) -1 else type
    }

    interface OnChapterClickListener {
        fun onClick(entity: ChapterEntity?)
    }
}
