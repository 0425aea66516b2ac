/*
 * Routes each knowledge-tree row to one of four KnowledgeProvider instances, levels 0 to 3, each
 * with its own layout, chosen by the row's itemType.
 */
package org.nornevan.weike.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

import org.nornevan.weike.R
import org.nornevan.weike.entity.LevelItem

//知识树适配器
class KnowledgeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(KnowledgeProvider(0, R.layout.rv_expandable_item_0))
        addNodeProvider(KnowledgeProvider(1, R.layout.rv_expandable_item_1))
        addNodeProvider(KnowledgeProvider(2, R.layout.rv_expandable_item_2))
        addNodeProvider(KnowledgeProvider(3, R.layout.rv_expandable_item_3))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // A null row or a null itemType makes the !! below throw.
        val item = data[position] as LevelItem?
        return item?.itemType!!
    }
}
