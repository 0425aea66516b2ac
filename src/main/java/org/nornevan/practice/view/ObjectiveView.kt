/*
 * Renders the options of a single-choice, multiple-choice or judgement question as stacked
 * OptionView rows and reports back through OnOptionOperationListener. setData rebuilds the rows,
 * attaching a click listener only when clickable, and counts page-finished callbacks so that
 * optionLoadComplete fires once every row has loaded. Each click updates the selection and sends
 * the joined values of all selected rows to optionChecked.
 */
package org.nornevan.practice.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.common.res.view.QuesWebView
import org.nornevan.practice.entity.Option
import org.nornevan.practice.entity.Question

/**
 * 描述：复习题（单选、多选、判断题）
 */
class ObjectiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnOptionOperationListener {
        fun optionChecked(optionValue: String)
        fun optionLoadComplete()
    }

    /**
     * loadCount is reset for each new set of options and incremented as each option finishes
     * loading; optionLoadComplete fires when it equals the number of options.
     */
    var loadCount = 0

    private var listener: OnOptionOperationListener? = null

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * 设置选项数据
     * @param question 题目数据
     * @param userAnswer 答案回显
     * @param clickable 是否可操作
     */
    fun setData(question: Question?, userAnswer: String?, clickable: Boolean) {
        val optionJson: List<Option>? = question?.optionList
        // A null or empty option list returns without touching the views, so rows from an earlier
        // question stay on screen.
        if (optionJson != null && optionJson.isNotEmpty()) {
            removeAllViews()
            // Reset before the new rows load; with four options, the fourth finished page brings
            // the count to 4 and triggers optionLoadComplete.
            loadCount = 0
            optionJson.forEachIndexed { index, option ->
                val optionHorizontalView = OptionView(context)
                optionHorizontalView.setData(question, option, index, clickable, userAnswer)
                if (clickable) {
                    optionHorizontalView.setOptionClickListener(ViewItemOnClickListener(optionHorizontalView, question))
                }
                //添加页面加载完成监听
                optionHorizontalView.setOnPageFinishedListener(object : QuesWebView.OnPageFinishedListener { override fun onPageFinished() { ++loadCount
                    //所有选项加载完成后，回调监听
                    if (loadCount == question?.optionList?.size) {
                        listener?.optionLoadComplete()
                    }
                } })
                addView(optionHorizontalView)
            }
        }
    }

    inner class ViewItemOnClickListener(private val item: OptionView, private val question: Question?) : OnClickListener {
        override fun onClick(view: View) {
            // Single choice and judgement toggle the tapped row and clear all the others, so
            // tapping the selected row again leaves none selected; other types toggle only the
            // tapped row.
            if (question?.baseType == "radio" || question?.baseType == "determine") {
                for (i in 0 until childCount) {
                    val optionView = getChildAt(i) as OptionView
                    if (item.getLayoutItemTag() == optionView.getLayoutItemTag()) {
                        optionView.setOptionSelected(!(item.getOptionSelected()!!))
                    } else {
                        optionView.setOptionSelected(false)
                    }
                }
            }
            else {
                item.setOptionSelected(!(item.getOptionSelected()!!))
            }
            // Rebuilt from every row in child order after each click: rows A and C selected give
            // "AC", and no selection gives an empty string.
            var answerAll = ""
            for (i in 0 until childCount) {
                val optionView = getChildAt(i) as OptionView
                if (optionView.getOptionSelected() == true) {
                    answerAll += optionView.getOptionValue()
                }
            }
            listener?.optionChecked(answerAll)
        }
    }

    /**
     * 设置监听
     */
    fun setOnOptionOperationListener(listener: OnOptionOperationListener?) {
        this.listener = listener
    }
}
