/*
 * Shows a teacher's published work list for one of two modules, homework (moduleType 10) or quick
 * assessment (7), read from the launching intent. getHeadList loads subjects and classes from
 * WorkListViewModel, builds the two label panels of the dropdown filter, then requests the first
 * page. Every refresh, load-more, reload and filter change calls getTeaWorkList with the shared
 * selectSubject and selectClass, and workListLiveData pages the result into the adapter. Item
 * taps, the mark button and the right-hand "布置" button build query-string URLs and open them
 * through services looked up with ARouter. A webframe event bus message refreshes the list.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.hideLoadingDialog
import com.common.res.entity.SendEventEntity
import com.common.res.entity.SubjectEntity
import com.common.res.entity.UserClassEntity
import com.common.res.ext.dp2px
import com.common.res.page.PageDataHelper
import com.common.res.router.service.IEndorseService
import com.common.res.router.service.IWebFrameService
import com.common.res.utils.FastClickUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.common.res.utils.showShort
import com.common.arms.base.state.StateType
import com.donkingliang.labels.LabelsView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wdeo3601.dropdownmenu.DropDownMenu
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.constant.WorkConstant
import org.nornevan.work.databinding.ActivityWorkListBinding
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.ui.adapter.WorkListTeaAdapter
import org.nornevan.work.vm.WorkListViewModel

/**
 * Desc: 教师端，作业、快速测评列表
 */
class WorkListTeaActivity : BaseVMActivity<ActivityWorkListBinding, WorkListViewModel>() {

    /**
     * Stays 0 when the extra is missing: the title is left as is, the assign button does nothing,
     * and 0 is sent as the module filter.
     */
    private var moduleType = 0//10=作业本，7=快速测评

    /**
     * Tab titles for the dropdown, in the same order as the panels getHeadList adds to popupViews
     * (subject first, class second).
     */
    private val headers = arrayOf("选择学科", "选择班级")
    /**
     * Default "all" choice with id 0; getHeadList inserts the same kind of placeholder at index 0
     * of each list so label position 0 maps back to it.
     */
    private var selectClass: UserClassEntity = UserClassEntity(0, name = "全部")
    private var selectSubject: SubjectEntity = SubjectEntity("0", "全部")
    /**
     * Filled only inside getHeadList's observer; its order must match headers.
     */
    private val popupViews = ArrayList<View>()

    private var adapter = WorkListTeaAdapter()

    override fun initVM(): WorkListViewModel {
        return getViewModel<WorkListViewModel>()
    }

    /**
     * dataObserve is registered before getHeadList so the observers are attached before the first
     * page request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_right_text).text = "布置"
        findViewById<TextView>(R.id.tv_right_text).visibility = View.VISIBLE
        moduleType = intent.getIntExtra("moduleType", 0)
        setTitle()

        dataObserve()

        // Pull-to-refresh asks for the first page (isRefresh true) and load-more asks for the next
        // one (false); page counting is left to the view model.
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshListener {
            getTeaWorkList(true)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnLoadMoreListener {
            getTeaWorkList(false)
        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
        }
        // Child clicks come from the delete icon and the mark button; any other child view is
        // ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val entity: WorkListEntity? = adapter.data[position] as WorkListEntity
            if (view.id == R.id.iv_delete) {
                deleteWork(entity)
            } else if (view.id == R.id.tv_work_mark) {
                startWorkMark(entity)
            }
        }
        // The first list request is sent from getHeadList's observer, after both filter lists have
        // arrived.
        getHeadList()
    }

    /**
     * Only 10 and 7 set a title; any other moduleType keeps the layout's text.
     */
    private fun setTitle() {
        when (moduleType) {
            10 -> findViewById<TextView>(R.id.tv_title).text = "作业"
            7 -> findViewById<TextView>(R.id.tv_title).text = "快速测评"
        }
    }

