/*
 * Shows a full-width text box at the bottom of the screen, prefilled with content and capped at
 * maxLength characters. A live "length/max" counter sits beside it. Save closes the dialog and
 * hands the text to a listener. The keyboard opens 100 ms after the dialog appears. A soft
 * keyboard listener on the host Activity closes the dialog whenever the keyboard hides, so hiding
 * the keyboard ends input without saving. The context must therefore be an Activity.
 */
package org.nornevan.sheettea.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.common.res.ext.showKeyboard
import com.common.res.utils.SoftKeyBoardListener
import com.luck.picture.lib.tools.ScreenUtils
import org.nornevan.sheettea.R

//输入弹窗
class InputDialog(context: Context?, content: String?, maxLength: Int) :
    AppCompatDialog(context!!, R.style.CustomDialog) {

    private var listener: OnSaveListener? = null

    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_input_layout)
        // Gravity and width are set on the window attributes, so the dialog sits at the bottom and
        // spans the screen width.
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = ScreenUtils.getScreenWidth(context)
        // The filter is installed before setText, so prefilled content is also held to maxLength
        // characters.
        findViewById<EditText>(R.id.etContent)?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        findViewById<EditText>(R.id.etContent)?.setText(content)
        // The counter must be filled in by hand here because the watcher is attached only after
        // setText. With content "abc" and maxLength 50 it starts at "3/50".
        findViewById<TextView>(R.id.ed_num)?.text = "${findViewById<EditText>(R.id.etContent)?.text?.length ?: 0}/$maxLength"
        findViewById<EditText>(R.id.etContent)?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The length is read from the field after each edit, so typing one more character
                // after "abc" shows "4/50".
                val length = findViewById<EditText>(R.id.etContent)?.text.toString().length
                findViewById<TextView>(R.id.ed_num)?.text = "$length/$maxLength"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {

            }
        })
        if (content != null) {
            // The cursor is placed after the prefilled text, so new typing continues at the end.
            val length = content.length
            findViewById<EditText>(R.id.etContent)?.setSelection(length)
        }
        findViewById<Button>(R.id.btnSave)?.setOnClickListener {
            // The dialog is dismissed first, then the current text is read from the field and
            // passed on.
            dismiss()
            listener?.onSave(
                findViewById<EditText>(R.id.etContent)?.text.toString()
            )
        }
        show()
        Handler().postDelayed({
            findViewById<EditText>(R.id.etContent)?.showKeyboard()
        }, 100)
        SoftKeyBoardListener.setListener(
            context as Activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                // Hiding the keyboard in any way, including the back key, closes the dialog
                // without calling the listener.
                override fun keyBoardHide(height: Int) {
                    dismiss()
                }
            })
    }


    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    interface OnSaveListener {
        fun onSave(
            content: String
        )
    }
}
