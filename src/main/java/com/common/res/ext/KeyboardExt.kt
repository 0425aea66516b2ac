package com.common.res.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 弹出软键盘 for this view (an EditText): it takes the focus first.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
