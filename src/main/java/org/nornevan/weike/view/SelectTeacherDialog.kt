/*
 * Shows a modal dialog listing the given teachers as tags and hands the confirmed teacher to
 * OnSelectListener. The caller's list both feeds the adapter and is indexed by the selected tag
 * position, so the two must stay the same list.
 */
package org.nornevan.weike.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.common.res.utils.showShort
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.nornevan.weike.R
import org.nornevan.weike.entity.MicroLessonTeacherEntity

class SelectTeacherDialog(var activity: Activity,var teachers: List<MicroLessonTeacherEntity>) : Dialog(activity, R.style.custom_dialog) {

    private var listener: OnSelectListener? = null

    init {
        // Touching outside does not close the dialog; cancel, a successful confirm or the back key
        // closes it.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_select_teacher)
        val cancleBtn = findViewById<Button>(R.id.cancleBtn)
        val confirmBtn = findViewById<Button>(R.id.confirmBtn)
        val flowLayout = findViewById<TagFlowLayout>(R.id.flowLayout)
        val tagAdapter = MyTagAdapter(flowLayout,teachers)
        findViewById<TagFlowLayout>(R.id.flowLayout).adapter = tagAdapter
        cancleBtn.setOnClickListener {
            dismiss()
        }
        confirmBtn.setOnClickListener {
            // Confirm is ignored until setOnSelectListener has been called.
            if (listener != null) {
                if(findViewById<TagFlowLayout>(R.id.flowLayout).selectedList.size > 0) {
                    // Only the first position the selection set yields is used, e.g. position 2
                    // picks teachers[2].
                    val id = findViewById<TagFlowLayout>(R.id.flowLayout).selectedList.iterator().next()
                    val item = teachers[id]
                    listener?.onSelect(item )
                    dismiss()
                }else {
                    // With nothing selected, a short prompt is shown and the dialog stays open.
                    showShort("请选择老师")
                }
            }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    interface OnSelectListener {
        fun onSelect(entity: MicroLessonTeacherEntity)
    }

    inner class MyTagAdapter (private val flowLayout: FlowLayout, datas: List<MicroLessonTeacherEntity>): TagAdapter<MicroLessonTeacherEntity>(datas){
        override fun getView(
            parent: FlowLayout,
            position: Int,
            entity: MicroLessonTeacherEntity
        ): View {
            val view = activity.layoutInflater.inflate(R.layout.item_select_jiaocai, flowLayout, false)
            val tv = view.findViewById<TextView>(R.id.tv_name)
            // Each tag shows the teacher's fullName in the same item layout used for lesson types.
            tv.text = entity.fullName
            return view
        }

    }
}
