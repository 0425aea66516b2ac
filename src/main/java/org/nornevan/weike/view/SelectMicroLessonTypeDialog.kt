/*
 * Shows a modal dialog with three fixed micro-lesson types as tags and reports the confirmed one
 * through OnSelectListener. The adapter and the confirm handler share one list, so a selected tag
 * position is used directly as an index into it.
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
import org.nornevan.weike.entity.MicroLessonTypeEntity

class SelectMicroLessonTypeDialog(var activity: Activity) : Dialog(activity, R.style.custom_dialog) {

    private var listener: OnSelectListener? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_select_microlessontype)
        val cancleBtn = findViewById<Button>(R.id.cancleBtn)
        val confirmBtn = findViewById<Button>(R.id.confirmBtn)
        // Tag positions match indices in this list, and each entity's id equals its position, 0 to
        // 2.
        val data = mutableListOf<MicroLessonTypeEntity>()
        data.add(MicroLessonTypeEntity(0,"全部类型"))
        data.add(MicroLessonTypeEntity(1,"题目讲解"))
        data.add(MicroLessonTypeEntity(2,"知识讲解"))
        val flowLayout = findViewById<TagFlowLayout>(R.id.flowLayout)
        val tagAdapter = MyTagAdapter(flowLayout,data)
        findViewById<TagFlowLayout>(R.id.flowLayout).adapter = tagAdapter
        cancleBtn.setOnClickListener {
            dismiss()
        }
        confirmBtn.setOnClickListener {
            // With no listener registered, confirm does nothing and the dialog stays open.
            if (listener != null) {
                if(findViewById<TagFlowLayout>(R.id.flowLayout).selectedList.size > 0) {
                    // selectedList holds tag positions, and only the first one its iterator yields
                    // is reported; for example, a selected second tag gives position 1 and
                    // data[1].
                    val id = findViewById<TagFlowLayout>(R.id.flowLayout).selectedList.iterator().next()
                    val item = data[id]
                    listener?.onSelect(item )
                    dismiss()
                }else {
                    showShort("请选择微课类型")
                }
            }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    interface OnSelectListener {
        fun onSelect(entity: MicroLessonTypeEntity)
    }

    inner class MyTagAdapter (private val flowLayout: FlowLayout, datas: List<MicroLessonTypeEntity>): TagAdapter<MicroLessonTypeEntity>(datas){
        override fun getView(
            parent: FlowLayout,
            position: Int,
            entity: MicroLessonTypeEntity
        ): View {
            // The view takes layout params from the flow layout but is not attached, because
            // TagFlowLayout adds the returned view itself.
            val view = activity.layoutInflater.inflate(R.layout.item_select_jiaocai, flowLayout, false)
            val tv = view.findViewById<TextView>(R.id.tv_name)
            tv.text = entity.name
            return view
        }

    }
}
