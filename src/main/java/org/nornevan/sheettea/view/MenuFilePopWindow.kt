/*
 * Shows a full-width menu with three file choices (image, Word, PDF) and forwards the tapped one
 * to an OnItemClickListener. showBottom opens the popup under an anchor view and dims the host
 * window to 0.9 alpha. Any dismissal, whether by tapping a row or touching outside, runs the
 * dismiss listener, which restores the alpha to 1. The context must be an Activity, because
 * dimming reads and writes that Activity's window attributes.
 */
package org.nornevan.sheettea.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.luck.picture.lib.tools.ScreenUtils
import org.nornevan.sheettea.R

class MenuFilePopWindow(private val context: Context) : PopupWindow(), View.OnClickListener {

    private val view: View
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onImageClick()
        fun onPdfClick()
        fun onWordClick()
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        view = inflater.inflate(R.layout.pop_menu_file_layout, null)
        width = ScreenUtils.getScreenWidth(context)
        // Fixed height in pixels, not dp, so the menu's physical size changes with screen density.
        height = 400
        contentView = view
        // Fully transparent background (alpha 0), so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0x0000000))
        isFocusable = true //获得焦点
        isTouchable = true //可以PopupWindow内部设置点击事件
        isOutsideTouchable = true //设置允许在外点击消失
        update()

        // 点击消失回调,恢复透明度
        setOnDismissListener {
            backgroundAlpha(1f)
        }

        view.findViewById<LinearLayout>(R.id.layoutImage).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.layoutWord).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.layoutPdf).setOnClickListener(this)
    }

    fun showBottom(targetView: View) {
        this.showAsDropDown(targetView)
        backgroundAlpha(0.9f)
    }

    /**
     * Throws ClassCastException if context is not an Activity. The change is posted to the UI
     * thread, and lp.alpha dims the whole window.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        (context as Activity).run {
            runOnUiThread {
                val lp = window.attributes
                lp.alpha = bgAlpha //0.0-1.0
                window.attributes = lp
            }
        }
    }

    /**
     * Rows do nothing until setItemClickListener has been called: with no listener, a tap neither
     * dispatches nor dismisses. Otherwise the matching callback fires, then dismiss() also
     * restores the window alpha.
     */
    override fun onClick(view: View) {
        if (listener != null) {
            when (view.id) {
                R.id.layoutImage -> {
                    listener?.onImageClick()
                }

                R.id.layoutWord -> {
                    listener?.onWordClick()
                }

                R.id.layoutPdf -> {
                    listener?.onPdfClick()
                }

            }
            dismiss()
        }
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
