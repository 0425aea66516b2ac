/*
 * Shows the result of one piece of work. start packs the ids and flags into an Intent, and
 * initData copies them into WorkResultViewModel before subscribing to its loadState and workResult
 * LiveData. When a result arrives, the observer fills in the title, ranking, time used and class
 * statistics, animates the circular score, decides whether analysis may be viewed, and builds
 * question tags that open WorkAnalyzeActivity. isCanBack and isClassTest are checked together in
 * two places: to hide the back icon and to block the back press. If the result is not yet
 * processed, a dialog that cannot be cancelled closes the activity instead.
 */
package org.nornevan.work.ui.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.coder.zzq.smartshow.dialog.NotificationDialog
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.FastClickUtil
import com.common.res.utils.bindViewClickListener
import com.dinuscxj.progressbar.CircleProgressBar
import com.zhy.view.flowlayout.TagFlowLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.databinding.ActivityWorkResultBinding
import org.nornevan.work.ui.adapter.WorkResultTagAdapter
import org.nornevan.work.vm.WorkResultViewModel

class WorkResultActivity : BaseVMActivity<ActivityWorkResultBinding, WorkResultViewModel>() {

    /**
     * Starts out true and is recomputed on every result. The tag adapter and both analysis entry
     * points read the value it holds at that moment.
     */
    private var viewableResolution = true
    private var isCanBack=true

    companion object {
        fun start(
            context: Context?, workId: String?, taskId: String?, releaseId: String?, isClassTest: Boolean=false,isCanBack:Boolean=true
        ) {
            // The Intent is only built and started when FastClickUtil.isFastClick is true. A null
            // context makes startActivity a no-op.
            if (FastClickUtil.isFastClick) {
                val intent = Intent(context, WorkResultActivity::class.java)
                intent.putExtra("workId", workId)
                intent.putExtra("taskId", taskId)
                intent.putExtra("releaseId", releaseId)
                intent.putExtra("isClassTest", isClassTest)
                intent.putExtra("isCanBack", isCanBack)
                context?.startActivity(intent)
            }
        }
    }

    override fun getTargetView(): Any {
        return findViewById<RelativeLayout>(R.id.layout_body)
    }

    override fun initVM(): WorkResultViewModel {
        return getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.workId = intent.getStringExtra("workId")
        viewModel.taskId = intent.getStringExtra("taskId")
        viewModel.releaseId = intent.getStringExtra("releaseId")
        // Back is only restricted when the caller passes isCanBack=false and isClassTest=true;
        // either flag alone leaves back working.
        isCanBack = intent.getBooleanExtra("isCanBack",true)
        viewModel.isClassTest = intent.getBooleanExtra("isClassTest", false)
        if(!isCanBack && viewModel.isClassTest){
            findViewById<ImageView>(R.id.iv_back).visibility=View.INVISIBLE
        }
        getWorkResult()
    }

