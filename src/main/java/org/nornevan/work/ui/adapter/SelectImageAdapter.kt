/*
 * Shows uploaded images as thumbnails with an optional delete icon. The adapter starts with no
 * data. Taps on the delete icon and on the row root come back as child clicks.
 */
package org.nornevan.work.ui.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.ext.load
import org.nornevan.work.R

class SelectImageAdapter(
    private val showDelete: Boolean,
) : BaseQuickAdapter<ServerUploadResultEntity?, BaseViewHolder>(
    R.layout.item_select_img, null
) {
    init {
        addChildClickViewIds(R.id.iv_delete,R.id.rl_root)
    }
    override fun convert(helper: BaseViewHolder, entity: ServerUploadResultEntity?) {
        // showDelete is fixed at construction, so all rows show or hide the delete icon alike.
        helper.getView<ImageView>(R.id.iv_delete).isVisible = showDelete
        helper.getViewOrNull<ImageView>(R.id.iv_img)?.load("${entity?.friendly_url}?maxh=500")
    }
}
