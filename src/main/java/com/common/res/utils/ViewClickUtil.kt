package com.common.res.utils

import android.view.View

/**
 * 给多个 View 设置同一个点击监听. In the action both `this` and `it` are the clicked view:
 * `bindViewClickListener(btnA, btnB) { when (this) { btnA -> ... } }`. Null views are skipped.
 */
fun bindViewClickListener(vararg views: View?, action: View.(View) -> Unit) {
    val listener = View.OnClickListener { view -> view.action(view) }
    views.forEach { it?.setOnClickListener(listener) }
}

/**
 * The same for views given as an array: `bindViewClickListener(arrayOf<View>(a, b)) { ... }`.
 */
@JvmName("bindViewClickListenerArray")
fun bindViewClickListener(views: Array<out View?>, action: View.(View) -> Unit) {
    bindViewClickListener(*views, action = action)
}

/**
 * The same on an array: `arrayOf<View>(a, b).bindViewClickListener { when (it) { ... } }`.
 */
@JvmName("bindViewClickListenerOn")
fun Array<out View?>.bindViewClickListener(action: View.(View) -> Unit) {
    bindViewClickListener(*this, action = action)
}
