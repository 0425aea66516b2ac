/*
 * Collects a question type's title, question count and per-question score, validates them, and
 * passes them to OnSaveListener.onSave. The dialog shows itself from init, so callers attach the
 * listener after construction but before confirm is tapped. With no listener, a valid confirm only
 * dismisses.
 */
package org.nornevan.sheettea.view

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import com.common.res.ext.showKeyboard
import com.common.res.utils.showShort
import org.nornevan.sheettea.R

class PanDuanDialog(context: Context) : AppCompatDialog(context, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    interface OnSaveListener {
        fun onSave(questionTitle: String, questionNum: Int, score: Float)
    }

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_panduan)
        findViewById<EditText>(R.id.etScore)!!.filters = arrayOf(
            InputNumLengthFilter(1, 3)
        )
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dismiss() }

        findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener { save() }

        show()
        // Delayed 100 ms after show() so the count field is attached before the keyboard is
        // requested.
        Handler().postDelayed(Runnable { findViewById<EditText>(R.id.etQuestionNum)!!.showKeyboard() }, 100)
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty title, count empty or
     * 0, count over 100 (101 fails, 100 passes), score empty or 0, score below 0.5 (0.3 fails).
     * Only after every check passes is onSave called with the count as Int and score as Float,
     * then the dialog is dismissed.
     */
    private fun save() {
        val title = findViewById<EditText>(R.id.etQuestionTitle)!!.text.toString()
        val questionNum = findViewById<EditText>(R.id.etQuestionNum)!!.text.toString()
        val score = findViewById<EditText>(R.id.etScore)!!.text.toString()

        if (TextUtils.isEmpty(title)) {
            showShort("请输入题型名称")
            return
        }
        if (TextUtils.isEmpty(questionNum) || questionNum.toInt() == 0) {
            showShort("请输入题目数量")
            return
        }
        if (questionNum.toInt() > 100) {
            showShort("题目数量不能大于100")
            return
        }
        if (TextUtils.isEmpty(score) || score.toFloat() == 0f) {
            showShort("请输入每题分值")
            return
        }
        if (score.toFloat() < 0.5) {
            showShort("分值不能小于0.5分")
            return
        }
        listener?.onSave(title, questionNum.toInt(), score.toFloat())
        dismiss()
    }


    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

}
