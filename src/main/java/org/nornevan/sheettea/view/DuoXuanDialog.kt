/*
 * Collects the settings for a multiple-choice question group. It takes the same fields as the
 * single-choice dialog plus lxScore, checks them in order and passes the parsed values to a
 * listener. Option counts 3 to 9 are picked from a list, not typed. A separate text button
 * replaces the type name with a fixed preset. init shows the dialog and then focuses the question
 * count field with the keyboard. save() stops at the first failing check with a toast and
 * dismisses only after notifying the listener.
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

//多选题添加弹窗
class DuoXuanDialog(context: Context) : AppCompatDialog(context, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_duoxuan)
        findViewById<EditText>(R.id.etScore)?.filters = arrayOf(InputNumLengthFilter(1, 3))
        // lxScore gets the same input filter as the per-question score, so both fields take the
        // same form of number.
        findViewById<EditText>(R.id.etLxScore)?.filters = arrayOf(InputNumLengthFilter(1, 3))
        findViewById<Button>(R.id.btnCancel)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.etOptionNum)?.setOnClickListener {
            val items = arrayOf("3", "4", "5", "6", "7", "8", "9")
            ClickListDialog()
                .itemCenter(true)
                .items(*items)
                .itemClickListener { dialog, position, data ->
                    dialog.dismiss()
                    findViewById<TextView>(R.id.etOptionNum)?.text = items[position]
                }
                .showInActivity(context as Activity)
        }
        findViewById<TextView>(R.id.tvQuestionTitleChange)?.setOnClickListener {
            // This overwrites whatever name the user typed with the preset type name. The user can
            // still edit it afterwards.
            findViewById<EditText>(R.id.etQuestionTitle)?.setText("不定项选择题")
        }
        findViewById<Button>(R.id.btnConfirm)?.setOnClickListener { save() }
        show()
        // The keyboard request waits 100 ms after show(), so it targets a field that is already
        // displayed.
        Handler().postDelayed({
            findViewById<EditText>(R.id.etQuestionNum)?.showKeyboard()
        }, 100)
    }

    private fun save() {
        val questionTitle = findViewById<EditText>(R.id.etQuestionTitle)?.text.toString()
        val questionNum = findViewById<EditText>(R.id.etQuestionNum)?.text.toString()
        val optionNum = findViewById<TextView>(R.id.etOptionNum)?.text.toString()
        val score = findViewById<EditText>(R.id.etScore)?.text.toString()
        val lxScore = findViewById<EditText>(R.id.etLxScore)?.text.toString()
        if (TextUtils.isEmpty(questionTitle)) {
            showShort("请输入题型名称")
            return
        }
        // An empty count or 0 fails here, and the next check rejects counts above 100.
        if (TextUtils.isEmpty(questionNum) || questionNum?.toInt() == 0) {
            showShort("请输入题目数量")
            return
        }
        if (questionNum?.toInt()!! > 100) {
            showShort("题目数量不能大于100")
            return
        }
        if (TextUtils.isEmpty(optionNum) || optionNum?.toInt() == 0) {
            showShort("请输入选项个数")
            return
        }
        // The score must not be empty, must not be 0 and must be at least 0.5. For example, "0.4"
        // is rejected and "2" is accepted.
        if (TextUtils.isEmpty(score) || score?.toFloat() == 0f) {
            showShort("请输入每题分值")
            return
        }
        if (score?.toFloat()!! < 0.5f) {
            showShort("分值不能小于0.5分")
            return
        }
        // lxScore only has to be present. Zero is allowed, so a group can give nothing for this
        // case.
        if (TextUtils.isEmpty(lxScore)) {
            showShort("请输入漏题得分")
            return
        }
        // The comparison uses the parsed floats. With score 2, lxScore 2 passes and lxScore 2.5 is
        // rejected.
        if (lxScore?.toFloat()!! > score?.toFloat()!!) {
            showShort("漏题得分不能大于每题分值")
            return
        }
        // All five values are parsed again from the checked strings and passed in the order the
        // interface declares.
        listener?.onSave(
            questionTitle,
            questionNum?.toInt()!!,
            optionNum?.toInt()!!,
            score?.toFloat()!!,
            lxScore?.toFloat()!!
        )
        dismiss()
    }

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    interface OnSaveListener {
        fun onSave(
            questionTitle: String,
            questionNum: Int,
            optionNum: Int,
            score: Float,
            lxScore: Float
        )
    }
}
