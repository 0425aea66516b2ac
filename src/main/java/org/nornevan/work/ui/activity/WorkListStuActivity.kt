/*
 * Shows a student's paged work list with two drop-down filters, subject and status, and opens each
 * item in an answer, result, card, video or web screen depending on its object type and state.
 * initData reads the intent extras, sets the title, attaches observers and refresh handlers, then
 * asks for subjects. The subject callback builds both filter panels, installs the drop-down menu
 * and issues the first request. Every later load (pull, load more, filter pick, retry, submit
 * event) goes through getWorkList using the current selectSubject and selectStatus, and the
 * results come back through workListLiveData.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.ErrorCallBack
import com.common.res.config.AppConfig
import com.common.res.entity.SubjectEntity
import com.common.res.ext.dp2px
import com.common.res.page.PageDataHelper
import com.common.res.router.service.ISheetStuService
import com.common.res.router.service.IWebFrameService
import com.common.res.utils.FastClickUtil
import com.common.res.utils.eventBusObserve
import com.common.res.utils.showShort
import com.donkingliang.labels.LabelsView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wdeo3601.dropdownmenu.DropDownMenu

import java.io.Serializable

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.constant.WorkConstant
import org.nornevan.work.databinding.ActivityWorkListBinding
import org.nornevan.work.entity.StatusEntity
import org.nornevan.work.ui.adapter.WorkListStuAdapter
import org.nornevan.work.vm.WorkListViewModel

/**
 * @description 作业-列表-学生
 */
class WorkListStuActivity : BaseVMActivity<ActivityWorkListBinding, WorkListViewModel>() {

    /**
     * Tab labels for the drop-down menu, paired by index with popupViews, which gets the subject
     * panel first and the status panel second.
     */
    private val headers = arrayOf("选择学科", "选择状态")
    private var moduleType: Int = 0
    /**
     * May be null; it is sent unchanged with every request, and setTitle matches it as a whole
     * string, so "13,33" only matches that exact text.
     */
    private var types: String? = null
    /**
     * A label's position in this list picks the entry, and its id (0, 3 or 2) is what gets sent as
     * the status argument.
     */
    private val status = arrayListOf(
        StatusEntity(0, "全部"),
        StatusEntity(3, "已完成"),
        StatusEntity(2, "待完成")
    )
    /**
     * Both initial selections equal the first option of their panel, so the first request sends
     * status 0 and subject "0".
     */
    private var selectStatus = StatusEntity(0, "全部")
    private var selectSubject = SubjectEntity("0", "全部")

    override fun initVM(): WorkListViewModel {
        return getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before setTitle because the title depends on both values; a missing moduleType
        // reads as 0.
        moduleType = intent.getIntExtra("moduleType", 0)
        types = intent.getStringExtra("types")
        setTitle()
        dataObserve()
        // Pull-to-refresh passes true and load-more passes false, so only load-more continues past
        // the current page.
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshListener {
            getWorkList(true)
        }.setOnLoadMoreListener {
            getWorkList(false)
        }
        // adapter is assigned when the field is declared, so it already exists here even though
        // its declaration comes later in the class.
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
        // The first list request is not made here; it waits until the subject list arrives.
        getSubjectList()
    }

    private fun setTitle() {
        // Any other combination of moduleType and types leaves the title text unchanged.
        when (moduleType) {
            10 -> {
                when (types) {
                    "3" -> findViewById<TextView>(R.id.tv_title).text = "作业单"
                    "6" -> findViewById<TextView>(R.id.tv_title).text = "练习题"
                    "31" -> findViewById<TextView>(R.id.tv_title).text = "答题卡作业"
                    "13,33" -> findViewById<TextView>(R.id.tv_title).text = "微课作业"
                }
            }
            7 -> {
                findViewById<TextView>(R.id.tv_title).text = "快速测评"
            }
            25 -> {
                findViewById<TextView>(R.id.tv_title).text = "AI课后作业"
            }
        }
    }

    private val popupViews = ArrayList<View>()
    private fun getSubjectList() {
        viewModel.getSubjectList().observe(activity) {
            val selectView =
                layoutInflater.inflate(R.layout.layout_work_labels_view, null) as View
            // Copies the emitted list and puts "全部" with id "0" at index 0, so label position 0
            // matches the initial selectSubject and the real subjects start at position 1.
            val subjects: MutableList<SubjectEntity> = (it.toMutableList()).apply {
                add(0, SubjectEntity("0", "全部"))
            }
            // Each label gets a minimum width of 100dp and shows the entity's name.
            selectView.findViewById<LabelsView>(R.id.lv_view).setLabels(subjects) { label, _, data ->
                label.minWidth = dp2px(100)
                data?.name
            }
            selectView.findViewById<LabelsView>(R.id.lv_view).setOnLabelClickListener { _, _, position ->
                selectSubject = subjects[position]
                findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu()
                // The tab text is rebuilt from both selections so the other tab keeps its current
                // label.
                findViewById<DropDownMenu>(R.id.dropdown_menu)
                    .setTabText(arrayListOf(selectSubject.name, selectStatus.name))
                // Any filter change reloads from the first page instead of appending.
                getWorkList(true)
            }
            popupViews.add(selectView)
            val statusView =
                layoutInflater.inflate(R.layout.layout_work_labels_view, null) as View
            statusView.findViewById<LabelsView>(R.id.lv_view).setLabels(status) { label, _, data ->
                label.minWidth = dp2px(100)
                data?.name
            }
            statusView.findViewById<LabelsView>(R.id.lv_view).setOnLabelClickListener { _, _, position ->
                selectStatus = status[position]
                findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu()
                findViewById<DropDownMenu>(R.id.dropdown_menu)
                    .setTabText(arrayListOf(selectSubject.name, selectStatus.name))
                getWorkList(true)
            }
            popupViews.add(statusView)
            // Needs both panels already in popupViews, in the same order as headers.
            findViewById<DropDownMenu>(R.id.dropdown_menu).setupDropDownMenu(headers.toMutableList(), popupViews)
            // Initial load, made only after the menu is set up with the default selections.
            getWorkList(true)
        }
    }

