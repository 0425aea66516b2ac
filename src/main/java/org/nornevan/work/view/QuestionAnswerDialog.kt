/*
 * Shows a list of question groups one question at a time in a fixed-size dialog, lets the user
 * pick an option and submit it, and then shows the graded result in place of the submit button.
 * currentPositon and userAnswer are the shared state: the prev and next buttons move the index and
 * call switchQuestion, which rebuilds every view from entity[currentPositon] and clears
 * userAnswer. The option listener fills userAnswer, and submitWorkAnswer sends it through the view
 * model. The observed response is stored back into the same group, so re-rendering that group
 * shows the result panel.
 */
package org.nornevan.work.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.arms.utils.hideLoadingDialog
import com.common.res.utils.showShort
import com.common.res.view.BaseDialog
import com.common.res.view.QuesWebView
import org.nornevan.work.R
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionGroupX
import org.nornevan.work.entity.WorkVideoSubmitAnswerEntity
import org.nornevan.work.vm.WorkVideoPlayerViewModel

class QuestionAnswerDialog(
    var activity: AppCompatActivity,
    var entity: List<QuestionGroupX>?,
    val viewModel: WorkVideoPlayerViewModel
) : BaseDialog(activity) {

    /**
     * Index into entity of the question on screen, kept within 0..size-1 by the prev and next
     * handlers; init renders index 0, so an empty list makes get(0) throw.
     */
    private var currentPositon = 0
    /**
     * Option chosen for the current question only, written by optionChecked and reset by each
     * switchQuestion so a choice never carries over to another question.
     */
    private var userAnswer: String? = ""


    /**
     * setContentView must come before initClickListener and switchQuestion, because both look up
     * views in this layout.
     */
    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_question_answer)
        initClickListener()
        switchQuestion()
        // Size is a fraction of the screen, truncated by toInt: a 1080x2340 screen gives 923
        // (1080*0.855=923.4) by 1949 (2340*0.833=1949.22).
        show(
            (activity.resources.displayMetrics.widthPixels * 0.855).toInt(),
            (activity.resources.displayMetrics.heightPixels * 0.833).toInt(),
            false
        )
    }

    /**
     * Re-renders the whole dialog from entity[currentPositon], so it is called after every index
     * change and after every submit response.
     */
    private fun switchQuestion() {
        userAnswer = ""
        val submitAnswer = entity?.get(currentPositon)?.submitAnswer
        // True exactly when this question has no stored submission; ObjectiveView receives it
        // together with the stored or empty answer.
        val isFinished: Boolean = submitAnswer == null
        // No submitted answer yet: start with an empty answer
        val answer = if (submitAnswer != null) submitAnswer.userAnswer else ""
        val question: Question? = entity?.get(currentPositon)?.question
        findViewById<TextView>(R.id.tv_type_name)!!.text = question?.typeName
        findViewById<QuesWebView>(R.id.wwv_stem)!!.loadData(question?.stem?.path)
        findViewById<ObjectiveView>(R.id.objective_view)!!.setData(question, answer, isFinished,null)
        // The listener is set again on every switch and writes into userAnswer, which
        // submitWorkAnswer reads.
        findViewById<ObjectiveView>(R.id.objective_view)!!
            .setOnOptionOperationListener(object : ObjectiveView.OnOptionOperationListener {
                override fun optionChecked(optionValue: String) {
                    userAnswer = optionValue
                }

                override fun optionLoadComplete() {
                }
            })
        // A null submitAnswer shows the submit button; a stored one hides it and shows the result
        // panel.
        setAnswerState(entity?.get(currentPositon)?.submitAnswer)
        // Title is 1-based: index 2 of 5 questions reads "答题（3/5）".
        findViewById<TextView>(R.id.tv_title)!!.text =
            "答题（${currentPositon + 1}/${entity?.size}）"
    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.btn_pre)!!.setOnClickListener {
            if (currentPositon == 0) {
                showShort("已是第一题")
            } else {
                currentPositon--
                switchQuestion()
            }
        }

        findViewById<Button>(R.id.btn_next)!!.setOnClickListener {
            // Compares with the last index, so with 4 questions the next button stops at index 3;
            // a null entity makes the !! throw here.
            if (currentPositon == entity?.size!! - 1) {
                showShort("已是最后一题")
            } else {
                currentPositon++
                switchQuestion()
            }
        }

        findViewById<Button>(R.id.btn_submit)!!.setOnClickListener {
            submitWorkAnswer()
        }
    }

    private fun submitWorkAnswer() {
        // Rejects the submit with a toast while no option has been chosen since the last switch.
        if (userAnswer.isNullOrEmpty()) {
            showShort("请先作答再提价")
            return
        }

        // The group is captured before the call, so the response is written into the group that
        // was on screen when submit was pressed.
        val data = entity?.get(currentPositon)

        viewModel.submitWorkAnswer(
            userAnswer,
            data?.objId,
            data?.objSubType
        ).observe(activity, Observer {
            // The response replaces submitAnswer, and its userAnswer is overwritten with the local
            // choice; switchQuestion then shows the result panel because submitAnswer is now
            // non-null.
            hideLoadingDialog()
            data?.submitAnswer = it
            data?.submitAnswer?.userAnswer = userAnswer
            switchQuestion()
        })

    }

    /**
     * Toggles between the submit state and the result state, depending on whether a stored answer
     * exists.
     */
    private fun setAnswerState(entity: WorkVideoSubmitAnswerEntity?) {
        if (entity == null) {
            findViewById<Button>(R.id.btn_submit)!!.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_answer_info)!!.visibility = View.GONE
        } else {
            findViewById<Button>(R.id.btn_submit)!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_answer_info)!!.visibility = View.VISIBLE

            // joinToString separates with ", ", so a correct answer of ["A","C"] shows as "A, C".
            findViewById<TextView>(R.id.tv_answer_info)!!.text =
                "正确答案：${entity.answer?.joinToString()}     你的答案：${entity.userAnswer}"

            // Only states 1, 2 and 3 set an icon; any other value leaves whatever image the view
            // already held.
            when (entity.answerState) {
                1 -> { // 1:正确 2:错误 3:半对半错
                    findViewById<ImageView>(R.id.iv_answer_state)!!.setImageResource(R.drawable.ic_work_video_right)
                }
                2 -> {
                    findViewById<ImageView>(R.id.iv_answer_state)!!.setImageResource(R.drawable.ic_work_video_wrong)
                }
                3 -> {
                    findViewById<ImageView>(R.id.iv_answer_state)!!.setImageResource(R.drawable.ic_work_video_half)
                }
            }
        }
    }
}
