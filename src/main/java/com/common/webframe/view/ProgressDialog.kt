/*
 * A dialog that shows a number progress bar, cannot be closed by tapping outside, and takes
 * percent updates.
 */
package com.common.webframe.view

import com.coder.zzq.smartshow.dialog.NormalDialog
import com.common.webframe.R
import com.daimajia.numberprogressbar.NumberProgressBar

class ProgressDialog : NormalDialog<ProgressDialog>() {
    override fun provideContentLayout(): Int {
        cancelableOnTouchOutside(false)//点击外部不可取消
        return R.layout.layout_progress_dialog
    }

    /**
     * A null percent leaves the bar as it is, and the bar is looked up in the content view on
     * every call.
     */
    fun setProgress(percent: Int?) {
        percent?.let {
            mContentView.findViewById<NumberProgressBar>(R.id.progressBar)
                .setProgress(percent)
        }
    }

}
