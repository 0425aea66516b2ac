/*
 * Collects the settings for a single-choice question group: type name, question count, option
 * count and score per question. It checks them and passes the parsed values to a listener. The
 * option count is not typed; it is picked from a list of 3 to 9. init shows the dialog itself and
 * then moves keyboard focus to the question count field. save() runs its checks in a fixed order
 * and stops at the first failing one with a toast. It dismisses only after the listener has been
 * called.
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

//单选题添加弹窗
class DanXuanDialog(context: Context) : AppCompatDialog(context, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_danxuan)
        findViewById<EditText>(R.id.etScore)?.filters = arrayOf(InputNumLengthFilter(1, 3))
        findViewById<Button>(R.id.btnCancel)?.setOnClickListener { dismiss() }
        // Tapping the option count field opens the choice list. The chosen string is written back
        // into the same field, and save() later parses it.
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
        findViewById<Button>(R.id.btnConfirm)?.setOnClickListener { save() }
        show()
        // The keyboard request is posted 100 ms after show(), so it runs once the dialog is
        // already on screen.
        Handler().postDelayed({
            findViewById<EditText>(R.id.etQuestionNum)?.showKeyboard()
        }, 100)
    }

    private fun save() {
        val questionTitle = findViewById<EditText>(R.id.etQuestionTitle)?.text.toString()
        val questionNum = findViewById<EditText>(R.id.etQuestionNum)?.text.toString()
        val optionNum = findViewById<TextView>(R.id.etOptionNum)?.text.toString()
        val score = findViewById<EditText>(R.id.etScore)?.text.toString()
        if (TextUtils.isEmpty(questionTitle)) {
            showShort("请输入题型名称")
            return
        }
        // The count is rejected when empty or 0, and the next check rejects anything above 100. A
        // count of 100 passes, 101 does not.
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
        // The score is parsed as a float, so a value such as "1.5" is allowed. "0" fails here,
        // "0.3" fails the 0.5 minimum below, and "0.5" passes.
        if (TextUtils.isEmpty(score) || score?.toFloat() == 0f) {
            showShort("请输入每题分值")
            return
        }
        if (score?.toFloat()!! < 0.5f) {
            showShort("分值不能小于0.5分")
            return
        }
        // Every field has passed its check by this point, so each one is parsed again to hand
        // typed values to the listener.
        listener?.onSave(
            questionTitle,
            questionNum.toInt(),
            optionNum?.toInt()!!,
            score.toFloat()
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
            score: Float
        )
    }
}