    /**
     * 获取作业结果数据
     */
    private fun getWorkResult() {
        // Only registers observers; no request is issued here. reload calls this method again.
        viewModel.loadState.observe(this, Observer {
            if (it?.code == StateType.ERROR) {
                //显示错误界面
                loadService.showCallback(ErrorCallBack::class.java)
            }
        })

        viewModel.workResult.observe(activity, {
            hideLoadingState(loadService)
            // A statisticsMark of the string "false" means the statistics are not ready. The user
            // gets a notice, and nothing else on the page is filled in.
            if (it.statisticsMark != null && it.statisticsMark!!.equals("false")) {
                showDialog()
                return@observe
            }
            findViewById<TextView>(R.id.tv_title).text = it.name
            findViewById<TextView>(R.id.tv_ranking).text = "第${it.rankingNum}个提交作业"
            // useTime is split into minutes and seconds, e.g. 125 gives "2分5秒". A value of 0
            // leaves the layout's text in place.
            if (it.useTime != 0) {
                findViewById<TextView>(R.id.tv_work_usetime).text =
                    "答题用时：${it.useTime / 60}分${it.useTime % 60}秒"
            }
            // A totalScore of 0.0 means the work has no score. In that case the labels and values
            // switch to correct-rate percentages instead of points.
            if (it.totalScore == 0.0) {
                findViewById<TextView>(R.id.tv_highest_score_label).text = "班级最高正确率"
                findViewById<TextView>(R.id.tv_average_score_label).text = "平均正确率"
                findViewById<TextView>(R.id.tv_highest_score).text = "${it.highestCorrectRate}%"
                findViewById<TextView>(R.id.tv_average_score).text = "${it.averageCorrectRate}%"
            }else{
                findViewById<TextView>(R.id.tv_highest_score_label).text = "班级最高分"
                findViewById<TextView>(R.id.tv_average_score_label).text = "平均分"
                findViewById<TextView>(R.id.tv_highest_score).text = "${it.highestScore}分"
                findViewById<TextView>(R.id.tv_average_score).text = "${it.averageScore}分"
            }
            startCircleProgress(it.totalScore, it.gainScore, it.correctRate)

            // The analysis button stays hidden until a result other than the not-ready case has
            // arrived.
            findViewById<Button>(R.id.btn_view_analyze).visibility = View.VISIBLE
            // Order matters. Type 34 always blocks analysis. Otherwise the server flag allows it.
            // With the flag false, a null parseDateTime allows it, while a non-null date blocks
            // it. Only a non-empty date also shows when analysis opens.
            if (it.moduleType == 34) { //此类型不允许查看解析
                viewableResolution = false
            } else if (it.viewableResolution) {
                viewableResolution = true
            } else if (!it.viewableResolution) {
                if (it.parseDateTime == null) {
                    viewableResolution = true
                } else {
                    viewableResolution = false
                    if (it.parseDateTime != null && !it.parseDateTime.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_date_time).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_date_time).text = "${it.parseDateTime}后可查看解析"
                    }
                }
            }

            val adapter = WorkResultTagAdapter(activity, it.questionList?.toMutableList(), viewableResolution)
            findViewById<TagFlowLayout>(R.id.flowLayout).adapter = adapter
            // Opens the analysis at the tapped question's position. Returning true marks the click
            // as handled.
            findViewById<TagFlowLayout>(R.id.flowLayout).setOnTagClickListener { view, position, parent ->
                WorkAnalyzeActivity.start(activity, viewModel.workId, viewModel.releaseId, viewableResolution, viewModel.isClassTest,position)
                true
            }
        })
    }

    /**
     * Two modes. With no total score, the ring runs out of 100 on the truncated correct rate: 66.7
     * gives progress 66, shown as "66.7%". Otherwise the maximum is the total score and progress
     * is the truncated gain: total 100 and gain 87.5 give 87, shown as "87.5分". Intermediate
     * frames show whole numbers.
     */
    private fun startCircleProgress(totalScore: Double, gainScore: Double, correctRate: Float) {
        var score = 0
        if (totalScore == 0.0) {
            score = correctRate.toInt() //总分为0时按正确率显示
            findViewById<CircleProgressBar>(R.id.circle_progress).max = 100
            findViewById<CircleProgressBar>(R.id.circle_progress).progress = score
            findViewById<CircleProgressBar>(R.id.circle_progress).setProgressFormatter { progress, max ->
                if (progress == correctRate.toInt()) "$correctRate%"
                else "$progress%"
            }
        } else {
            score = gainScore.toInt()
            findViewById<CircleProgressBar>(R.id.circle_progress).max = totalScore.toInt()
            findViewById<CircleProgressBar>(R.id.circle_progress).progress = score
            findViewById<CircleProgressBar>(R.id.circle_progress).setProgressFormatter { progress, max ->
                if (progress == gainScore.toInt()) "${gainScore}分"
                else "$progress" + "分"
            }
        }
        // Animates from 0 to the truncated score over one second. This replaces the progress just
        // set, so the ring fills up rather than jumping.
        var valueAnimator = ValueAnimator.ofInt(0, score)
        valueAnimator.addUpdateListener { animation ->
            val progressValue = animation.animatedValue as Int
            findViewById<CircleProgressBar>(R.id.circle_progress).progress = progressValue
        }
        valueAnimator.duration = 1000
        valueAnimator.start()
    }

    override fun reload() {
        getWorkResult()
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<Button>(R.id.btn_view_analyze)) {
            // The analysis screen opens only when the clicked view is the analyze button. This
            // entry point passes no question position.
            if(this == findViewById<Button>(R.id.btn_view_analyze)) {
                WorkAnalyzeActivity.start(activity, viewModel.workId, viewModel.releaseId, viewableResolution, viewModel.isClassTest)
            }
        }
    }


    private fun showDialog() {
        // Confirming dismisses the dialog and finishes the activity, so the user leaves without
        // seeing a result.
        NotificationDialog()
            .cancelable(false)
            .message("服务器正在处理作答结果，请稍后查看")
            .confirmBtn("确定") { dialog, which, _ ->
                dialog.dismiss()
                activity.finish()
            }
            .showInActivity(this@WorkResultActivity)
    }

    override fun onBackPressed() {
        // Matches the hidden back icon from initData. In a class test that forbids going back, the
        // press is ignored; otherwise the activity just finishes.
        if(!isCanBack && viewModel.isClassTest){
            return
        }else{
            finish()
        }
    }
}