    private fun getHeadList() {
        // The emitted list holds subjects at index 0 and classes at index 1; the casts below
        // depend on that order.
        viewModel.getHeadList().observe(getActivity()) {
            val subjects = it[0] as MutableList<SubjectEntity>
            val classes = it[1] as MutableList<UserClassEntity>
            //选择学科
            val view = layoutInflater.inflate(R.layout.layout_work_labels_view, null)
            // Prepending the placeholder keeps label position equal to list index, so the click
            // handler can read subjects[position] directly, e.g. position 0 gives id "0".
            subjects.add(0, SubjectEntity("0", "全部"))
            view.findViewById<LabelsView>(R.id.lv_view).setLabels(subjects
            ) { label, position, data -> label.minWidth = dp2px(100); data?.name }
            view.findViewById<LabelsView>(R.id.lv_view).setOnLabelClickListener { label, data, position ->
                selectSubject = subjects[position]
                findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu()
                // Tab texts are rebuilt from both selections so the other tab keeps its current
                // name.
                findViewById<DropDownMenu>(R.id.dropdown_menu).setTabText(arrayListOf(selectSubject.name, selectClass.name))
                // A new filter restarts from the first page.
                getTeaWorkList(true)
            }
            popupViews.add(view)

            val classView = layoutInflater.inflate(R.layout.layout_work_labels_view, null)
            classes.add(0, UserClassEntity(0, name = "全部"))
            classView.findViewById<LabelsView>(R.id.lv_view).setLabels(classes
            ) { label, position, data -> label.minWidth = dp2px(100); data?.name }
            classView.findViewById<LabelsView>(R.id.lv_view).setOnLabelClickListener { label, data, position ->
                selectClass = classes[position]
                findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu()
                findViewById<DropDownMenu>(R.id.dropdown_menu).setTabText(arrayListOf(selectSubject.name, selectClass.name))
                getTeaWorkList(true)
            }
            popupViews.add(classView)

            // Attaches the two tab titles and their panels; both lists are in subject, class
            // order.
            findViewById<DropDownMenu>(R.id.dropdown_menu).setupDropDownMenu(headers.toMutableList(), popupViews)

            getTeaWorkList(true)
        }
    }

    /**
     * Retry hook from the base activity; it reloads from the first page with the current filters.
     */
    override fun reload() {
        getTeaWorkList(true)
    }

    /**
     * Hands the base activity the refresh layout as its target view, the same layout
     * PageDataHelper updates.
     */
    override fun getTargetView(): Any {
        return findViewById<SmartRefreshLayout>(R.id.refreshlayout)
    }

    //获取作业列表
    private fun getTeaWorkList(isRefresh: Boolean) {
        // With the "all" placeholders the ids sent are "0" and 0.
        viewModel.getTeaWorkList(isRefresh, selectSubject.id, selectClass.id, moduleType)
    }

    private fun dataObserve() {
        // Only the ERROR state is acted on here, by switching loadService to the error callback.
        viewModel.loadState.observe(this) {
            if (it?.code == StateType.ERROR) {
                loadService.showCallback(ErrorCallBack::class.java)
            }
        }
        viewModel.workListLiveData.observe(getActivity()) {
            // Each page result is passed with the refresh layout, loadService and adapter to
            // PageDataHelper, which fills the adapter from it.
            PageDataHelper.loadPageData(findViewById<SmartRefreshLayout>(R.id.refreshlayout), loadService, adapter, it)
        }
    }

    /**
     * Asks for confirmation first; after a successful delete the row is removed from the adapter
     * locally instead of reloading from the server.
     */
    private fun deleteWork(entity: WorkListEntity?) {
        EnsureDialog()
            .message("确定要删除该条作业吗?")
            .confirmBtn("确定") { dialog, view, extra ->
                dialog.dismiss()
                // The delete call is keyed by objectType, objectId and the release id.
                viewModel.deleteWork(entity?.objectType, entity?.objectId, entity?.id)
                    .observe(getActivity()) {//删除成功就刷新页面
                        hideLoadingDialog()
                        // Removal matches the same entity object taken from the adapter's data.
                        adapter.data.remove(entity)
                        adapter.notifyDataSetChanged()
                    }
            }
            .showInActivity(getActivity())
    }

