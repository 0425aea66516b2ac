/*
 * Shows a user's practice history: a statistics header above a list of practice records grouped by
 * month, with pull-to-refresh, load-more paging and a subject filter. The header is filled by
 * getUserStatis, while the list rows come from the view model's month LiveData, which dataObserve
 * observes. That observer flattens each month into a title row followed by its records. Choosing a
 * subject in the dialog resets subjectId and reloads both the header and the first page, so every
 * later request uses the chosen subject.
 */
package org.nornevan.practice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.coder.zzq.smartshow.dialog.ClickListDialog
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.EmptyCallBack
import com.common.arms.callback.ErrorCallBack
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.R
import org.nornevan.practice.databinding.ActivityPracticeHistoryBinding
import org.nornevan.practice.entity.UserStatisContentEntity
import org.nornevan.practice.ui.adapter.PracticeHistoryAdapter
import org.nornevan.practice.vm.PracticeHistoryViewModel

class PracticeHistoryActivity :
    BaseVMActivity<ActivityPracticeHistoryBinding, PracticeHistoryViewModel>() {

    /**
     * "0" is the value used for the all-subjects choice: the dialog sets it back to "0" when index
     * 0 is picked.
     */
    private var subjectId = "0"
    // the statistics header: the list may not have laid it out yet when the statistics arrive
    private lateinit var header: View
    /**
     * The header is inserted at index 0, so list rows come after it.
     */
    private var adapter = PracticeHistoryAdapter()

    companion object{
        fun start(context:Context){
            context.startActivity(Intent(context, PracticeHistoryActivity::class.java))
        }
    }

    override fun initVM(): PracticeHistoryViewModel {
        return getViewModel<PracticeHistoryViewModel>()
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right_text).text = "全部学科"
        header =
            layoutInflater.inflate(R.layout.layout_history_user_statis, findViewById<RecyclerView>(R.id.recyclerview), false)
        // This is attached before the adapter is set on the RecyclerView, so the header is present
        // from the first layout.
        adapter.addHeaderView(header, 0)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshListener {
            getUserMonthStatis(true)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnLoadMoreListener {
            getUserMonthStatis(false)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val userStatisContentEntity = adapter.data[position] as UserStatisContentEntity
            // Month title rows carry only summary numbers, so tapping them does nothing.
            if (userStatisContentEntity.itemType == PracticeHistoryAdapter.PRACTICE_TYPE_TITLE) return@setOnItemClickListener
            PracticeResultActivity.start(this,
                userStatisContentEntity.id,
                userStatisContentEntity.avgDiff,
                subjectId,
                userStatisContentEntity.navigationCode,
                userStatisContentEntity.name)
        }
        // Loads the header statistics, registers the list observer, then requests the first page
        // with refresh = true.
        getUserStatis()
        dataObserve()
        getUserMonthStatis(true)
    }

    private fun getSubjectList() {
        viewModel.getSubjectList().observe(getActivity()) {
            // First entry stands for all subjects, the rest follow the subject list
            val items = arrayOfNulls<String>(it.size + 1)
            items[0] = "全部学科"
            it.forEachIndexed { index, subjectEntity ->
                items[index + 1] = subjectEntity.name
            }
            ClickListDialog()
                .itemCenter(true)
                .items(items)
                .itemClickListener { dialog, which, text ->
                    dialog!!.dismiss()
                    findViewById<TextView>(R.id.tv_right_text).text = items[which]
                    // Index 0 is the prepended all-subjects entry, so the subject index is which -
                    // 1; for example, which = 3 maps to it[2].
                    subjectId = if (which == 0) "0" else it[which - 1].id
                    // Both the header and the list are reloaded, because each request takes
                    // subjectId.
                    getUserStatis()
                    getUserMonthStatis(true)
                }
                .showInActivity(this@PracticeHistoryActivity)
        }
    }

    private fun getUserStatis() {
        viewModel.getUserStatis(subjectId).observe(getActivity()) {
            if (it != null) {
                header.findViewById<TextView>(R.id.tv_ranking).text = it.ranking
                header.findViewById<TextView>(R.id.tv_right_count).text = it.currentQuestionNumber
                header.findViewById<TextView>(R.id.tv_practice_count).text = it.exerciseNumber
                // usedTime is split by 60 into two numbers placed around the unit labels; for
                // example, 125 shows 2 and 5.
                header.findViewById<TextView>(R.id.tv_practice_during).text = "${it.usedTime / 60}分${it.usedTime % 60}秒"
            } else {
                header.findViewById<TextView>(R.id.tv_ranking).text = "暂无"
                header.findViewById<TextView>(R.id.tv_right_count).text = "暂无"
                header.findViewById<TextView>(R.id.tv_practice_count).text = "暂无"
                header.findViewById<TextView>(R.id.tv_practice_during).text = "暂无"
                // A null result resets every header field to the same placeholder, so no figures
                // from a previous subject remain.
                showShort("当前科目下无相关历史记录...")
            }
        }
    }

    override fun getTargetView(): Any {
        return findViewById<SmartRefreshLayout>(R.id.refreshlayout)
    }

    /**
     * Only the list is requested again; the header statistics are not.
     */
    override fun reload() {
        getUserMonthStatis(true)
    }

    /**
     * true asks for a first page (initial load, pull-to-refresh, subject change), and false asks
     * for the next page from load-more.
     */
    private fun getUserMonthStatis(refresh: Boolean) {
        viewModel.getUserMonthStatis(refresh, subjectId)
    }

    private fun dataObserve() {
        viewModel.userStatisMouthLiveData.observe(getActivity()) { response ->
            // Flatten months into a header item (type 0) followed by its records (type 1)
            val data = mutableListOf<UserStatisContentEntity>()
            response.data?.let {
                it.list?.forEach {
                    val item = UserStatisContentEntity()
                    item.itemType = PracticeHistoryAdapter.PRACTICE_TYPE_TITLE
                    // Month accuracy is scaled by 100 before display; for example, 0.85 becomes
                    // 85.
                    item.accuracy = it.accuracy * 100
                    item.questionNumber = it.questionNumber
                    item.month = it.month
                    item.year = it.year
                    data.add(item)
                    // Each record is retagged as a content row and added right after its month's
                    // title row, which keeps the month grouping in list order.
                    it.list?.forEach {
                        it.itemType = PracticeHistoryAdapter.PRACTICE_TYPE_CONTENT
                        data.add(it)
                    }
                }
            }
            when (response?.state?.code) {
                StateType.SUCCESS -> {
                    // A refresh replaces all rows, while a load-more appends them, so month titles
                    // from a new page follow the existing rows.
                    if (response.isRefresh!!) {
                        adapter.setNewInstance(data)
                        findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishRefresh()
                    } else {
                        adapter.addData(data)
                        findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishLoadMore()
                    }
                    // This shadows the flattened list: the paging check reads the raw response.
                    val data = response.data
                    // When the current page equals the page count, load-more is turned off; this
                    // also happens if both page values are null.
                    if (data?.page?.currentPage == data?.page?.pageCount) {
                        findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishLoadMoreWithNoMoreData()
                    }
                    loadService.showSuccess()
                }
                StateType.EMPTY -> {
                    loadService.showCallback(EmptyCallBack::class.java)
                }
                StateType.ERROR -> {
                    // Both the refresh and load-more indicators are stopped as failed, because the
                    // observer cannot tell which one was running.
                    findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishLoadMore(false)
                    // Only a failed refresh replaces the content with the error view; a failed
                    // load-more keeps the rows already shown.
                    if (response.isRefresh) {
                        loadService.showCallback(ErrorCallBack::class.java)
                    }
                }
                else -> {}
            }
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<TextView>(R.id.tv_right_text)) {
            when (this) {
                // The receiver is the clicked view, and only the right-hand title text opens the
                // subject dialog.
                this@PracticeHistoryActivity.findViewById<TextView>(R.id.tv_right_text) -> {
                    getSubjectList()
                }
            }
        }
    }

}
