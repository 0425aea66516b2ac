/*
 * Binds each AppInfoEntity to a layout_app_item row, showing the app's icon as the image view's
 * background and the app's name as text.
 */
package org.nornevan.main.ui.adapter

import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.nornevan.main.R
import org.nornevan.main.entity.AppInfoEntity

class AppAdapter(appList: MutableList<AppInfoEntity>) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
    R.layout.layout_app_item,
    appList
) {

    override fun convert(holder: BaseViewHolder, entity: AppInfoEntity) {
        val imageView = holder.getView<ImageView>(R.id.iv_app_icon)
        // The icon is applied only while the view has no image drawable; setting a background does
        // not fill that drawable.
        if(holder.itemView.findViewById<ImageView>(R.id.iv_app_icon).drawable == null ){
            // API 16 and later use the background property, and older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                holder.itemView.findViewById<ImageView>(R.id.iv_app_icon).background = entity.appIcon
            }else{
                holder.itemView.findViewById<ImageView>(R.id.iv_app_icon).setBackgroundDrawable(entity.appIcon);
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_app_name).text = entity.appName
    }
}
