/*
 * Shows one answer option as a row with a label and web-rendered content, and styles it for either
 * answering or reviewing. setData is the entry point for each option: in answer mode (clickable)
 * it highlights options whose value appears in the user's answer string. In review mode it
 * compares that answer with the concatenated correct option values to mark correct, wrong or
 * partly right choices. The raw option value is kept in the label's tag and the position in the
 * row's tag, so callers can read them back after setData has run. The selection flag is set by
 * setData in answer mode and by setOptionSelected, which also restyles the row.
 */
package org.nornevan.practice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.common.res.view.QuesWebView
import org.nornevan.practice.R
import org.nornevan.practice.databinding.LayoutPracticeOptionViewBinding
import org.nornevan.practice.entity.Option
import org.nornevan.practice.entity.Question

class OptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as false; setData changes it only in answer mode, so review rendering leaves the
     * previous value in place.
     */
    private var optionSelected: Boolean? = false

    /**
     * Returns the flag as last stored by setData or either setOptionSelected overload.
     */
    fun getOptionSelected(): Boolean? {
        return optionSelected
    }

    /**
     * This nullable overload only stores the flag and does not restyle the row.
     */
    fun setOptionSelected(optionSelected: Boolean?) {
        this.optionSelected = optionSelected
    }

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * LinearLayout.
     */
    private val binding = LayoutPracticeOptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Matching uses substring containment: with answer "AC", options "A" and "C" count as chosen
     * and "B" does not. Every branch that reaches `option.optionVal!!` requires a non-null
     * optionVal.
     */
    fun setData(question: Question?, option: Option, position: Int, clickable: Boolean, answer: String?) {

        setLayoutItemTag(position)

        // 判断题选项显示
        if (question?.baseType == "determine") {
            // For true/false questions, the values "T" and "F" are shown as the words for right
            // and wrong instead of the raw letter.
            when (option.optionVal) {
                "T" -> {
                    binding.tvOption.text = "对"
                }
                "F" -> {
                    binding.tvOption.text = "错"
                }
            }
        } else {
            binding.tvOption.text = option.optionVal
        }

        // The tag keeps the raw value, so getOptionValue returns "T" even when the label shows the
        // translated word.
        binding.tvOption.tag = option.optionVal

        val optionWeb: QuesWebView = binding.ewvOption
        // The option's body comes from path and is rendered by the web view, not by the text
        // label.
        optionWeb.loadData(option.path)

        if (clickable) {
            if (answer?.contains(option.optionVal!!) == true) {
                optionSelected = true
                binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                binding.tvOption.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))
            } else {
                optionSelected = false
                binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
            }
        } else {
            // Built from correct options in optionList order, e.g. A(correct), B, C(correct) gives
            // "AC".
            var qRightAnswer = ""
            question?.optionList?.filter { item -> item.correctFlag == 1 }?.forEach { item ->
                qRightAnswer += item.optionVal
            }

            // In review mode a null answer counts as no option chosen.
            if (qRightAnswer.contains(option.optionVal!!) && answer?.contains(option.optionVal!!) != true) { //正确选项未被选中
                binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                binding.tvOption.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))

            } else if (!qRightAnswer.contains(option.optionVal!!) && answer?.contains(option.optionVal!!) == true) { //错误选项被选中
                binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_selected_wrong_bg)
                binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_selected_wrong_bg)
                binding.tvOption.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))

            } else if (qRightAnswer.contains(option.optionVal!!) && answer?.contains(option.optionVal!!) == true) { //多选题时的半对算对状态

                // Uses exact string equality: with correct "AC", answer "AC" gets the full-right
                // style, while answer "A" reaches the else branch with the half-right label style.
                if (qRightAnswer == answer) { //多选题全部答对
                    binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                    binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)

                } else {
                    binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_selected_wrong_bg)
                    binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_selected_half_right_bg)
                }

                binding.tvOption.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))

            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)

            }
        }


    }

    /**
     * Requires setData to have run first, since the tag is only set there.
     */
    fun getOptionValue(): String {
        return binding.tvOption.tag.toString()
    }

    fun getLayoutItemTag(): Int {
        // The cast requires setData or setLayoutItemTag to have stored an Int first.
        return binding.layoutItem.tag as Int
    }

    fun setLayoutItemTag(tag: Int) {
        binding.layoutItem.tag = tag
    }

    fun setOptionClickListener(listener: View.OnClickListener?) {
        // Clicks are taken by binding.vClick, not by the whole view.
        this.binding.vClick.setOnClickListener(listener)
    }

    /**
     * Lets the caller learn when this option's web content has finished loading.
     */
    fun setOnPageFinishedListener(listener: QuesWebView.OnPageFinishedListener?) {
        binding.ewvOption.setOnPageFinishedListener(listener)
    }

    /**
     * Among the styling paths in this view, only this one resets the label to the grey text color.
     */
    fun setOptionSelected(optionSelected: Boolean) {

        this.optionSelected = optionSelected

        if (optionSelected) {
            binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_selected_bg)
            binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
            binding.tvOption.setTextColor(context.resources.getColor(R.color.practice_color_ffffff))
        } else {
            binding.layoutItem.setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
            binding.tvOption.setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
            binding.tvOption.setTextColor(context.resources.getColor(R.color.practice_color_666666))
        }
    }
}
