/*
 * Fills each micro-lesson list row from a MicroLessonEntity: title, speaker, collect and click
 * counts, a type label, a joined list of knowledge-point names, duration and cover image. Watched
 * lessons get their own text colours. Every bind sets the title and speaker colours, the label
 * visibility and the knowledge-line visibility again, so a recycled row keeps none of these from
 * its previous entry.
 */
package org.nornevan.weike.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.ext.load

import org.nornevan.weike.R
import org.nornevan.weike.entity.MicroLessonEntity

//微课适配器
class MicroLessonAdapter : BaseQuickAdapter<MicroLessonEntity, BaseViewHolder>(R.layout.item_microlesson_layout, null) {

    override fun convert(helper: BaseViewHolder, item: MicroLessonEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.assetName
        helper.itemView.findViewById<TextView>(R.id.tvSpeaker).text = "老师："+item.speaker
        helper.itemView.findViewById<TextView>(R.id.tvCollectTimes).text = item.collectCount.toString()
        helper.itemView.findViewById<TextView>(R.id.tvClickTimes).text = item.clickCount.toString()
        // When watch is true, title and speaker share one colour. Otherwise each of them gets its
        // own colour.
        if(item.watch){
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.weike_color_999999))
            helper.itemView.findViewById<TextView>(R.id.tvSpeaker).setTextColor(context.resources.getColor(R.color.weike_color_999999))
        }else{
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.weike_color_000000))
            helper.itemView.findViewById<TextView>(R.id.tvSpeaker).setTextColor(context.resources.getColor(R.color.weike_color_666666))
        }

        //微课类型格式化
        when(item.microLectureType){
            // Types 1 and 2 each show the label with their own background and text. Any other
            // value hides the label, leaving its old background and text unseen.
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.ic_microliss_yellow))
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).text = "题目讲解"
            }
            2 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.ic_microliss_blue))
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).text = "知识讲解"
            }
            else -> {
                helper.itemView.findViewById<TextView>(R.id.tv_type_lable).visibility = View.GONE
            }
        }

        // Builds the names separated by "、" with none after the last, because each index is
        // compared with size minus one. For example, names A, B, C give "A、B、C". A null or empty
        // knowledgeCode leaves the string empty, so the view is hidden.
        var knowledge = ""
        item.knowledgeCode?.forEachIndexed { index, model ->
            knowledge += if(index != item.knowledgeCode?.size?.minus(1)){
                model.name + "、"
            } else{
                model.name.toString()
            }
        }
        if(TextUtils.isEmpty(knowledge)){
            helper.itemView.findViewById<TextView>(R.id.tvKnowledge).visibility = View.GONE
        }else{
            helper.itemView.findViewById<TextView>(R.id.tvKnowledge).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tvKnowledge).text = knowledge
        }

        // resTime is shown as given, with no formatting. The cover then loads from dumpPath
        // through the load extension.
        helper.itemView.findViewById<TextView>(R.id.tvDuration).text = item.resTime
        //加载封面
        helper.itemView.findViewById<ImageView>(R.id.ivImage)
            .load(item.dumpPath)
    }
}
