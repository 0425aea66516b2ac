/*
 * Turns each question result into a numbered badge for a flow layout and colors the badge by the
 * question's correct code. Each getView call inflates a fresh view, so no state is kept between
 * items.
 */
package org.nornevan.practice.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import org.nornevan.practice.R
import org.nornevan.practice.entity.PracticeResultQuestionEntity

class PracticeResultTagAdapter(context: Context,datas :MutableList<PracticeResultQuestionEntity>?) : TagAdapter<PracticeResultQuestionEntity>(datas) {
    /**
     * Kept only to obtain the layout inflater in getView.
     */
    var context: Context = context
    override fun getView(parent: FlowLayout, position: Int, entity: PracticeResultQuestionEntity): View {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.layout_practice_result_item,parent,false)
        // Positions are zero-based, so the first badge reads 1.
        view.findViewById<TextView>(R.id.tv_index).text = (position+1).toString()

        // Codes 0 and 2 both use the error shape, 1 uses the right shape and 3 the half-right
        // shape, all with white numbers; any other value keeps the layout's default colors and
        // background.
        when(entity.correct){
            0 -> {
                view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_practice_view_item_error)
            }
            1->{
                view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_practice_view_item_right)
            }
            2->{
                view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_practice_view_item_error)
            }
            3->{
                view.findViewById<TextView>(R.id.tv_index).setTextColor(Color.WHITE)
                view.findViewById<RelativeLayout>(R.id.layout_index).setBackgroundResource(R.drawable.shape_practice_view_item_half_right)
            }
        }
        return view
    }
}
