/*
 * Shows the review of one answered question: a line with the correct answer beside the user's
 * answer, then the parsing and analysis sections. Each section is loaded into a QuesWebView, or
 * filled with placeholder text when it has no path.
 */
package org.nornevan.practice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.common.res.view.QuesWebView
import org.nornevan.practice.R
import org.nornevan.practice.entity.PracticeSubmitAnswerEntity
import org.nornevan.practice.entity.Question

class AnalyzeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_practice_analyze_view, this)
    }

    fun setData(question: Question?, submitAnswer: PracticeSubmitAnswerEntity?) {
        //设置答案
        showMyAnswer(question, submitAnswer)

        showAnswerWithAnalyze(question)
    }

    private fun showMyAnswer(question: Question?, submitAnswer: PracticeSubmitAnswerEntity?) {
        var myAnswer = submitAnswer?.answer
        var trueAnswer = ""

        // Joins the optionVal of every option flagged correct, in list order, so options A–D with
        // B and D correct give "BD"; a missing list leaves it empty.
        question?.optionList?.filter { item -> item.correctFlag == 1 }
                ?.forEach { item -> trueAnswer += item.optionVal }

        if (question?.baseType == "determine") {
            // Judgement answers map "T" to the true label and any other value, including a missing
            // answer, to the false label.
            trueAnswer = if (trueAnswer == "T") "对" else "错"
            myAnswer = if (myAnswer == "T") "对" else "错"
        }
        findViewById<TextView>(R.id.tv_answer).text = "正确答案：$trueAnswer" + "     你的答案：${myAnswer ?: ""}"
    }

    private fun showAnswerWithAnalyze(question: Question?) {
        findViewById<TextView>(R.id.tv_label_parsing).visibility = VISIBLE
        findViewById<QuesWebView>(R.id.wwv_parsing).visibility = VISIBLE

        findViewById<TextView>(R.id.tv_label_analysis).visibility = VISIBLE
        findViewById<QuesWebView>(R.id.wwv_analysis).visibility = VISIBLE

        // The == false test holds only for a non-null, non-empty path, which the !! below depends
        // on; otherwise the placeholder text is shown.
        if (question?.parsing?.path?.isNullOrEmpty() == false) {
            findViewById<QuesWebView>(R.id.wwv_parsing).loadData(question?.parsing?.path!!)
        } else {
            findViewById<QuesWebView>(R.id.wwv_parsing).loadData(null, "暂无")
        }

        if (question?.analysis?.path?.isNullOrEmpty() == false) {
            findViewById<QuesWebView>(R.id.wwv_analysis).loadData(question?.analysis?.path!!)
        } else {
            findViewById<QuesWebView>(R.id.wwv_analysis).loadData(null, "暂无")
        }
    }
}
