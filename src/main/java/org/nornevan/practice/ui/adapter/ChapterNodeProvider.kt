/*
 * Binds one row of the chapter tree. Every level shows the chapter name, its mastery rating, and
 * an edit icon that passes the chapter to the listener. Levels 1 and 2 show a dot when they have
 * no children, and otherwise an open or close icon that follows their expanded state. Tapping a
 * level 1 or 2 row toggles its expansion. Level 3 rows have no tap handler on the row itself. The
 * view_line connector is shown or hidden per level so the lines join parents, siblings and
 * children.
 */
package org.nornevan.practice.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.practice.R
import org.nornevan.practice.entity.ChapterEntity

import per.wsj.library.AndRatingBar

class ChapterNodeProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private var listener: ChapterNodeAdapter.OnChapterClickListener? = null
) : BaseNodeProvider() {

    init {
        addChildClickViewIds(R.id.iv_edit)
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val item = data as ChapterEntity
        helper.setText(R.id.tv_name, item.name)
        // masteryDegree is passed to the rating bar unchanged, with no scaling or clamping here.
        helper.getView<AndRatingBar>(R.id.ratingbar).rating = item.masteryDegree
        // The handler is set on every bind, so a recycled view always reports the chapter it shows
        // now.
        helper.getView<ImageView>(R.id.iv_edit).setOnClickListener {
            listener?.onClick(item)
        }
        when (helper.itemViewType) {
            1 -> {
                val childNode = item.childNode
                // 无子节点
                if (childNode.isNullOrEmpty()) {
                    helper.setImageResource(R.id.iv_icon, R.drawable.shape_node_blue)
                    // A top-level row shows its connector only when it has children and is
                    // expanded, joining it to its first child.
                    helper.setVisible(R.id.view_line, false)
                } else {
                    if (item.isExpanded) {
                        helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_close)
                        helper.setVisible(R.id.view_line, true)
                    } else {
                        helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_open)
                        helper.setVisible(R.id.view_line, false)
                    }
                }
                helper.itemView.setOnClickListener {
                    // The position is read at tap time so it stays correct after rows above have
                    // been inserted or removed.
                    val position: Int = helper.adapterPosition
                    if (item.isExpanded) {
                        getAdapter()?.collapse(position)
                    } else {
                        getAdapter()?.expand(position)
                    }
                }
            }

            2 -> {
                // 子节点
                val childNode = item.childNode
                // 无子节点
                if (childNode.isNullOrEmpty()) {
                    helper.setImageResource(R.id.iv_icon, R.drawable.shape_node_blue)
                } else {
                    if (item.isExpanded) {
                        helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_close)
                    } else {
                        helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_open)
                    }
                }
                // A level-2 row that is not last always keeps its line to reach the next sibling.
                // The last sibling shows it only while expanded, to reach its own children.
                if (item.isLast) {
                    if (item.isExpanded) {
                        helper.setVisible(R.id.view_line, true)
                    } else {
                        helper.setVisible(R.id.view_line, false)
                    }
                } else {
                    helper.setVisible(R.id.view_line, true)
                }
                helper.itemView.setOnClickListener {
                    val position: Int = helper.adapterPosition
                    if (item.isExpanded) {
                        // Unlike level 1, this passes false as the second argument to collapse and
                        // expand.
                        getAdapter()?.collapse(position, false)
                    } else {
                        getAdapter()?.expand(position, false)
                    }
                }
            }

            3 -> {
                // 孙子节点
                if (item.isLast) {
                    // The last grandchild hides its connector so the line ends at that row.
                    helper.setVisible(R.id.view_line, false)
                } else {
                    helper.setVisible(R.id.view_line, true)
                }
            }
        }
    }

}
