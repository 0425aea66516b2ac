/*
 * Builds the numbered chips of an answer sheet for a flow layout and marks each question as
 * answered or unanswered. While the chips are built it records in hasEmpty whether any chip it
 * drew was unanswered. A caller can read hasEmpty once the flow layout has asked for every chip.
 */
package org.nornevan.work.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import org.nornevan.work.R
import org.nornevan.work.entity.QuestionBizCommitFormList

class WorkViewTagAdapter(var context: Context, data: MutableList<QuestionBizCommitFormList>?) : TagAdapter<QuestionBizCommitFormList>(data) {
    /**
     * Only getView changes this, and it only ever sets it to true, so it stays true after any
     * unanswered chip has been rendered.
     */
    var hasEmpty=false

    override fun getView(parent: FlowLayout, position: Int, entity: QuestionBizCommitFormList): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_work_view_item, parent, false)
        // The chip number is one-based, and the type label is the first character of typeName,
        // left empty when typeName is null.
        view.findViewById<TextView>(R.id.tv_index).text = (position + 1).toString()
        view.findViewById<TextView>(R.id.tv_type).text = entity.typeName?.subSequence(0, 1)
        // Objective questions are unanswered without an answer, others without enclosures
        if(isObjective(entity.baseType)&&TextUtils.isEmpty(entity.answer)||(!isObjective(entity.baseType)&&entity.answerEnclosures.isNullOrEmpty())){
            hasEmpty=true
            view.findViewById<TextView>(R.id.tv_index).setTextColor(context.resources.getColor(R.color.work_color_666666))
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_uncheck)
        }else if(isObjective(entity.baseType)){
            view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_right)
        } else{
            view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_right)    
        }

        return view
    }


    /**
     * Only these four base types count as objective. A null or unknown type counts as
     * non-objective, so it is judged by its enclosures.
     */
    private fun isObjective(type: String?) = type == "radio" || type == "multiple" || type == "determine" ||type=="fillblank-objective"


}
