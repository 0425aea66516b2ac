/*
 * Edit dialog prefilled with a question type's title and score, plus a partial-credit score that
 * is shown only when baseType is "multiple". Confirm validates the fields, reports title, score
 * and partial score to OnSaveListener.onSave, then dismisses. Like the other dialogs it shows
 * itself from init, so the listener is set afterwards.
 */
package org.nornevan.sheettea.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.common.res.utils.showShort
import org.nornevan.sheettea.R

class QuestionInfoChangeDialog(
    context: Context, questionTitle: String, baseType: String?, score: Float?, lxScore: Float?
) : AppCompatDialog(context, R.style.CustomDialog) {

    /**
     * Kept as a property because save reads it to decide whether the partial score is validated or
     * forced to 0.
     */
    var baseType: String?

    private var listener: OnSaveListener? = null

    interface OnSaveListener {
        fun onSave(questionTitle: String, score: Float, lxScore: Float)
    }

    init {
        this.baseType = baseType
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_questioninfo_change)
        findViewById<EditText>(R.id.etQuestionTitle)!!.setText(questionTitle)
        findViewById<EditText>(R.id.etScore)!!.filters = arrayOf(
            InputNumLengthFilter(1, 3)
        )
        findViewById<EditText>(R.id.etLxScore)!!.filters = arrayOf(
            InputNumLengthFilter(1, 3)
        )
        // Drops the trailing ".0" of a whole Float: 5f prints "5.0" and is shown as "5", while
        // 2.5f stays "2.5".
        findViewById<EditText>(R.id.etScore)!!.setText(score.toString().replace(".0", ""))
        if (baseType == "multiple") {
            // The partial-score row is revealed only for "multiple". For other types it stays as
            // the layout defines it.
            findViewById<EditText>(R.id.etLxScore)!!.setText(lxScore.toString().replace(".0", ""))
            findViewById<LinearLayout>(R.id.layoutLxScore)!!.visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener { save() }
        show()
    }

    /**
     * Title and score get the same checks as the create dialogs. For "multiple", the partial score
     * must be present and must not exceed the score: 3 against a score of 2 fails, 2 against 2
     * passes. For any other type it is replaced by "0", so onSave receives 0f whatever the field
     * holds.
     */
    private fun save() {
        val qTitle = findViewById<EditText>(R.id.etQuestionTitle)!!.text.toString()
        val scoreStr = findViewById<EditText>(R.id.etScore)!!.text.toString()
        var lxScoreStr = findViewById<EditText>(R.id.etLxScore)!!.text.toString()

        if (TextUtils.isEmpty(qTitle)) {
            showShort("请输入题型名称")
            return
        }
        if (TextUtils.isEmpty(scoreStr) || scoreStr.toFloat() == 0f) {
            showShort("请输入每题分值")
            return
        }
        if (scoreStr.toFloat() < 0.5) {
            showShort("分值不能小于0.5分")
            return
        }
        if (baseType == "multiple") {
            if (TextUtils.isEmpty(lxScoreStr)) {
                showShort("请输入漏题得分")
                return
            }

            if (lxScoreStr.toFloat() > scoreStr.toFloat()) {
                showShort("漏题得分不能大于每题分值")
                return
            }
        }else{
            lxScoreStr = "0"
        }

        listener?.onSave(qTitle, scoreStr.toFloat(), lxScoreStr.toFloat())
        dismiss()
    }


    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

}
