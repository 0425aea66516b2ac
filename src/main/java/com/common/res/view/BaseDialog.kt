/*
 * A dialog that takes a size when it is shown, applies AutoSize density adaptation to the owning
 * activity first by default, and shows the window while it is not focusable, making it focusable
 * again right after.
 */
package com.common.res.view

import android.app.Activity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.common.res.R
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

/**
 * Created with the CustomDialog style. A size given to show(width, height) is kept in fields, so a
 * later plain show() reuses the last size and density choice.
 */
open class BaseDialog(val mActivity: Activity) :
    AppCompatDialog(mActivity, R.style.CustomDialog) {

    private var width = 0
    private var height = 0
    private var autoConvertDensity = true

    fun show(width: Int, height: Int) {
        show(width, height, true)
    }

    fun show(width: Int, height: Int, autoConvertDensity: Boolean) {
        this.width = width
        this.height = height
        this.autoConvertDensity = autoConvertDensity
        show()
    }

    override fun show() {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The density change is applied before super.show(), so the dialog's layout is built with
        // the adapted density.
        if (autoConvertDensity) {
            AutoSize.autoConvertDensity(
                mActivity,
                AutoSizeConfig.getInstance().designWidthInDp.toFloat(),
                true
            )
        }
        super.show()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // A zero in either dimension keeps the style's own window size. Decor padding is removed
        // so the given pixels are the full window size.
        if (width != 0 && height != 0) {
            val params = window?.attributes
            params?.width = width
            params?.height = height
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes = params
        }
    }
}
