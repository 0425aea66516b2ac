/*
 * Shows each work attachment as an image loaded from the file server into a NiceImageView.
 */
package org.nornevan.sheettea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.config.AppConfig
import com.common.res.ext.load
import com.common.res.view.NiceImageView
import org.nornevan.sheettea.R
import org.nornevan.sheettea.entity.WorkEnclosureEntity

class FileImageAdapter(data: MutableList<WorkEnclosureEntity>?) :
    BaseQuickAdapter<WorkEnclosureEntity, BaseViewHolder>(R.layout.item_sheet_file_image, data) {
    override fun convert(helper: BaseViewHolder, entity: WorkEnclosureEntity) {
        // For the path "a/b.jpg" the URL is fileServerUrl followed by "/nas/a/b.jpg?maxh=200"; the
        // path is appended as it is.
        val url = AppConfig.fileServerUrl + "/nas/" + entity.path + "?maxh=200"
        helper.itemView.findViewById<NiceImageView>(R.id.ivImage).load(url)
    }
}
