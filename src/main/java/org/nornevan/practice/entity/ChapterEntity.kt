/*
 * Holds one node of a chapter tree for an expandable node adapter: children nests the next level
 * down, while childNode is the separate list the adapter itself reads and changes.
 */
package org.nornevan.practice.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 这是adapter中数据项的bean，它必须继承BaseNode或BaseExpandNode
 * isLeaf 是否是末级：false：章节、节，   true：知识点
 */
data class ChapterEntity (
        var id: String? = null,
        var name: String? = null,

        var tfcode: String? = null,
        var subjectId: String? = "0",
        var userId: String? = null,

        var label: String? = null,
        var isLeaf: Boolean = false,
        var i: String? = null,//额外信息，题目数量code
        var masteryDegree: Float = 0f,//掌握度

        var pnodeId: String? = null,
        var children: List<ChapterEntity>? = arrayListOf(),//一级children中存放二级，二级中存放三级，以此类推
        var itemType: Int? = 0,

        var isLast: Boolean = false //是否是当前层的最后一个节点
) : BaseExpandNode() {
    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore it, and a copy
     * starts with a new empty list.
     */
    override var childNode: MutableList<BaseNode> = ArrayList()//注意这个组件中有多处地方会对childNode的值存在修改
}
