/*
 * Book catalog node for an expandable tree list; BaseExpandNode supplies expand state, and
 * childNode holds the rows shown beneath it.
 */
package org.nornevan.practice.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class BookEntity(
    val id: String? = null,
    val name: String? = null,
    val tfcode: String? = null,
    val books: MutableList<BookEntity>? = mutableListOf(),
    var itemType: Int? = 0
) : BaseExpandNode() {
    /**
     * Starts empty and is kept separate from books; this class never copies books into it.
     */
    override var childNode: MutableList<BaseNode>? = mutableListOf()
}
