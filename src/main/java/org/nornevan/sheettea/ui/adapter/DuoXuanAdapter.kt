/*
 * Binds each multiple-choice question to a row with its number, a link icon and its options as
 * checkable tags, in the same pattern as the single-choice rows. Tapping the icon records the
 * question on the hosting SheetTeaActivity and opens a knowledge-point selection page through a
 * web service looked up with ARouter. Each tag tap changes only that option's correctFlag, so any
 * number of options can be marked. Every bind gathers all flagged indices to restore the checked
 * tags.
 */
package org.nornevan.sheettea.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.router.service.IWebFrameService
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView
import org.nornevan.sheettea.R
import org.nornevan.sheettea.constant.SheetTeaConstant
import org.nornevan.sheettea.entity.OptionEntity
import org.nornevan.sheettea.entity.QuestionEntity
import org.nornevan.sheettea.ui.activity.SheetTeaActivity

class DuoXuanAdapter(data: MutableList<QuestionEntity>?) :
    BaseQuickAdapter<QuestionEntity, BaseViewHolder>(R.layout.item_sheet_duoxuan_sub_layout, data) {
    override fun convert(helper: BaseViewHolder, item: QuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvIndex).text = "${item.index}"
        // Both branches set the icon because rows are reused.
        if (item.knowledgeList.isNullOrEmpty()) {
            helper.itemView.findViewById<ImageView>(R.id.ivLink)
                .setImageResource(R.drawable.ic_link_unselect)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivLink)
                .setImageResource(R.drawable.ic_link_select)
        }
        helper.itemView.findViewById<ImageView>(R.id.ivLink).setOnClickListener {
            (context as SheetTeaActivity).selectQuestion = item
            val url =
                SheetTeaConstant.SELECT_KNOWLEDGE + "&subjectId=" + (context as SheetTeaActivity).subjectId + "&knowledgetextArr=" + item.knowledgetextArr + "&knowledgecodeArr=" + item.knowledgecodeArr + "&knowledgeIdArr=" + item.knowledgeIds
            // A lookup failure is printed and yields null, so the tap is ignored.
            val webFrameService: IWebFrameService? = try {
                ARouter.getInstance().navigation(IWebFrameService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (webFrameService != null) {
                webFrameService.start(context, url)
            }
        }
        val adapter = MyTagAdapter(item.optionList?.toMutableList())
        helper.itemView.findViewById<TagFlowLayout>(R.id.flowLayout).adapter = adapter
        helper.itemView.findViewById<TagFlowLayout>(R.id.flowLayout)
            .setOnTagClickListener { view, position, parent ->
                val tag = view as TagView
                // Only the tapped option changes; if optionList is null, the safe calls skip the
                // update.
                val entity = item.optionList?.get(position)
                if (tag.isChecked) {
                    entity?.correctFlag = 1
                } else {
                    entity?.correctFlag = 0
                }
                // Returning true marks the tap as handled.
                true
            }
        // LinkedHashSet keeps indices in option order with no duplicates; with flags 1, 0, 1 the
        // set is {0, 2}, and both of those tags show as checked.
        val set = LinkedHashSet<Int>()
        item.optionList?.forEachIndexed { index, opt ->
            if (opt.correctFlag == 1) {
                set.add(index)
            }
        }
        adapter.setSelectedList(set)
    }


    inner class MyTagAdapter(optionList: MutableList<OptionEntity>?) :
        TagAdapter<OptionEntity>(optionList) {
        override fun getView(parent: FlowLayout, position: Int, entity: OptionEntity): View {
            val mInflater = (context as Activity).layoutInflater
            val view = mInflater.inflate(
                R.layout.item_sheet_duoxuan_sub_option_layout,
                parent,
                false
            )
            view.findViewById<TextView>(R.id.tv_name).text = entity.optionVal
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are in pixels: 20 left and right, 10 top and bottom.
            layoutParams.setMargins(20, 10, 20, 10)
            view.layoutParams = layoutParams
            return view
        }
    }
}
