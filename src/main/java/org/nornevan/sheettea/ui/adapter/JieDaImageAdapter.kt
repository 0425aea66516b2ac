/*
 * Shows each stored answer image path as a thumbnail loaded from the file server under /nas/. It
 * also registers the delete and image views, so the parent adapter's child-click listener receives
 * their taps.
 */
package org.nornevan.sheettea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.config.AppConfig
import com.common.res.ext.load
import com.common.res.view.NiceImageView
import org.nornevan.sheettea.R

class JieDaImageAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sheet_jieda_image, data) {

    init {
        addChildClickViewIds(R.id.ivDelete, R.id.layoutImage)
    }

    override fun convert(helper: BaseViewHolder, imagePath: String) {
        val imageUrl = AppConfig.fileServerUrl + "/nas/" + imagePath + "?maxh=200"
        helper.itemView.findViewById<NiceImageView>(R.id.ivImage).load(imageUrl)
    }

}
