package com.common.webframe.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.webframe.R

/** The URLs opened on the H5 debug page (DebugActivity), one line each. */
class H5UrlAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_h5_url) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_h5_url, item)
    }
}
