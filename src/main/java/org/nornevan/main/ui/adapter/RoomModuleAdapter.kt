/*
 * Binds each RoomModuleEntity to a layout_room_module_item row with its name and icon, and reports
 * icon taps through the adapter's child-click listener.
 */
package org.nornevan.main.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.main.R
import org.nornevan.main.entity.RoomModuleEntity

class RoomModuleAdapter(modules: MutableList<RoomModuleEntity>) : BaseQuickAdapter<RoomModuleEntity, BaseViewHolder>(
        R.layout.layout_room_module_item, modules) {

    init {
        addChildClickViewIds(R.id.iv_icon)
    }

    override fun convert(holder: BaseViewHolder, entity: RoomModuleEntity) {
        val icon = entity?.icon
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = entity?.name
        // A null icon throws here, so every entity needs an icon resource id.
        holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(icon!!)
    }

}
