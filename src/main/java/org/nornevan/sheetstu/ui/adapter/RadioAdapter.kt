/*
 * Binds each single-choice row: the question order is shown, options become text tags in a
 * TagFlowLayout, and a tag tap saves the selected option values to SheetStuViewModel under the
 * question id. Each bind reads the saved answer back to mark which tags are selected, so the view
 * model holds the answer across rebinding.
 */
package org.nornevan.sheetstu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.entity.Option
import org.nornevan.sheetstu.entity.Question
import org.nornevan.sheetstu.vm.SheetStuViewModel

/**
 * 单选类题型Adapter
 */
class RadioAdapter(data: List<Question>?, private var viewModel: SheetStuViewModel?) :
    BaseQuickAdapter<Question, BaseViewHolder>(R.layout.layout_radio_item, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Question) {

        holder.itemView.findViewById<TextView>(R.id.tv_question_pos).text = item.order
        val adapter = MyTagAdapter(item.optionList)
        holder.itemView?.findViewById<TagFlowLayout>(R.id.flow_layout)?.adapter = adapter
        holder.itemView?.findViewById<TagFlowLayout>(R.id.flow_layout)?.setOnTagClickListener { view, position, parent ->
            var s = ""
            // Values are joined in selectedList order without the sorting MultiAdapter applies;
            // when nothing is selected the saved answer is an empty string.
            holder.itemView?.findViewById<TagFlowLayout>(R.id.flow_layout)?.selectedList?.forEach {
                s += item.optionList?.get(it)?.optionVal
            }
            viewModel?.setCommitFormAnswer(item.id, s)
            true
        }
        val list = viewModel?.getCommitFormWithQuestionId(item.id)
        val set = mutableSetOf<Int>()
        // An option is marked when the stored answer contains its value, so answer "B" selects
        // only the option whose optionVal is B.
        item.optionList?.forEachIndexed { index, option ->
            if (list?.answer?.contains(option.optionVal!!) == true) {
                set.add(index)
            }
        }
        adapter.setSelectedList(set)
    }

    inner class MyTagAdapter(datas: List<Option>?) : TagAdapter<Option>(datas) {
        override fun getView(parent: FlowLayout, position: Int, t: Option?): View {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Each inflated tag is given 20-pixel margins on all sides and shows its optionVal as
            // text.
            val view = inflater.inflate(R.layout.layout_radio_item_item, parent, false)
            val param = view.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(20, 20, 20, 20)
            view.layoutParams = param
            view.findViewById<TextView>(R.id.tv_option).text = t?.optionVal
            return view
        }
    }
}
