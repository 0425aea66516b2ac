/*
 * Turns each submitted answer into a numbered badge with the first character of its type name,
 * marking unanswered questions with a grey unchecked style and answered ones with the right style.
 */
package org.nornevan.practice.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import org.nornevan.practice.R
import org.nornevan.practice.entity.PracticeSubmitAnswerEntity

class PracticeViewTagAdapter(context: Context,datas :MutableList<PracticeSubmitAnswerEntity>?) : TagAdapter<PracticeSubmitAnswerEntity>(datas) {
    var context: Context = context
    /**
     * Becomes true once any unanswered item has been rendered and is never reset here, so it
     * reflects only the items getView has already drawn.
     */
    var hasEmpty:Boolean=false

    override fun getView(parent: FlowLayout, position: Int, entity: PracticeSubmitAnswerEntity): View {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.layout_practice_view_item,parent,false)
        view.findViewById<TextView>(R.id.tv_index).text = (position+1).toString()
        // Only the first character of typeName is shown; a null typeName leaves the text null.
        view.findViewById<TextView>(R.id.tv_type).text = entity.typeName?.subSequence(0,1)
        // isEmpty treats both null and an empty string as unanswered.
        if (TextUtils.isEmpty(entity.answer)){
            hasEmpty=true
            view.findViewById<TextView>(R.id.tv_index).setTextColor(context.resources.getColor(org.nornevan.practice.R.color.practice_color_666666))
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(org.nornevan.practice.R.drawable.shape_practice_view_item_uncheck)
        }else{
            view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(org.nornevan.practice.R.drawable.shape_practice_view_item_right)
        }

        return view
    }
}
