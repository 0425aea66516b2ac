/*
 * Lists online files with a title, a readable size, a type icon and a check mark. It starts with a
 * null list, so items are supplied after construction.
 */
package org.nornevan.sheettea.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.nornevan.sheettea.R
import org.nornevan.sheettea.entity.VideoOnlineListEntity
import org.nornevan.sheettea.utils.Utils

class FileListOnlineAdapter : BaseQuickAdapter<VideoOnlineListEntity.VideoOnlineEntity, BaseViewHolder>(
    R.layout.layout_adapter_item_onlinefile, null
) {
    override fun convert(helper: BaseViewHolder, item: VideoOnlineListEntity.VideoOnlineEntity) {
        if (item != null) {
            helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.title
            helper.itemView.findViewById<TextView>(R.id.tv_size).text = Utils.btoKM(item.assetSize)
            // Lowercasing lets ".PPT" match; contains also matches ".pptx" and ".docx", and ppt is
            // tested first.
            val ext = item.fileExt.lowercase()
            when {
                ext.contains(".ppt") -> {
                    helper.itemView.findViewById<ImageView>(R.id.iv_thumbnail).setBackgroundResource(R.drawable.ic_file_ppt)
                }
                ext.contains(".doc") ->{
                    helper.itemView.findViewById<ImageView>(R.id.iv_thumbnail).setBackgroundResource(R.drawable.ic_file_doc)
                }
                else -> {
                    // Resource 0 clears the background, so a reused row does not keep an earlier
                    // file's icon.
                    helper.itemView.findViewById<ImageView>(R.id.iv_thumbnail).setBackgroundResource(0)
                }
            }
            // The check mark only shows isChecked; nothing here changes it.
            if (item.isChecked) {
                helper.itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_file_selected)
            }else{
                helper.itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_file_unselected)
            }

        }
    }
}
