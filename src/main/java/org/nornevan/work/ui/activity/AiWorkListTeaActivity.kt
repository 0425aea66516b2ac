/*
 * Shows a teacher's paged list of assignments, with a drop-down filter that has two tabs: subject
 * and class. initData first sets up pull-to-refresh, load-more and the item click handlers, then
 * calls getHeadList. getHeadList builds the two label panels from the view model's head list, and
 * only then asks for the first page. Every list request goes through getTeaWorkList, which sends
 * the current subject id, the current class id and moduleType. Results come back through
 * workListLiveData and are paged into the adapter.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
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
import com.common.res.utils.eventBusObserve
import com.common.res.utils.showShort
import com.donkingliang.labels.LabelsView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wdeo3601.dropdownmenu.DropDownMenu
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.constant.WorkConstant
import org.nornevan.work.databinding.ActivityAiworkListBinding
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.ui.adapter.AiWorkListTeaAdapter
import org.nornevan.work.vm.WorkListViewModel

class AiWorkListTeaActivity : BaseVMActivity<ActivityAiworkListBinding, WorkListViewModel>() {

    /**
     * Sent with every list request and added to the detail URL; nothing here reassigns it.
     */
    private var moduleType = 25

    companion object {

        fun start(context: Context?) {
            // The activity is started only when FastClickUtil.isFastClick is true.
            if (FastClickUtil.isFastClick) {
                val intent = Intent(context, AiWorkListTeaActivity::class.java)
                context?.startActivity(intent)
            }
        }
    }

    override fun initVM(): WorkListViewModel {
        return (this as ComponentActivity).getViewModel()
    }

    private val headers = arrayOf("选择学科", "选择班级")

    /**
     * The defaults use id 0 and "0" under the name "全部", the same as the "全部" entries added to
     * each label list. So the first load and picking "全部" send the same ids.
     */
    private var selectClass = UserClassEntity(0, name = "全部")
    private var selectSubject = SubjectEntity("0", "全部")
    /**
     * getHeadList fills this with the subject panel first and the class panel second, matching the
     * order of headers.
     */
    private val popupViews: MutableList<View> = ArrayList()

    private var adapter: AiWorkListTeaAdapter = AiWorkListTeaAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        dataObserve()
        findViewById<SmartRefreshLayout>(R.id.refreshlayout)
            .setOnRefreshListener {
                getTeaWorkList(true)
            }
        findViewById<SmartRefreshLayout>(R.id.refreshlayout)
            .setOnLoadMoreListener {
                getTeaWorkList(false)
            }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as WorkListEntity
            startWorkCard(item)
        }
        // Picks the action by the id of the child view; taps on any other child view do nothing.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->

            val workListEntity = baseQuickAdapter.data[i] as WorkListEntity
            if (view.id == R.id.iv_delete) {
                //删除
                deleteWork(workListEntity)
            } else if (view.id == R.id.tv_work_mark) {
                //点击批改
                startWorkMark(workListEntity)
            }
        }
        // dataObserve has already run, so the first page that getHeadList requests is received by
        // the list observer.
        getHeadList() //开始订阅
    }

    private fun getHeadList() {

        viewModel.getHeadList().observe(activity) {

            // The head list must hold the subjects at index 0 and the classes at index 1.
            val subjectList = it[0] as MutableList<SubjectEntity>
            val classList = it[1] as MutableList<UserClassEntity>

            val view = layoutInflater.inflate(R.layout.layout_work_labels_view, null)

            // Putting "全部" at index 0 keeps the label positions the same as the list indexes, so
            // position 0 chooses "全部".
            subjectList.add(0, SubjectEntity("0", "全部"))

            view.findViewById<LabelsView>(R.id.lv_view)
                .setLabels(subjectList) { label, _, data ->
                    label.minWidth = dp2px(100)
                    data?.name
                }

            view.findViewById<LabelsView>(R.id.lv_view)
                .setOnLabelClickListener { _, _, position ->
                    selectSubject = subjectList[position]
                    findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu()
                    findViewById<DropDownMenu>(R.id.dropdown_menu)
                        .setTabText(arrayListOf(selectSubject.name, selectClass.name))
                    getTeaWorkList(true)
                }

            popupViews.add(view)

            val classView = layoutInflater.inflate(R.layout.layout_work_labels_view, null)

            classList.add(0, UserClassEntity(0, name = "全部"))

            classView.findViewById<LabelsView>(R.id.lv_view)
                .setLabels(classList) { label, _, data ->
                    label.minWidth = dp2px(100)
                    data?.name
                }

            classView.findViewById<LabelsView>(R.id.lv_view)
                .setOnLabelClickListener { _, _, position ->
                    selectClass = classList[position]
                    findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu()
                    findViewById<DropDownMenu>(R.id.dropdown_menu)
                        .setTabText(arrayListOf(selectSubject.name, selectClass.name))
                    getTeaWorkList(true)
                }

            popupViews.add(classView)

            //显示头布局列表
            findViewById<DropDownMenu>(R.id.dropdown_menu)
                .setupDropDownMenu(headers.toMutableList(), popupViews)
            //显示全部作业列表

            getTeaWorkList(true) //开始订阅
        }
    }

    /**
     * 显示列表
     */
    override fun reload() {
        getTeaWorkList(true)
    }

    override fun getTargetView(): Any {
        return findViewById<SmartRefreshLayout>(R.id.refreshlayout)
    }

    /**
     * 获取作业详情列表
     */
    private fun getTeaWorkList(isRefresh: Boolean) {
        // isRefresh is true for pull-to-refresh, filter changes, reload and the web event. It is
        // false only for load-more.
        viewModel.getTeaWorkList(isRefresh, selectSubject.id, selectClass.id, moduleType)
    }

    private fun dataObserve() {

        viewModel.loadState.observe(this) { state ->
            if (state?.code == StateType.ERROR) {
                // Any ERROR load state replaces the content with ErrorCallBack, for first pages
                // and later pages alike.
                loadService.showCallback(ErrorCallBack::class.java)
            }
        }

        viewModel.workListLiveData
            .observe(activity) {
                val refreshLayout =
                    findViewById<SmartRefreshLayout>(R.id.refreshlayout)
                // PageDataHelper gets the refresh layout, loadService, the adapter and the result,
                // and applies the page to them.
                PageDataHelper.loadPageData(refreshLayout, loadService, adapter, it)
            }
    }

    /**
     * 删除作业
     */
    private fun deleteWork(entity: WorkListEntity) {
        EnsureDialog()
            .message("确定要删除该条作业吗?")
            .confirmBtn("确定") { dialog, dialogAction, which ->
                dialog.dismiss() //关闭dialog
                //进入删除操作
                viewModel.deleteWork(entity.objectType, entity.objectId, entity.id)
                    .observe(activity) {
                        // When the call returns, the entity is removed from the adapter's data in
                        // place, with no new request. The list therefore drops the item without
                        // re-fetching.
                        hideLoadingDialog()
                        adapter.data.remove(entity)
                        adapter.notifyDataSetChanged()
                    }
            }.showInActivity(activity)
    }

    /**
     * 查看作业详情
     */
    private fun startWorkCard(workListEntity: WorkListEntity) {
        // Only name is URI-encoded. For example, objectId 12, id 34 and name "Unit 1" give
        // "...?workId=12&releaseId=34&name=Unit%201&objectType=...". After that come fromTag,
        // classId (from receiverId) and moduleType=25.
        var url: String =
            WorkConstant.TEACHER_WORK_CARD_DETAIL + "?workId=" + workListEntity.objectId + "&releaseId=" + workListEntity.id + "&name=" + Uri.encode(workListEntity.name) + "&objectType=" + workListEntity.objectType
        url += "&fromTag=specialTopic"//来自专题
        url += "&classId=" + workListEntity.receiverId
        url += "&moduleType="+moduleType

        val service = try {
            // If the service lookup throws, the error is printed and service becomes null, so no
            // page opens.
            ARouter.getInstance().navigation(IWebFrameService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        service?.start(activity, url, workListEntity.name)
    }

    /**
     * 开启作业批改
     */
    private fun startWorkMark(entity: WorkListEntity) {
        // The checks run in order. objectiveMark 1 shows the auto-marked notice whatever
        // submitCount is. Otherwise, submitCount 0 shows the no-submissions notice. Only a
        // non-zero count opens the marking screen.
        if (entity.objectiveMark == 1) {
            showShort("系统已为您自动批改")
        } else {
            if (entity.submitCount == 0) {
                showShort("暂无学生提交")
            } else {
                val service = try {
                    ARouter.getInstance().navigation(IEndorseService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                service?.openCommentWork(entity.objectId, entity.id)
            }
        }
    }

    /**
     * 监听网页事件刷新作业列表
     */
    override fun eventObserve() {
        eventBusObserve("webframe_event", activity) {
            val event = it as SendEventEntity
            // Only the "updateHomeworkList" event refreshes the list; every other event on this
            // channel is ignored.
            if ("updateHomeworkList" == event.event) {
                getTeaWorkList(true)
            }
        }
    }
}
