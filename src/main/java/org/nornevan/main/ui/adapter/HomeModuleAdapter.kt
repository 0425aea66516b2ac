/*
 * Binds each HomeModuleEntity to a layout_home_module_item row, filling the name, the number text
 * and the icon resource.
 */
package org.nornevan.main.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.main.R
import org.nornevan.main.entity.HomeModuleEntity

class HomeModuleAdapter(
    modules: MutableList<HomeModuleEntity>
) : BaseQuickAdapter<HomeModuleEntity, BaseViewHolder>(R.layout.layout_home_module_item, modules) {


    override fun convert(holder: BaseViewHolder, entity: HomeModuleEntity) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = entity.name
        holder.itemView.findViewById<TextView>(R.id.tv_data).text = entity.number
        // The icon must be a non-null resource id, or binding throws.
        holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(entity.icon!!)
    }

}
