/*
 * Builds one numbered chip per question of a work result for a flow layout and tints each chip by
 * that question's correctness code. The flow layout asks for a chip for each entry in the list
 * passed in. When viewableResolution is true, the chip shows right, error, half right or
 * unchecked. When it is false, it only tells checked from unchecked.
 */
package org.nornevan.work.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import org.nornevan.work.R
import org.nornevan.work.entity.WorkResultQuestionEntity

class WorkResultTagAdapter(var context: Context, data: MutableList<WorkResultQuestionEntity>?,var viewableResolution:Boolean) : TagAdapter<WorkResultQuestionEntity>(data) {


    /**
     * The chip number is one-based, so position 0 shows "1". The type label is only the first
     * character of typeName, and it stays empty when typeName is null.
     */
    override fun getView(parent: FlowLayout, position: Int, entity: WorkResultQuestionEntity): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_work_result_item, parent, false)
        view.findViewById<TextView>(R.id.tv_index).text = (position + 1).toString()
        view.findViewById<TextView>(R.id.tv_type).text = entity.typeName?.subSequence(0, 1)
        // Each branch sets both the number's text colour and the index background. A chip rendered
        // here always gets both from one branch.
        if(viewableResolution){
            // 0 = unchecked, 1 = right, 2 = error, 3 = half right
            when(entity.isCorrect){
                1->{
                    view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                    view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_right)
                }
                2->{
                    view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                    view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_error)
                }
                3->{
                    view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                    view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_half_right)

                }
                0->{
                    view.findViewById<TextView>(R.id.tv_index).setTextColor(context.resources.getColor(R.color.work_color_666666))
                    view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_uncheck)

                }
            }
        }else{
            // With the result hidden, any nonzero code (right, error or half right) uses the right
            // style. A student therefore cannot tell a wrong answer from a right one here.
            if(entity.isCorrect==0){
                view.findViewById<TextView>(R.id.tv_index).setTextColor(context.resources.getColor(R.color.work_color_666666))
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_uncheck)

            }else{
                view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_work_view_item_right)
            }

        }


        return view
    }




}
