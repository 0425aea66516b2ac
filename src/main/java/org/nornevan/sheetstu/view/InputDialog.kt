/*
 * Text-entry dialog anchored to the bottom at full screen width, which shows itself and opens the
 * keyboard as soon as it is constructed. The EditText is capped at maxLength and prefilled with
 * content, and a counter shows the current length against the cap. Save refuses empty text with a
 * toast; otherwise it dismisses the dialog and passes the text to the OnSaveListener. Hiding the
 * soft keyboard also dismisses the dialog, and the context must be an Activity. Call
 * setOnSaveListener only after construction, because the listener field's null initializer runs
 * after the init block.
 */
package org.nornevan.sheetstu.view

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
import com.common.res.utils.showShort
import com.luck.picture.lib.tools.ScreenUtils
import org.nornevan.sheetstu.R

/**
 * 底部输入窗口
 */
class InputDialog(context: Context, content: String?, maxLength: Int) :
    AppCompatDialog(context, R.style.CustomDialog) {
    init {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.layout_dialog_input)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = ScreenUtils.getScreenWidth(context)

        //控制输入最大字数
        findViewById<EditText>(R.id.etContent)!!.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // The filter is set first, so text passed to setText is also cut to maxLength.
        findViewById<EditText>(R.id.etContent)!!.setText(content)

        // Sets the initial counter by hand, because the watcher is added afterwards; content "abc"
        // with maxLength 200 shows 3/200.
        findViewById<TextView>(R.id.ed_num)!!.text=findViewById<EditText>(R.id.etContent)!!.text.length.toString()+"/"+maxLength

        findViewById<EditText>(R.id.etContent)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recounts on every edit; for example, typing one more character after "abc" gives
            // 4/200.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var text= findViewById<EditText>(R.id.etContent)?.text.toString()

                findViewById<TextView>(R.id.ed_num)!!.text=text.length.toString()+"/"+maxLength
            }

            override fun afterTextChanged(s: Editable?) {

            }


        });

        //光标置于文本末尾
        content?.let { findViewById<EditText>(R.id.etContent)!!.setSelection(it.length) }

        findViewById<Button>(R.id.btnSave)!!.setOnClickListener {

            // Empty text keeps the dialog open; non-empty text dismisses the dialog before the
            // listener receives the string.
            if (findViewById<EditText>(R.id.etContent)!!.text.toString().isEmpty()){
                showShort("请输入内容")
            }else{
                dismiss()
            listener?.onSave(findViewById<EditText>(R.id.etContent)!!.text.toString())
            }
        }

        show()
        // Delays the keyboard by 100 ms so that the dialog shown just above is on screen first.
        // Handler() binds to the current thread's Looper, so the dialog must be constructed on a
        // thread with a Looper, such as the main thread.
        Handler().postDelayed({

            findViewById<EditText>(R.id.etContent)!!.showKeyboard()
        }, 100)

        SoftKeyBoardListener.setListener(context as Activity, object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

            }

            // Closing the keyboard also closes the dialog, without calling the listener.
            override fun keyBoardHide(height: Int) {
                dismiss()
            }

        })
    }

    /**
     * This field is declared after the init block, so its null assignment runs after the
     * construction code; set the listener only after the constructor returns.
     */
    private var listener: OnSaveListener? = null

    interface OnSaveListener {
        fun onSave(content: String)
    }

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }
}
