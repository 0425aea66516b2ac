package com.common.res.ext

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 隐藏软键盘 of the window this view is in.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 软键盘弹出时上移布局：while the keyboard covers part of this (root) view, the view is scrolled up
 * so that scrollToView's bottom stays just above the keyboard; it scrolls back when the keyboard
 * goes.
 */
fun View.controlKeyboardLayout(scrollToView: View) {
    val root = this
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // Part of the root that the keyboard (or anything else) hides below the visible frame.
        val invisibleHeight = root.rootView.height - visible.bottom
        if (invisibleHeight > root.rootView.height / 4) {
            val location = IntArray(2)
            scrollToView.getLocationInWindow(location)
            // The window position includes the current scroll, so add it back before comparing.
            val bottom = location[1] + root.scrollY + scrollToView.height
            val scrollHeight = bottom - visible.bottom
            if (scrollHeight > 0 && root.scrollY != scrollHeight) {
                root.scrollTo(0, scrollHeight)
            }
        } else if (root.scrollY != 0) {
            root.scrollTo(0, 0)
        }
    }
}
