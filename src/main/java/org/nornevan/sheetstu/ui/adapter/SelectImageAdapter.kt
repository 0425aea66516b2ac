/*
 * Shows uploaded images in a list, loading each from its friendly_url with a maxh=500 query
 * appended; showDelete decides for every row whether the delete icon is visible.
 */
package org.nornevan.sheetstu.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.ext.load
import org.nornevan.sheetstu.R

/**
 * 上传选图界面Adapter
 * @property showDelete Boolean
 */
class SelectImageAdapter(private var showDelete: Boolean) :
    BaseQuickAdapter<ServerUploadResultEntity?, BaseViewHolder>(R.layout.item_jieda_select_img, null) {

    init {
        // Registering these ids routes taps on the delete icon and on the row root to the
        // adapter's child click listener.
        addChildClickViewIds(R.id.iv_delete, R.id.rl_root)
    }

    override fun convert(helper: BaseViewHolder, entity: ServerUploadResultEntity?) {
        helper.itemView.findViewById<ImageView>(R.id.iv_delete).visibility = if (showDelete) View.VISIBLE else View.GONE
        helper.itemView?.findViewById<ImageView>(R.id.iv_img)?.load(entity?.friendly_url + "?maxh=500")
    }
}
