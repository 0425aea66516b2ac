/*
 * Shows a dialog where the user types one answer string covering questions 1 to questionNum,
 * limited to questionNum characters, and passes the upper-cased text to a listener when confirmed.
 * The dialog shows itself at the end of init. Register the listener right after construction; it
 * is read only when the confirm button runs save().
 */
package org.nornevan.sheettea.view

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.common.res.utils.showShort
import org.nornevan.sheettea.R

//批量输入答案弹窗
class BatchDialog(context: Context, questionNum: Int?) : AppCompatDialog(context, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_batch)
        findViewById<TextView>(R.id.tvBatchAnswer)?.text = "1-${questionNum}题："
        findViewById<EditText>(R.id.etBatchAnswer)?.apply {
            // The length filter ties the field to the question count: with questionNum 20 the
            // label reads "1-20题：" and the field accepts at most 20 characters.
            filters = arrayOf(InputFilter.LengthFilter(questionNum!!))
        }
        findViewById<Button>(R.id.btnCancel)?.setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btnConfirm)?.setOnClickListener { save() }
        show()
    }

    private fun save() {
        val batchAnswer = findViewById<EditText>(R.id.etBatchAnswer)?.text.toString()
        if (TextUtils.isEmpty(batchAnswer)) {
            showShort("请输入答案")
            return
        }
        // Input "abcd" reaches the listener as "ABCD". With no listener set, nothing is delivered,
        // but the dialog still closes.
        listener?.onSave(batchAnswer.uppercase())
        dismiss()
    }

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    interface OnSaveListener {
        fun onSave(
            batchAnswer: String,
        )
    }
}