    /**
     * Routes by objectType: 3 opens the work sheet; 33 and 13 open the micro-lecture page; 31
     * always opens the card detail; 6, 24, 11, 12 and 2 open the exam detail when moduleType is 7,
     * otherwise the card detail. Any other type does nothing; for example type 24 in quick
     * assessment opens the exam detail.
     */
    private fun onItemClick(position: Int) {
        val entity: WorkListEntity? = adapter.data[position]
        when (entity!!.objectType) {
            3 -> startWorkSheet(entity)//作业单
            6 -> { //我的测验
                if (moduleType == 7) { //快速测评跳到考试详情
                    startExamDetail(entity)
                } else {
                    startWorkCardDetail(entity) //作业本
                }
            }
            33 -> startWorkLecture(entity) //微课
            31 -> startWorkCardDetail(entity) //我的语文
            13 -> startWorkLecture(entity) //视频作业
            24 -> { //点播视频
                if (moduleType == 7) { //快速测评跳到考试详情
                    startExamDetail(entity)
                } else {
                    startWorkCardDetail(entity) //作业本
                }
            }
            11 -> {
                if (moduleType == 7) { //快速测评跳到考试详情
                    startExamDetail(entity)
                } else {
                    startWorkCardDetail(entity) //作业本
                }
            }
            12 -> {
                if (moduleType == 7) { //快速测评跳到考试详情
                    startExamDetail(entity)
                } else {
                    startWorkCardDetail(entity) //作业本
                }
            }
            2 -> { //纸质作业
                if (moduleType == 7) { //快速测评跳到考试详情
                    startExamDetail(entity)
                } else {
                    startWorkCardDetail(entity) //作业本
                }
            }
        }
    }

