/*
 * Renders one answer option with a label, web-loaded content, and background and text colours that
 * show its state. setData chooses between three modes: an editable mode that preselects from the
 * user's answer, a review mode that compares the answer with the options flagged correct, and a
 * read-only mode that shows only the user's choice. The row index and the raw option value are
 * kept in view tags, which ObjectiveView reads back through layoutItemTag and optionValue.
 * setOptionSelected repaints a row after a tap.
 */
package org.nornevan.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.res.view.QuesWebView
import org.nornevan.work.R
import org.nornevan.work.entity.Option
import org.nornevan.work.entity.Question
import org.nornevan.work.vm.WorkViewModel

class OptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * ObjectiveView reads this when toggling rows and building the answer. It is assigned only in
     * clickable mode and by setOptionSelected.
     */
    var optionSelected: Boolean? = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_option_view, this)
    }

    fun setData(question: Question?, option: Option, index: Int, clickable: Boolean, answer: String?, viewModel: WorkViewModel?) {
        // Stores the index so the parent can tell rows apart on click.
        layoutItemTag = index
        findViewById<TextView>(R.id.tv_option).apply {
            // For determine questions the label shows fixed text for T and F instead of the raw
            // value. Any other value leaves the label text as inflated.
            if (question?.baseType=="determine") {
                if (option.optionVal =="T") {
                    text = "对"
                } else if (option.optionVal =="F") {
                    text = "错"
                }
            } else {
                text = option.optionVal
            }

            // The tag keeps the raw option value, so optionValue returns T or F even when the
            // label shows other text.
            tag = option.optionVal
        }

        // Looks up preloaded content keyed by question id, third-party type and option value. A
        // missing view model, map or key passes null as the second argument.
        val ewvOptionData = viewModel?.quesContentMap?.get("${question?.id}_${question?.thirdpartyType}_option_${option.optionVal}")
        findViewById<QuesWebView>(R.id.ewv_option).loadData(option.path, ewvOptionData)

        if (clickable) {
            // Membership is a substring test on the answer string, so an answer of "AC" preselects
            // both option A and option C.
            if (answer?.contains(option.optionVal!!) == true) {
                optionSelected = true
                findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_ffffff))
            } else {
                optionSelected = false
                findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
            }
        } else {
            // Joins the values of options with correctFlag 1 in list order, so A and C flagged
            // give "AC". A missing question or option list gives an empty string.
            val correctAnswer = question?.optionList?.filter { it.correctFlag==1 }?.fold("") { r, t -> r + t.optionVal }?:""
            // With the resolution visible, each option falls into exactly one case. Correct but
            // unchosen uses the selected style, and chosen but wrong uses the wrong style. Chosen
            // and correct depends on the whole answer, and every other option looks unselected.
            if (viewModel?.viewableResolution == true) {
                if (correctAnswer.contains(option.optionVal!!)
                    && answer?.contains(option.optionVal!!) != true) {
                    findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                    findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                    findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_ffffff))
                } else if (!correctAnswer.contains(option.optionVal!!)
                    && answer?.contains(option.optionVal!!) == true) {
                    findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_wrong_bg)
                    findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_wrong_bg)
                    findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_ffffff))
                } else if (correctAnswer.contains(option.optionVal!!)
                    && answer?.contains(option.optionVal!!) == true) {
                    // A chosen correct option counts as fully right only when the whole answer
                    // equals the correct string, with the same letters in the same order.
                    // Otherwise it gets the half-right label, as with correct "AC" and answer "A".
                    if (correctAnswer == answer) {
                        findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                        findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)

                    } else {
                        findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_wrong_bg)
                        findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_half_right_bg)
                    }
                    findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_ffffff))
                } else {
                    findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                    findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
                }
            } else {
                // Without the resolution, only the user's own choice is highlighted and
                // correctness is not shown.
                if (answer?.contains(option.optionVal!!) == true) {
                    findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_bg)
                    findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
                    findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_ffffff))
                } else {
                    findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
                    findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
                }
            }
        }
    }

    fun setOptionClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.v_click).setOnClickListener(listener)
    }

    fun setOnPageFinishedListener(listener: QuesWebView.OnPageFinishedListener) {
        findViewById<QuesWebView>(R.id.ewv_option).setOnPageFinishedListener(listener)
    }

    /**
     * Sets the flag and repaints. Unlike setData, deselecting here also resets the label text
     * colour.
     */
    fun setOptionSelected(selected: Boolean) {
        optionSelected = selected
        if (selected) {
            findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_selected_bg)
            findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_selected_bg)
            findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_ffffff))
        } else {
            findViewById<RelativeLayout>(R.id.layout_item).setBackgroundResource(R.drawable.shape_option_item_unselected_bg)
            findViewById<TextView>(R.id.tv_option).setBackgroundResource(R.drawable.shape_option_item_text_unselected_bg)
            findViewById<TextView>(R.id.tv_option).setTextColor(context.resources.getColor(R.color.work_color_666666))
        }
    }

    val optionValue: String
        get() = findViewById<TextView>(R.id.tv_option).tag.toString()

    /**
     * Backed by the item layout's tag, so it must be assigned before it is read because the getter
     * casts the tag to Int.
     */
    var layoutItemTag: Int
        get() = findViewById<RelativeLayout>(R.id.layout_item).tag as Int
        set(tag) {
            findViewById<RelativeLayout>(R.id.layout_item).tag = tag
        }

}
