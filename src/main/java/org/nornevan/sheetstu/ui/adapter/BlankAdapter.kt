/*
 * Binds each Question into a row with its order label and one tappable text box per blank. The
 * number of boxes comes from the question's right-answer JSON, and their text comes from the
 * answer stored in the view model. Tapping a box opens an InputDialog. On save, every box in the
 * row is read back in layout order and written as JSON to the view model under the question id.
 */
package org.nornevan.sheetstu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.utils.GsonUtil
import com.google.gson.reflect.TypeToken
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.entity.Question
import org.nornevan.sheetstu.view.InputDialog
import org.nornevan.sheetstu.vm.SheetStuViewModel

class BlankAdapter(
    data: MutableList<Question>?,
    private var viewModel: SheetStuViewModel?
) : BaseQuickAdapter<Question, BaseViewHolder>(
    R.layout.layout_blank_item, data
) {

    override fun convert(holder: BaseViewHolder, item: Question) {
        holder.itemView.findViewById<TextView>(R.id.tv_question_pos).text = item.order

        // The right answer must parse as a list of lists, and only its outer size is used, so
        // [["a"],["b"]] produces two boxes.
        val list =
            GsonUtil.fromJson<List<List<String>>>(item.rightAnswer, object : TypeToken<List<List<String>>>() {}.type)
        val answer = viewModel?.getCommitFormWithQuestionId(item.id)?.answer
        val answerList =
            GsonUtil.fromJson<List<List<String>>>(answer, object : TypeToken<List<List<String>>>() {}.type)

        // Recycled holders still carry the blanks of the previously bound question
        holder.itemView.findViewById<LinearLayout>(R.id.layout_content).removeAllViews()

        for (i in list.indices) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val item_item = inflater.inflate(R.layout.layout_blank_item_item,
                holder.itemView.findViewById<LinearLayout>(R.id.layout_content), false) as TextView
            // Each box shows only the first string of the matching stored entry, and a null stored
            // answer leaves every box empty.
            item_item.text = answerList?.get(i)?.get(0) ?: ""
            holder.itemView.findViewById<LinearLayout>(R.id.layout_content).addView(item_item)

            item_item.setOnClickListener {
                // The box stays selected while its dialog is open and is cleared again in the
                // dismiss listener.
                item_item.isSelected = true
                val editDialog = InputDialog(context, item_item.text.toString(), 200)
                editDialog.setOnDismissListener {
                    item_item.isSelected = false
                }
                editDialog.setOnSaveListener(object : InputDialog.OnSaveListener {
                    override fun onSave(content: String) {
                        item_item.text = content
                        // Every blank is stored as a single-element list, in layout order
                        val formatList = mutableListOf<List<String>>()
                        val linearLayout = holder.itemView.findViewById<LinearLayout>(R.id.layout_content)
                        // Reading all boxes, not just the edited one, keeps the other blanks'
                        // text, so saving "z" into box 2 of [x, y] stores [["x"],["z"]].
                        linearLayout.children.forEach {
                            formatList.add(mutableListOf<String>((it as TextView).text.toString()))
                        }
                        // This replaces the whole stored answer for the question id, and the next
                        // bind reads it back when the row is converted.
                        viewModel?.setCommitFormAnswer(item.id, GsonUtil.toJson(formatList))
                    }
                })
            }
        }
    }
}
