/*
 * Binds each QuestionEntity to a row with its index, a link icon, an add button and a nested list
 * of answer entries. The nested list is built from item.rightAnswer, a JSON list of string lists,
 * which is the shared state. Adding, removing or editing an entry parses that JSON, changes the
 * list, writes it back and rebuilds the nested list through initRecyclerView. Add and remove then
 * ask the host SheetTeaActivity to refresh its total score, and the click handlers cast the
 * context to that activity.
 */
package org.nornevan.sheettea.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.router.service.IWebFrameService
import com.common.res.utils.GsonUtil
import com.common.res.utils.showShort
import org.nornevan.sheettea.R
import org.nornevan.sheettea.constant.SheetTeaConstant
import org.nornevan.sheettea.entity.QuestionEntity
import org.nornevan.sheettea.ui.activity.SheetTeaActivity

class TianKongAdapter(data: MutableList<QuestionEntity>?) :
    BaseQuickAdapter<QuestionEntity, BaseViewHolder>(R.layout.item_sheet_tiankong_sub_layout, data) {

    override fun convert(helper: BaseViewHolder, item: QuestionEntity) {
        helper?.getView<TextView>(R.id.tvIndex)?.text = item.index.toString()
        val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
        initRecyclerView(recyclerView, item)

        // A null knowledgeList and an empty one both show the unselected icon.
        if (!item.knowledgeList.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.ivLink).setImageResource(R.drawable.ic_link_select)
        } else {
            helper.getView<ImageView>(R.id.ivLink).setImageResource(R.drawable.ic_link_unselect)
        }
        helper.getView<ImageView>(R.id.ivLink).setOnClickListener {
            // The item is stored on the activity as selectQuestion before the web page is opened.
            var activity = context as SheetTeaActivity
            activity.selectQuestion = item
            // Appends subjectId and the item's knowledge text, code and id arrays to the base
            // address as query parameters.
            var url =SheetTeaConstant.SELECT_KNOWLEDGE + "&subjectId=" + activity.subjectId + "&knowledgetextArr=${item.knowledgetextArr}&knowledgecodeArr=${item.knowledgecodeArr}&knowledgeIdArr=${item.knowledgeIds}"
            // If the router lookup throws, service stays null and the tap does nothing.
            val service = try {
                ARouter.getInstance().navigation(IWebFrameService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            service?.start(context,url)
        }
        helper.getView<TextView>(R.id.tvAdd).setOnClickListener {
            var recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
            addTianKong(recyclerView, item)
        }
    }

    private fun addTianKong(recyclerView: RecyclerView, item: QuestionEntity) {
        // If the parse yields null, the elvis operator starts an empty list, so the first tap
        // creates the first entry.
        var list = GsonUtil.fromJson<ArrayList<ArrayList<String>>>(
            item.rightAnswer,
            ArrayList::class.java
        ) ?: arrayListOf()
        // The cap is five entries. With 4 entries a tap adds a fifth, and with 5 it only shows a
        // toast.
        if (list.size == 5) {
            showShort("最多只能添加五个空")
            return
        }
        // The new entry is an empty string list. The rebuild below is needed because the nested
        // adapter keeps its own parsed copy of rightAnswer.
        list.add(arrayListOf())
        item.rightAnswer = GsonUtil.toJson(list)
        initRecyclerView(recyclerView, item)
        (context as SheetTeaActivity).refreshTotalScore()
    }

    /**
     * The position comes from the nested adapter's ivDelete click. Unlike addTianKong, this method
     * has no fallback for a null parse.
     */
    private fun removeTianKong(recyclerView: RecyclerView, position: Int, item: QuestionEntity) {
        var list = GsonUtil.fromJson<ArrayList<ArrayList<String>>>(
            item.rightAnswer,
            ArrayList::class.java
        )

        list.removeAt(position)
        item.rightAnswer = GsonUtil.toJson(list)
        initRecyclerView(recyclerView, item)
        (context as SheetTeaActivity).refreshTotalScore()
    }

    /**
     * Each call builds a new TianKongItemAdapter from the current rightAnswer, so the rows always
     * follow the JSON. An empty rightAnswer detaches the adapter and shows nothing.
     */
    public fun initRecyclerView(recyclerView: RecyclerView, item: QuestionEntity) {
        recyclerView?.removeAllViews()
        if (TextUtils.isEmpty(item.rightAnswer)) {
            recyclerView.adapter = null
            return
        }
        val adapter = TianKongItemAdapter(this, recyclerView, item)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Delete taps in the nested list are routed back here with the row's position.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    removeTianKong(recyclerView, position, item)
                }
            }
        }
    }
}
