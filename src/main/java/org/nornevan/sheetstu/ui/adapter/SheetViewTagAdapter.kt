/*
 * Draws one numbered tag for each question entry in the answer-sheet flow layout, styling it as
 * answered or unanswered. It sets hasEmpty whenever a drawn entry is unanswered. Objective and
 * subjective entries are judged by different fields, and isObjective picks the branch from
 * baseType.
 */
package org.nornevan.sheetstu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.entity.QuestionBizCommitFormList

class SheetViewTagAdapter(var context:Context, datas:MutableList<QuestionBizCommitFormList>?)
    :TagAdapter<QuestionBizCommitFormList>(datas){
    
    /**
     * Set only by getView and never cleared, so it covers every tag drawn so far; SheetAdapter
     * reads it right after attaching this adapter.
     */
    var hasEmpty = false
    override fun getView(
        parent: FlowLayout,
        position: Int,
        entity: QuestionBizCommitFormList
    ): View {
        
        val inflater:LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a fresh view; false leaves attaching it to the FlowLayout.
        val view:View= inflater.inflate(R.layout.layout_sheet_view_item,parent,false)
        
        view.findViewById<TextView>(R.id.tv_index).text=entity.order
        ///客观题
        if(isObjective(entity.baseType) && TextUtils.isEmpty(entity.answer)){
            // An objective entry is unanswered when answer is null or empty, e.g. baseType radio
            // with answer "" gets the grey uncheck style and sets hasEmpty.
            hasEmpty=true
            view.findViewById<TextView>(R.id.tv_index).setTextColor(context.resources.getColor(R.color.sheetstu_color_666666))
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_uncheck)
        }else if(isObjective(entity.baseType)){
            view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
            view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_right)
        }else{
            ///主观题
            if(entity.answerEnclosures==null || entity.answerEnclosures?.size!! <=0){
                // Subjective entries are judged by answerEnclosures instead: null or empty means
                // unanswered, and one or more attachments gives the answered style.
                hasEmpty=true
                view.findViewById<TextView>(R.id.tv_index).setTextColor(context.resources.getColor(R.color.sheetstu_color_666666))
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_uncheck)
            }else{
                view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_right)
            }
        }
        return view
    }
    
    /**
     * Only these four baseType strings count as objective; any other value, null included, takes
     * the subjective branch.
     */
    private fun isObjective(baseType:String?):Boolean = baseType=="radio"
                                        || baseType=="multiple"
                                        || baseType=="determine"
                                        || baseType=="fillblank-objective"
}
