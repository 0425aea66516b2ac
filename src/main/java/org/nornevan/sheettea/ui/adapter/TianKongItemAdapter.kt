/*
 * Lists the entries of one question's rightAnswer, showing each string list as one line joined
 * with ';'. The data is parsed from item.rightAnswer once, at construction, so each instance is a
 * snapshot. An edit made in the input dialog rewrites the JSON and asks the owning TianKongAdapter
 * to rebuild the list with a new instance. Delete taps are handled by the owner.
 */
package org.nornevan.sheettea.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.utils.GsonUtil
import org.nornevan.sheettea.R
import org.nornevan.sheettea.entity.QuestionEntity
import org.nornevan.sheettea.view.InputDialog

class TianKongItemAdapter(
    var adapter: TianKongAdapter,
    var rv: RecyclerView,
    var item:QuestionEntity
) :
    BaseQuickAdapter<ArrayList<String>, BaseViewHolder>(
        R.layout.item_sheet_tiankong_sub_layout_item,
      GsonUtil.fromJson(item.rightAnswer,ArrayList::class.java)){

    /**
     * Registering ivDelete is what delivers its clicks to the child-click listener set in
     * TianKongAdapter.initRecyclerView.
     */
    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(helper: BaseViewHolder, entity: ArrayList<String>) {
        // Joins with ';' only between items, so ["a","b","c"] becomes "a;b;c" and an empty list
        // becomes "".
        var content = ""
        entity.forEachIndexed { index, s ->
            var s1 = s
            if (index < entity.size - 1) {
                s1 += ';'
            }
            content += s1
        }

        helper?.getView<TextView>(R.id.tvContent)?.text = content
        // The first entry never shows a delete icon, so it cannot be removed from this list.
        if (helper?.adapterPosition == 0) {
            helper?.getView<ImageView>(R.id.ivDelete)?.visibility = View.GONE
        } else {
            helper?.getView<ImageView>(R.id.ivDelete)?.visibility = View.VISIBLE
        }

        helper?.getView<TextView>(R.id.tvContent)?.setOnClickListener {
            showContentDialog(helper.getView(R.id.tvContent), helper.adapterPosition)
        }
    }

    private fun showContentDialog(tvContent: TextView, position: Int) {
        // The dialog starts with the row's current joined text.
        val inputDialog = InputDialog(context, tvContent.text.toString(), 200)
        inputDialog.setOnSaveListener(object : InputDialog.OnSaveListener {
            override fun onSave(content: String) {
                // Full-width semicolons count as answer separators too
                var content = content?.replace('；', ';')
                tvContent.text = content
                var list =
                    GsonUtil.fromJson<ArrayList<ArrayList<String>>>(
                        item.rightAnswer,
                        ArrayList::class.java
                    )
                // The entry at position is replaced by the split of the saved text. For example
                // "x；y" becomes "x;y" and then ["x","y"], and empty text gives [""].
                list.removeAt(position)
                var list1 = arrayListOf<String>()
                content?.split(";")?.forEach {
                    list1.add(it)
                }
                list.add(position, list1)
                item.rightAnswer = GsonUtil.toJson(list)
                // The owner rebuilds the list so that a new adapter re-parses the updated JSON.
                adapter.initRecyclerView(rv, item)
            }

        })
    }
}
