/*
 * Binds one LevelItem row of the knowledge tree: its count, its title and the icon, connector line
 * and tap behaviour that depend on this provider's level. The title gets the highlight colour only
 * when it equals the optional title passed at construction. KnowledgeAdapter passes no title, so
 * only rows whose title is also null match. Levels 0 to 2 expand or collapse through the owning
 * adapter when the icon area is tapped. Level 3 rows only set their line.
 */
package org.nornevan.weike.ui.adapter

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.weike.R
import org.nornevan.weike.entity.LevelItem

class KnowledgeProvider(override val itemViewType: Int, override val layoutId: Int, private var title: String? = null) :
    BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val item = data as LevelItem
        helper.setText(R.id.tv_count, item.count.toString())
        // Both colour branches run on every bind, so a recycled row never keeps the highlight from
        // its previous item.
        if(title == item.title){
            helper.setTextColor(R.id.tv_name,context.resources.getColor(R.color.weike_color_3485FF))
        }else{
            helper.setTextColor(R.id.tv_name,context.resources.getColor(R.color.weike_color_444444))
        }
        helper.setText(R.id.tv_name, item.title)

        // The view type equals this provider's itemViewType, because the adapter picks the
        // provider by that type.
        when(helper.itemViewType){
            0 -> {
                // A null or zero childSize shows the plain shape icon. Otherwise the icon follows
                // expansion. For example, childSize 3 and expanded gives the close icon and a
                // visible line.
                if (item.childSize != null) {
                    if (item.childSize == 0) {
                        helper.setImageResource(R.id.iv_icon, R.drawable.shape_bt_blue)
                        // At level 0 the line shows only under an expanded row that has children.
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
                } else {
                    helper.setImageResource(R.id.iv_icon, R.drawable.shape_bt_blue)
                    helper.setVisible(R.id.view_line, false)
                }

                // The listener is set again on every bind. It reads adapterPosition at tap time,
                // because positions shift as other nodes expand or collapse.
                helper.getView<View>(R.id.layout_icon).setOnClickListener {
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        // Level 0 uses the library's default for the remaining arguments, while
                        // levels 1 and 2 pass false as the second argument.
                        getAdapter()?.collapse(pos)
                    } else {
                        getAdapter()?.expand(pos)
                    }
                }
            }
            1 -> {
                if (item.childSize != null) {
                    if (item.childSize == 0) {
                        helper.setImageResource(R.id.iv_icon, R.drawable.shape_bt_blue)
                    } else {
                        if (item.isExpanded) {
                            helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_close)
                        } else {
                            helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_open)
                        }
                    }
                } else {
                    helper.setImageResource(R.id.iv_icon, R.drawable.shape_bt_blue)
                }
                // A last sibling hides its line unless it is expanded, so the line ends at the
                // final sibling but still reaches its open children. Rows that are not last always
                // show it.
                if(item.isLast){
                    if (item.isExpanded){
                        helper.setVisible(R.id.view_line,true)
                    }else{
                        helper.setVisible(R.id.view_line,false)
                    }
                }else{
                    helper.setVisible(R.id.view_line,true)
                }

                helper.getView<View>(R.id.layout_icon).setOnClickListener {
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        getAdapter()?.collapse(pos, false)
                    } else {
                        getAdapter()?.expand(pos, false)
                    }
                }
            }
            2 -> {
                if (item.childSize != null) {
                    if (item.childSize == 0) {
                        helper.setImageResource(R.id.iv_icon, R.drawable.shape_bt_blue)
                    } else {
                        if (item.isExpanded) {
                            helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_close)
                        } else {
                            helper.setImageResource(R.id.iv_icon, R.drawable.ic_expandable_open)
                        }
                    }
                } else {
                    helper.setImageResource(R.id.iv_icon, R.drawable.shape_bt_blue)
                }
                // The icon and line follow the same rules as level 1.
                if(item.isLast){
                    if (item.isExpanded){
                        helper.setVisible(R.id.view_line,true)
                    }else{
                        helper.setVisible(R.id.view_line,false)
                    }
                }else{
                    helper.setVisible(R.id.view_line,true)
                }

                helper.getView<View>(R.id.layout_icon).setOnClickListener {
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        getAdapter()?.collapse(pos, false)
                    } else {
                        getAdapter()?.expand(pos, false)
                    }
                }
            }
            // Level 3 sets no icon and no tap handler. Its line is hidden only on the last
            // sibling.
            3 -> {
                if(item.isLast){
                    helper.setVisible(R.id.view_line,false)
                }else{
                    helper.setVisible(R.id.view_line,true)
                }
            }
            else -> {
            }
        }
    }
}
