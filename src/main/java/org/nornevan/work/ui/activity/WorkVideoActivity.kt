/*
 * Shows the detail page of a video assignment. The work, task and release ids are copied from the
 * launching intent into the view model. The page then requests the video info and fills the
 * resource header, study summary, study records and question list from the result. A view-model
 * error state switches the page to the error callback, and both reload and an event bus message
 * request the data again. Tapping the video block opens the player using the resource and study
 * count kept from the latest result.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.hideLoadingState
import com.common.res.ext.load
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.common.res.view.RecyclerViewDivider

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.databinding.ActivityWorkVideoBinding
import org.nornevan.work.entity.Resource
import org.nornevan.work.entity.WorkVideoDetailEntity
import org.nornevan.work.entity.WorkVideoStudyInfoEntity
import org.nornevan.work.ui.adapter.AnswerInfoAdapter
import org.nornevan.work.ui.adapter.StudyInfoAdapter
import org.nornevan.work.utils.TimeUtil
import org.nornevan.work.view.QuestionAnalysisDialog
import org.nornevan.work.view.QuestionUserAnswerDialog
import org.nornevan.work.vm.WorkVideoViewModel

class WorkVideoActivity : BaseVMActivity<ActivityWorkVideoBinding, WorkVideoViewModel>() {
    companion object {
        /**
         * The extra keys must match those read in initData; with a null context nothing is
         * started.
         */
        fun start(context: Context?, workId: String?, taskId: String?, releaseId: String?) {
            val intent = Intent(context, WorkVideoActivity::class.java)
            intent.putExtra("workId", workId)
            intent.putExtra("taskId", taskId)
            intent.putExtra("releaseId", releaseId)
            context?.startActivity(intent)
        }
    }


    /**
     * First resource of the latest result; it stays null until data arrives or when the resource
     * list is empty, and the video tap is ignored while it is null.
     */
    private var resource: Resource? = null
    /**
     * Study count from the latest summary, forwarded to the player on tap.
     */
    private var stuTimes: Int? = 0

    override fun initVM(): WorkVideoViewModel {
        return getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.workId = intent.getStringExtra("workId")
        viewModel.taskId = intent.getStringExtra("taskId")
        viewModel.releaseId = intent.getStringExtra("releaseId")
        // Only the ERROR state is handled here; the loading state is hidden in the result observer
        // of getWorkResult.
        viewModel.loadState.observe(this) {
            if (it?.code == StateType.ERROR) {
                loadService.showCallback(ErrorCallBack::class.java)
            }
        }
        getWorkResult(true)
    }

    override fun reload() {
        getWorkResult(true)
    }

    override fun getTargetView(): Any? {
        return findViewById<NestedScrollView>(R.id.layout_body)
    }

    private fun getWorkResult(isShowLoading: Boolean) {
        // Each call observes what getWorkVideoInfo returns. The pair's first part is the detail
        // (header and resource), and its second part is the study info used by both list sections.
        viewModel.getWorkVideoInfo(isShowLoading).observe(getActivity()) {
            hideLoadingState(loadService)
            resource = it.first.resourceList?.firstOrNull()
            initResourceInfo(it.first)
            initStudyInfo(it.second)
            initAnswerInfo(it.second)
        }
    }

    private fun initResourceInfo(resourceTask: WorkVideoDetailEntity) {
        findViewById<TextView>(R.id.tv_title).text = resourceTask.name
        findViewById<TextView>(R.id.tv_intro).text = resourceTask.intro
        findViewById<ImageView>(R.id.iv_resource_img).load(
            imageUrl = resourceTask.resourceList?.firstOrNull()?.resourceImg
        )
    }

    private fun initStudyInfo(studyInfo: WorkVideoStudyInfoEntity) {
        val stuSummary = studyInfo.stuSummary
        stuTimes = stuSummary?.stuTimes

        // Requires a non-null summary and time; a null either way throws here before any text is
        // set.
        val time = TimeUtil.millisToTimeStr(stuSummary?.time!!)
        findViewById<TextView>(R.id.tv_use_time).text = "学习时长：$time"
        findViewById<TextView>(R.id.tv_study_number).text = "学习次数：${stuSummary.stuTimes}次"
        findViewById<TextView>(R.id.tv_error_count).text = "错题数量：${stuSummary.errorCount}"
        // completeRatio is treated as a fraction, e.g. 0.456 becomes "完成度：45.60%".
        findViewById<TextView>(R.id.tv_complete_ratio).text =
            "完成度：" + String.format("%.2f", stuSummary?.completeRatio!! * 100) + "%"

        val divider = RecyclerViewDivider.Builder(this)
            .setStyle(3)
            .setColorRes(R.color.work_color_f0f0f0)
            .setSize(1.5f)
            .setMarginLeft(15f)
            .setMarginRight(15f)
            .build()
        // Refreshes reuse the same RecyclerView, so without this check every refresh would stack
        // another divider.
        if (findViewById<RecyclerView>(R.id.rv_study_info).itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.rv_study_info).addItemDecoration(divider)
        }
        findViewById<RecyclerView>(R.id.rv_study_info).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_study_info).adapter =
            StudyInfoAdapter(studyInfo.recordItems?.toMutableList())
        // Is true only when stuTimes is exactly 0; a null stuTimes gives false, so the badge
        // shows.
        val first: Boolean? = stuSummary?.stuTimes == 0//是否是第一次学习

        // The badge is hidden for a first-time learner and shown otherwise, e.g. stuTimes 2 makes
        // it visible.
        if (first!!) {
            findViewById<ImageView>(R.id.iv_already_study).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_already_study).visibility = View.VISIBLE
        }
    }

    private fun initAnswerInfo(studyInfo: WorkVideoStudyInfoEntity) {
        findViewById<RecyclerView>(R.id.rv_answer_info).setHasFixedSize(true)
        val answerInfoAdapter = AnswerInfoAdapter(studyInfo.questions?.toMutableList())
        findViewById<RecyclerView>(R.id.rv_answer_info).adapter = answerInfoAdapter
        // The listener indexes the same questions list given to the adapter, so position maps to
        // the tapped question.
        answerInfoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_my_answer) {
                QuestionUserAnswerDialog(getActivity(), studyInfo.questions?.get(position))
            } else if (view.id == R.id.tv_analysis) {
                QuestionAnalysisDialog(getActivity(), studyInfo.questions?.get(position))
            }
        }
    }

    override fun eventObserve() {
        // The payload is ignored; the refresh runs without showing the loading state.
        eventBusObserve<String>("work_video_update_study_record", getActivity()) {
            getWorkResult(false)
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(
            findViewById<RelativeLayout>(R.id.layout_video_info)
        ) {
            if (it == findViewById<RelativeLayout>(R.id.layout_video_info)) {
                // With no resource from the latest result, the tap does nothing.
                if (resource == null) return@bindViewClickListener
                // stuTimes is the last positional argument, after the named ids.
                WorkVideoPlayerActivity.start(
                    getActivity(),
                    resourceId = resource?.resourceId,
                    resourceType = resource?.resourceType,
                    resourceName = resource?.resourceName,
                    workId = viewModel.workId,
                    taskId = viewModel.taskId,
                    releaseId = viewModel.releaseId,
                    stuTimes
                )
            }
        }
    }
}