    private fun startWorkSheet(entity: WorkListEntity?) {
        // productType is fixed at 3; a null field appears in the URL as the text "null" through
        // the string template.
        val url = WorkConstant.TEACHER_WORK_SHEET_DETAIL +
                "?workId=${entity?.objectId}&releaseId=${entity?.id}&userId=${entity?.senderId}" +
                "&receiverId=${entity?.receiverId}&productType=${3}&endTime=${entity?.endTime}"
        // If the lookup throws, service is null and no page is opened.
        val service = try {
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        service?.start(getActivity(), url)
    }

    private fun startWorkLecture(entity: WorkListEntity?) {
        // Only the name is Uri-encoded; the ids are inserted as they are.
        val url = WorkConstant.TEACHER_MICRO_LECTURE_DETAIL +
                "?workId=${entity?.objectId}&releaseId=${entity?.id}&name=${Uri.encode(entity?.name)}" +
                "&classId=${entity?.receiverId}"
        val service = try {
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        service?.start(getActivity(), url)
    }

    private fun startWorkCardDetail(entity: WorkListEntity?) {
        // fromTag is fixed to specialTopic, and moduleType here comes from the entity rather than
        // from the activity; the name is also passed to start as the page title.
        val url = WorkConstant.TEACHER_WORK_CARD_DETAIL +
                "?workId=${entity?.objectId}&releaseId=${entity?.id}&name=${Uri.encode(entity?.name)}" +
                "&objectType=${entity?.objectType}" +
                "&fromTag=specialTopic" +
                "&classId=${entity?.receiverId}" +
                "&moduleType=${entity?.moduleType}"
        val service = try {
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        service?.start(getActivity(), url, entity?.name)
    }

    private fun startExamDetail(entity: WorkListEntity?) {
        // Copies almost every entity field into the query string; of these, only name is
        // Uri-encoded.
        var httpUrl = WorkConstant.TEACHER_EXAM_DETAIL +
                "?id=${entity?.id}&termId=${entity?.termId}&subjectId=${entity?.subjectId}" +
                "&objectId=${entity?.objectId}&objectType=${entity?.objectType}&senderId=${entity?.senderId}" +
                "&senderType=${entity?.senderType}&receiverId=${entity?.receiverId}&receiverType=${entity?.receiverType}" +
                "&productType=${entity?.productType}&releaseTime=${entity?.releaseTime}&createTime=${entity?.createTime}" +
                "&endTime=${entity?.endTime}&releaseClassStatus=${entity?.releaseClassStatus}&releaseCount=${entity?.releaseCount}" +
                "&readingCount=${entity?.readingCount}&confirmedCount=${entity?.confirmedCount}&confirmState=${entity?.confirmState}" +
                "&submitCount=${entity?.submitCount}&unSubmitCount=${entity?.unSubmitCount}&submitRate=${entity?.submitRate}" +
                "&name=${Uri.encode(entity?.name)}&teacherName=${entity?.teacherName}&className=${entity?.className}" +
                "&subjectName=${entity?.subjectName}&workTypeName=${entity?.workTypeName}&moduleType=${entity?.moduleType}"
        val service = try {
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        service?.start(getActivity(), httpUrl, entity?.name)
    }

    /**
     * Checks run in order: type 3 opens the work sheet, objectiveMark 1 shows an auto-marked
     * toast, zero submissions shows a no-submission toast, and everything else opens the comment
     * page. A null entity falls through to the last branch with null ids.
     */
    private fun startWorkMark(entity: WorkListEntity?) {
        if (entity != null && entity.objectType == 3) {
            startWorkSheet(entity)
        } else if (entity != null && entity.objectiveMark == 1) {
            showShort("系统已为您自动批改")
        } else if (entity != null && entity.submitCount == 0) {
            showShort("暂无学生提交")
        } else {
            val service = try {
                ARouter.getInstance().navigation(IEndorseService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            service?.openCommentWork(entity?.objectId, entity?.id)
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<TextView>(R.id.tv_right_text)) {
            // The receiver is the clicked view, compared against the right-hand text view.
            if (this == this@WorkListTeaActivity.findViewById<TextView>(R.id.tv_right_text)) {
                if (moduleType == 10) { //作业
                    // Homework offers three assign pages; item ids 0, 1 and 2 select among them in
                    // the listener below.
                    val popup = PopupMenu(getActivity(), this@WorkListTeaActivity.findViewById<TextView>(R.id.tv_right_text))
                    popup.menu.add(0, 0, 0, "作业单")
                    popup.menu.add(0, 1, 1, "练习题")
                    popup.menu.add(0, 2, 2, "答题卡作业")
                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            0 -> { //作业单
                                val service = try {
                                    ARouter.getInstance().navigation(IWebFrameService::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                service?.start(getActivity(), WorkConstant.TEACHER_WORK_SHEET_ASSIGN)
                            }
                            1 -> { //练习题
                                val service = try {
                                    ARouter.getInstance().navigation(IWebFrameService::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                service?.start(getActivity(), WorkConstant.TEACHER_WORK_ASSIGN)
                            }
                            2 -> { //答题卡作业
                                val service = try {
                                    ARouter.getInstance().navigation(IWebFrameService::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                service?.start(getActivity(), WorkConstant.TEACHER_WORK_CARD_ASSIGN)
                            }
                        }
                        // Returning true marks the menu click as handled.
                        true
                    }
                    popup.show()
                } else if (moduleType == 7) { //快速测评
                    val service = try {
                        ARouter.getInstance().navigation(IWebFrameService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    service?.start(getActivity(), WorkConstant.TEACHER_EXAM_ASSIGN)
                }
            }
        }
    }

    override fun eventObserve() {
        // Web pages report changes on this channel; either update event reloads the first page
        // with the current filters.
        eventBusObserve("webframe_event", getActivity()) {
            it as SendEventEntity
            if ("updateHomeworkList" == it.event || "updateExerciseList" == it.event) {
                getTeaWorkList(true)
            }
        }
    }

    companion object {
        /**
         * Starts the activity only when FastClickUtil.isFastClick is true; with a null context the
         * safe call starts nothing.
         */
        fun start(context: Context?, moduleType: Int?) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(context, WorkListTeaActivity::class.java)
                intent.putExtra("moduleType", moduleType)
                context?.startActivity(intent)
            }
        }
    }
}
