/*
 * Expandable tree node for the adapter library, holding code, title, item type, level,
 * last-sibling flag and child counts.
 */
package org.nornevan.weike.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class LevelItem(
    var tfcode: String?,
    var title: String?,
    val itemType: Int,
    val level: Int,
    var isLast: Boolean,
    var childSize: Int?,
    var count: Int? = 0,
) : BaseExpandNode() {
    /**
     * Starts as an empty list, so children can be added without creating one first.
     */
    override var childNode: MutableList<BaseNode>? = ArrayList()


}
