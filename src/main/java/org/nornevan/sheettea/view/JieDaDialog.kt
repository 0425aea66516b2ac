/*
 * Collects a question count and a per-question score for an open-answer question group whose type
 * name is given as title. It checks them and passes the parsed values to a listener. title is
 * shown in the header and also prefills the name field, which the user may edit before saving.
 * init shows the dialog and focuses the count field after a short delay. save() stops at the first
 * failing check with a toast and dismisses only after notifying the listener.
 */
package org.nornevan.sheettea.view

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.common.res.ext.showKeyboard
import com.common.res.utils.showShort
import org.nornevan.sheettea.R

//解答题添加弹窗
class JieDaDialog(context: Context, title: String?) : AppCompatDialog(context, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_jieda)
        findViewById<EditText>(R.id.etScore)?.filters = arrayOf(InputNumLengthFilter(1, 3))
        findViewById<TextView>(R.id.tvTitle)?.text = "添加$title"
        // The editable field starts with the given title. save() reads the field, so an edited
        // name is what the listener receives.
        findViewById<EditText>(R.id.etQuestionTitle)?.setText(title)
        findViewById<Button>(R.id.btnCancel)?.setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btnConfirm)?.setOnClickListener { save() }
        show()
        // A 100 ms delay after show() lets the keyboard request reach a displayed field.
        Handler().postDelayed({
            findViewById<EditText>(R.id.etQuestionNum)?.showKeyboard()
        }, 100)
    }

    private fun save() {
        val questionTitle = findViewById<EditText>(R.id.etQuestionTitle)?.text.toString()
        val questionNum = findViewById<EditText>(R.id.etQuestionNum)?.text.toString()
        val score = findViewById<EditText>(R.id.etScore)?.text.toString()
        if (TextUtils.isEmpty(questionTitle)) {
            showShort("请输入题型名称")
            return
        }
        // Together with the next check, this rejects an empty count, a count of 0 and any count
        // above 100.
        if (TextUtils.isEmpty(questionNum) || questionNum?.toInt() == 0) {
            showShort("请输入题目数量")
            return
        }
        if (questionNum?.toInt()!! > 100) {
            showShort("题目数量不能大于100")
            return
        }
        // The score is parsed as a float. "0" and empty text fail here, "0.3" fails the minimum
        // below, and "0.5" passes.
        if (TextUtils.isEmpty(score) || score?.toFloat() == 0f) {
            showShort("请输入每题分值")
            return
        }
        if (score?.toFloat()!! < 0.5f) {
            showShort("分值不能小于0.5分")
            return
        }
        // There is no option count for this question type, so only the name, the count and the
        // score are passed on.
        listener?.onSave(
            questionTitle,
            questionNum.toInt(),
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
            score: Float
        )
    }
}