    /**
     * Retry reloads the first page with whatever filters are currently selected.
     */
    override fun reload() {
        getWorkList(true)
    }

    override fun getTargetView(): Any {
        return findViewById<SmartRefreshLayout>(R.id.refreshlayout)
    }

    private fun getWorkList(isRefresh: Boolean) {
        // Subject id is sent as a String and status id as an Int, both taken from the current
        // selections at call time.
        viewModel.getWorkList(
            isRefresh,
            selectSubject.id,
            selectStatus.id,
            moduleType,
            types
        )
    }

    private fun dataObserve() {
        viewModel.loadState.observe(this) {
            // Only the ERROR state is handled here; other load states are ignored by this
            // observer.
            if (it?.code == StateType.ERROR) {
                loadService.showCallback(ErrorCallBack::class.java)
            }
        }
        viewModel.workListLiveData.observe(activity) {
            // Each page result is handed to PageDataHelper together with the refresh layout, load
            // service and adapter.
            PageDataHelper.loadPageData(findViewById(R.id.refreshlayout), loadService, adapter, it)
        }
    }

    private var adapter = WorkListStuAdapter()


    override fun eventObserve() {
        //监听作业提交成功
        eventBusObserve<Unit>("submit_work_success_event", activity) {
            getWorkList(true)
        }
    }

    /**
     * 列表点击
     */
    private fun onItemClick(position: Int) {
        val workListEntity = adapter.data[position]
        // Routing depends on objectType; a type not listed here does nothing when tapped.
        when (workListEntity.objectType) {
            2, 6, 24, 11, 12 -> {
                // A state below 3 opens the answer flow and 3 or more opens the result, e.g. state
                // 2 → WorkAnswerActivity, state 3 → WorkResultActivity.
                if (workListEntity.state < 3) {
                    // For moduleType 25, an unfinished item only shows a toast and opens nothing.
                    if (workListEntity.moduleType == 25) {//AI课后作业
                        showShort("当前作业尚未作答")
                    } else {
                        WorkAnswerActivity.start(
                            activity,
                            workListEntity.objectId,
                            workListEntity.id,
                            workListEntity.releaseId,
                            workListEntity.receiverId,
                            workListEntity.name
                        )
                    }
                } else {
                    WorkResultActivity.start(
                        activity,
                        workListEntity.objectId,
                        workListEntity.id,
                        workListEntity.releaseId,
                    )
                }
            }

            3 -> {//作业单
                startWorkSheet(position)
            }

            31 -> {//答题卡题
                if (workListEntity.state < 3) {
                    // If the service lookup throws, the error is printed and the method returns
                    // without opening anything.
                    val workSheetService = try {
                        ARouter.getInstance().navigation(ISheetStuService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: return
                    workSheetService.startCardWork(
                        activity,
                        workListEntity.objectId,
                        workListEntity.id,
                        workListEntity.releaseId,
                        workListEntity.receiverId,
                        workListEntity.name
                    )
                } else {
                    WorkResultActivity.start(
                        activity,
                        workListEntity.objectId,
                        workListEntity.id,
                        workListEntity.releaseId,
                    )
                }
            }

            13 -> {//微课
                startMicroLecture(position)
            }

            // Type 33 opens the video screen whatever its state.
            33 -> {
                WorkVideoActivity.start(
                    activity,
                    workListEntity.objectId,
                    workListEntity.id,
                    workListEntity.releaseId
                )
            }
        }
    }

    private fun startWorkSheet(position: Int) {
        val entity = adapter.data[position]
        // The query is built by joining each field's string form in a fixed key order, e.g.
        // objectId 5 and releaseId 8 give "?workId=5&userId=…&releaseId=8…".
        val url =
            WorkConstant.WORK_SHEET_DETAIL +
                    "?workId=" + entity.objectId +
                    "&userId=" + AppConfig.userId +
                    "&releaseId=" + entity.releaseId +
                    "&taskId=" + entity.id +
                    "&receiverId=" + entity.receiverId +
                    "&productType=" + entity.productType +
                    "&endTime=" + entity.endTime
        // A failed lookup leaves null, and the safe call below then skips the launch.
        val webFrameService = try {
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        webFrameService?.start(activity, url)
    }

    /**
     * 跳转微课作业
     */
    private fun startMicroLecture(position: Int) {
        val entity = adapter.data[position]
        // Sends only three parameters, with no user id, receiver or time.
        val url =
            WorkConstant.MICRO_LECTURE_DETAIL +
                    "?workId=" + entity.objectId +
                    "&releaseId=" + entity.releaseId +
                    "&taskId=" + entity.id
        val webFrameService = try {
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        webFrameService?.start(activity, url)
    }

    companion object {
        fun start(context: Context?, moduleType: Int?, types: String?) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(context, WorkListStuActivity::class.java)
                // The cast lets a null moduleType be stored; initData then reads it as 0.
                intent.putExtra("moduleType", moduleType as Serializable?)
                intent.putExtra("types", types)
                // With a null context, nothing is started.
                context?.startActivity(intent)
            }
        }
    }

}
