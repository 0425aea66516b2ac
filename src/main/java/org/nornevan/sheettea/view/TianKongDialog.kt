/*
 * Collects a fill-in question type's title, question count, answer-line count and per-question
 * score, then reports them to OnSaveListener.onSave. The line count is not typed. Tapping its
 * field opens a list of 1 to 5, and the choice is written back into the field. The dialog shows
 * itself from init and raises the keyboard on the count field after 100 ms.
 */
package org.nornevan.sheettea.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.coder.zzq.smartshow.dialog.ClickListDialog
import com.common.res.ext.showKeyboard
import com.common.res.utils.showShort
import org.nornevan.sheettea.R

class TianKongDialog(context: Context) : AppCompatDialog(context, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    interface OnSaveListener {
        fun onSave(questionTitle: String, questionNum: Int, lineNum: Int, score: Float)
    }

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_tiankong)
        findViewById<EditText>(R.id.etScore)!!.filters = arrayOf(
            InputNumLengthFilter(1, 3)
        )
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dismiss() }
        // The list is shown in an Activity, so context must be one. Items are the strings "1" to
        // "5", so picking position 2 writes "3".
        findViewById<TextView>(R.id.etLineNum)!!.setOnClickListener {
            val lineNumsTitle = arrayOf("1", "2", "3", "4", "5")
            ClickListDialog().itemCenter(true).items(*lineNumsTitle)
                .itemClickListener { dialog, position, _ ->
                    dialog.dismiss()
                    findViewById<TextView>(R.id.etLineNum)!!.text = lineNumsTitle[position]
                }
                .showInActivity(context as Activity)
        }
        findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener { save() }
        show()
        Handler().postDelayed(Runnable { findViewById<EditText>(R.id.etQuestionNum)!!.showKeyboard() }, 100)
    }

    /**
     * Validation stops at the first failing field with a toast, in this order: title, count
     * (empty, 0, or over 100), line count (empty or 0), score (empty, 0, or under 0.5). Only a
     * fully valid form calls onSave, with count and line count as Int and score as Float, and then
     * dismisses.
     */
    private fun save() {
        val title = findViewById<EditText>(R.id.etQuestionTitle)!!.text.toString()
        val questionNum = findViewById<EditText>(R.id.etQuestionNum)!!.text.toString()
        val lineNum = findViewById<TextView>(R.id.etLineNum)!!.text.toString()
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
        if (TextUtils.isEmpty(lineNum) || lineNum.toInt() == 0) {
            showShort("请输入答题线数")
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
        listener?.onSave(title, questionNum.toInt(), lineNum.toInt(), score.toFloat())
        dismiss()
    }


    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

}
