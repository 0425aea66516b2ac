/*
 * Builds a vertical list of option rows for one objective question and turns taps on them into a
 * single answer string. setData creates one OptionView per option and adds a click listener only
 * when the question can be answered. Each row's web content reports when it finishes loading. When
 * the number of finished pages reaches the option count, the listener is told loading is complete.
 */
package org.nornevan.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.common.res.view.QuesWebView
import org.nornevan.work.entity.Question
import org.nornevan.work.vm.WorkViewModel

class ObjectiveView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: OnOptionOperationListener? = null
    /**
     * Counts finished option page loads. setData resets it so each rebuild counts from zero.
     */
    var loadCount = 0

    init {
        orientation = VERTICAL
    }

    fun setData(question: Question?, userAnswer: String?, clickable: Boolean, viewModel: WorkViewModel?) {
        // A null question or option list leaves the existing rows untouched. An empty list also
        // returns without clearing them.
        val optionList = question?.optionList ?: return
        if (optionList.isNotEmpty()) {
            removeAllViews()
            loadCount = 0
            optionList.forEachIndexed { index, option ->
                OptionView(context).run {
                    setData(question, option, index, clickable, userAnswer, viewModel)
                    if (clickable) {
                        setOptionClickListener(ViewItemOnClickListener(this, question))
                    }
                    setOnPageFinishedListener(object : QuesWebView.OnPageFinishedListener {
                        override fun onPageFinished() {
                            // Compares against the question's current option list size, so with
                            // three options optionLoadComplete fires on the third finished-page
                            // callback.
                            loadCount++
                            if (loadCount == question?.optionList?.size) {
                                listener?.optionLoadComplete()
                            }
                        }
                    })
                    this@ObjectiveView.addView(this)
                }
            }
        }
    }

    fun setOnOptionOperationListener(listener: OnOptionOperationListener?) {
        this.listener = listener
    }

    inner class ViewItemOnClickListener(private val item: OptionView, private val question: Question?) : OnClickListener {
        override fun onClick(view: View) {
            // radio and determine behave as single choice: the tapped row flips and every other
            // row is cleared. Any other type flips only the tapped row.
            if (question?.baseType == "radio" || question?.baseType == "determine") {
                for (i in 0 until this@ObjectiveView.childCount) {
                    (getChildAt(i) as OptionView).apply {
                        // Rows are matched by the index that setData stored as layoutItemTag.
                        if (item.layoutItemTag == layoutItemTag) {
                            setOptionSelected(!item.optionSelected!!)
                        } else {
                            setOptionSelected(false)
                        }
                    }
                }
            } else {
                item.setOptionSelected(!item.optionSelected!!)
            }

            // Joins the values of the selected rows in child order. For example, rows A and C
            // selected give "AC", and nothing selected gives an empty string.
            val checkedOption = buildString {
                for (i in 0 until this@ObjectiveView.childCount) {
                    (getChildAt(i) as OptionView).apply {
                        if (optionSelected == true) {
                            append(optionValue)
                        }
                    }
                }
            }
            listener?.optionChecked(checkedOption)
        }

    }

    interface OnOptionOperationListener {
        fun optionChecked(optionValue: String)
        fun optionLoadComplete()
    }

}
