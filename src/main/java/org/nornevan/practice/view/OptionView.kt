package org.nornevan.practice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.common.res.view.QuesWebView
import kotlinx.android.synthetic.main.layout_practice_option_view.view.*
import org.nornevan.practice.R
import org.nornevan.practice.entity.Option
import org.nornevan.practice.entity.Question

/**
 * Shows one answer option: a label in tv_option, its content in ewv_option, and a background that
 * depends on whether the question is being answered or reviewed.
 */
class OptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable because the Boolean? setter below stores any value without restyling. A non-null
     * Boolean argument picks the styling overload instead.
     */
    private var optionSelected: Boolean? = false

    fun getOptionSelected(): Boolean? {
        return optionSelected
    }

    fun setOptionSelected(optionSelected: Boolean?) {
        this.optionSelected = optionSelected
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_practice_option_view, this)
    }

    /**
     * clickable = true styles by the user's current answer; false styles the result against the
     * options with correctFlag == 1.
     */
    fun setData(question: Question?, option: Option, position: Int, clickable: Boolean, answer: String?) {

        // Set first so getLayoutItemTag never fails its Int cast after setData.
        setLayoutItemTag(position)

        // 判断题选项显示
        if (question?.baseType == "determine") {
            // Only "T" and "F" get a label; any other value leaves the text as it was.
            when (option.optionVal) {
                "T" -> {
                    tv_option.text = "对"
                }
                "F" -> {
                    tv_option.text = "错"
                }
            }
        } else {
            tv_option.text = option.optionVal
        }

        // The tag keeps the raw value, so getOptionValue returns "T" rather than "对".
        tv_option.tag = option.optionVal

        val optionWeb: QuesWebView = ewv_option
        optionWeb.loadData(option.path)

        if (clickable) {
            // answer is the chosen values joined into one string, matched by substring: answer
            // "AC" selects "A" and "C". A null optionVal throws.
            if (answer?.contains(option.optionVal!!) == true) {
                optionSelected = true
                layout_item.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                tv_option.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                tv_option.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))
            } else {
                optionSelected = false
                layout_item.setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                tv_option.setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
            }
        } else {
            // Correct values joined in optionList order, e.g. A and C correct gives "AC".
            var qRightAnswer = ""
            question?.optionList?.filter { item -> item.correctFlag == 1 }?.forEach { item ->
                qRightAnswer += item.optionVal
            }

            // In review mode answer must be non-null; each branch evaluates
            // answer?.contains(...)!!, which throws on null.
            if (qRightAnswer.contains(option.optionVal!!) && !answer?.contains(option.optionVal!!)!!) { //正确选项未被选中
                layout_item.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                tv_option.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                tv_option.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))

            } else if (!qRightAnswer.contains(option.optionVal!!) && answer?.contains(option.optionVal!!)!!) { //错误选项被选中
                layout_item.setBackgroundResource(R.drawable.shape_option_item_selected_wrong_bg)
                tv_option.setBackgroundResource(R.drawable.shape_option_item_text_selected_wrong_bg)
                tv_option.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))

            } else if (qRightAnswer.contains(option.optionVal!!) && answer?.contains(option.optionVal!!)!!) { //多选题时的半对算对状态

                // Exact string match, so order counts: right "AC" with answer "AC" is fully right,
                // but "A" or "CA" is styled half-right.
                if (qRightAnswer == answer) { //多选题全部答对
                    layout_item.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                    tv_option.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)

                } else {
                    layout_item.setBackgroundResource(R.drawable.shape_option_item_selected_wrong_bg)
                    tv_option.setBackgroundResource(R.drawable.shape_option_item_text_selected_half_right_bg)
                }

                tv_option.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))

            } else {
                // Neither correct nor chosen.
                layout_item.setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                tv_option.setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)

            }
        }


    }

    fun getOptionValue(): String {
        return tv_option.tag.toString()
    }

    fun getLayoutItemTag(): Int {
        // Throws ClassCastException if the tag was never set.
        return layout_item.tag as Int
    }

    fun setLayoutItemTag(tag: Int) {
        layout_item.tag = tag
    }

    fun setOptionClickListener(listener: View.OnClickListener?) {
        // Clicks are taken by v_click, not by the whole view.
        this.v_click.setOnClickListener(listener)
    }

    fun setOnPageFinishedListener(listener: QuesWebView.OnPageFinishedListener?) {
        ewv_option.setOnPageFinishedListener(listener)
    }

    /**
     * Unlike the Boolean? overload, this also restyles right away and resets the text color.
     */
    fun setOptionSelected(optionSelected: Boolean) {

        this.optionSelected = optionSelected

        if (optionSelected) {
            layout_item.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
            tv_option.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
            tv_option.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))
        } else {
            layout_item.setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
            tv_option.setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
            tv_option.setTextColor(context.resources.getColor(R.color.practice_color_666666))
        }
    }
}
