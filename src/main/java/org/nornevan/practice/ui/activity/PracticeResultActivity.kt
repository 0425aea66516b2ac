/*
 * Shows the outcome of one finished exercise: its difficulty, the correct rate on an animated
 * circle, the time used and one tag per answer. start() packs five extras; initData reads
 * exerciseId and avgDiff, switches to the error callback on an ERROR load state, and then requests
 * the result. Every request detaches the observers from the previous LiveData before it observes
 * the new one, so reloads never stack handlers. Tags and the analyze button open the analysis
 * screen, and the again button starts a new answering session and closes this screen.
 */
package org.nornevan.practice.ui.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.bindViewClickListener
import com.dinuscxj.progressbar.CircleProgressBar
import com.zhy.view.flowlayout.TagFlowLayout
import androidx.lifecycle.LiveData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.R
import org.nornevan.practice.databinding.ActivityPracticeResultBinding
import org.nornevan.practice.ui.adapter.PracticeResultTagAdapter
import org.nornevan.practice.vm.PracticeResultViewModel

/**
 * 描述：练习结果页
 */
class PracticeResultActivity : BaseVMActivity<ActivityPracticeResultBinding, PracticeResultViewModel>() {

    /**
     * Set once in initData; getPracticeResult dereferences it with !!, so a missing extra throws
     * there.
     */
    private var exerciseId: String? = null
    private var avgDiff: Float? = null
    /**
     * Holds the LiveData from the latest request so the next request can remove its observers.
     */
    private var practiceResultData: LiveData<*>? = null
    override fun initVM() = getViewModel<PracticeResultViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        exerciseId = intent.extras?.getString("exerciseId")
        avgDiff = intent.extras?.getFloat("avgDiff")
        // Only ERROR switches the page to ErrorCallBack; every other state is ignored here.
        viewModel.loadState.observe(this) {
            if (it?.code == StateType.ERROR) {
                loadService.showCallback(ErrorCallBack::class.java)
            }
        }
        getPracticeResult()
    }

    /**
     * The body layout is the view the base class uses for load-state handling.
     */
    override fun getTargetView(): Any {
        return findViewById<RelativeLayout>(R.id.layout_body)
    }

    /**
     * A retry runs the same request again with the stored exerciseId.
     */
    override fun reload() {
        getPracticeResult()
    }

    private fun getPracticeResult() {
        // Without this, every reload would leave the old LiveData still observed and updating the
        // same views.
        practiceResultData?.removeObservers(this)
        val resultData = viewModel.getPracticeResult(exerciseId!!)
        practiceResultData = resultData
        resultData.observe(this) {
            hideLoadingState(loadService)
            findViewById<TextView>(R.id.tv_avgdiff).text = "难度：$avgDiff"
            // The rate is drawn against a fixed maximum of 100 and truncated, so 87.6 shows as
            // 87%.
            startCircleProgress(100F, it.objectCorrectRate)
            // totalUsedTime is split into minutes and seconds by integer division, e.g. 125 gives
            // 2分5秒.
            findViewById<TextView>(R.id.tv_practice_usetime).text = "答题用时：${it.totalUsedTime / 60}分${it.totalUsedTime % 60}秒"

            // A new tag adapter is built on each delivery, so a reload replaces all the tags.
            val tagsAdapter = PracticeResultTagAdapter(getActivity(), it?.answerList?.toMutableList())
            findViewById<TagFlowLayout>(R.id.flowLayout).adapter = tagsAdapter

            // The tag's index is forwarded so the analysis screen opens at that answer; returning
            // true consumes the click.
            findViewById<TagFlowLayout>(R.id.flowLayout).setOnTagClickListener { view, position, parent ->
                PracticeAnalyzeActivity.start(getActivity(), exerciseId, position)
                true
            }
        }
    }

    /**
     * The bar is first set straight to its final value, then the animator runs it from 0 back up
     * to gainScore over 1000 ms; the formatter appends "%" to the raw progress.
     */
    private fun startCircleProgress(totalScore: Float, gainScore: Float) {
        findViewById<CircleProgressBar>(R.id.circle_progress).max = totalScore.toInt()
        findViewById<CircleProgressBar>(R.id.circle_progress).progress = gainScore.toInt()
        findViewById<CircleProgressBar>(R.id.circle_progress).setProgressFormatter(CircleProgressBar.ProgressFormatter { progress, max -> "".plus(progress).plus("%") })
        //给ProgressBar添加动画效果
        val va = ValueAnimator.ofInt(0, gainScore.toInt())
        va.addUpdateListener { animation: ValueAnimator ->
            val stroke = animation.animatedValue as Int
            findViewById<CircleProgressBar>(R.id.circle_progress).progress = stroke
        }
        va.duration = 1000 //持续时间
        va.start()
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<Button>(R.id.btn_analyze), findViewById<Button>(R.id.btn_again)) {
            when (this) {
                this@PracticeResultActivity.findViewById<Button>(R.id.btn_analyze) -> {
                    PracticeAnalyzeActivity.start(getActivity(), exerciseId)
                }
                this@PracticeResultActivity.findViewById<Button>(R.id.btn_again) -> {
                    // The subject and navigation extras received from start() are forwarded
                    // unchanged, and finish() keeps this old result out of the back stack.
                    val subjectId = intent.getStringExtra("subjectId")
                    val navigationCode = intent.getStringExtra("navigationCode")
                    val navigationName = intent.getStringExtra("navigationName")
                    PracticeAnswerActivity.start(getActivity(), subjectId, navigationCode, navigationName)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The extras are stored under the same keys that initData and the again button read back.
         */
        fun start(context: Context, exerciseId: String?, avgDiff: Float?, subjectId: String?, navigationCode: String?, navigationName: String?) {
            val intent = Intent(context, PracticeResultActivity::class.java)
            intent.putExtra("exerciseId", exerciseId)
            intent.putExtra("avgDiff", avgDiff)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("navigationCode", navigationCode)
            intent.putExtra("navigationName", navigationName)
            context.startActivity(intent)
        }
    }
}
