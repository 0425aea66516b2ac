/*
 * Shows and hides a single loading dialog held in a file-level variable, and drives page-level
 * loading state through a LiveData or a LoadService. Each show call hides the current dialog
 * first, so repeated calls replace it instead of stacking.
 */
package com.common.arms.utils

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.coder.zzq.smartshow.dialog.LoadingDialog
import com.common.arms.base.state.State
import com.common.arms.base.state.StateType
import com.common.arms.integration.AppManager
import com.kingja.loadsir.core.LoadService

private var loadingDialog: LoadingDialog? = null

/**
 * 显示加载中对话框
 */
fun showLoadingDialog(message: String?) {
    hideLoadingDialog()
    val dialog = LoadingDialog().middle().message(message)
    val activity = AppManager.getAppManager().currentActivity
    // A missing or finishing activity is skipped, but the dialog is still stored, so a later hide
    // clears it.
    if (null != activity && !activity.isFinishing) {
        dialog.showInActivity(activity)
    }
    loadingDialog = dialog
}

/**
 * 显示加载中对话框
 */
fun showLoadingDialog(activity: Activity, message: String?) {
    hideLoadingDialog()
    val dialog = LoadingDialog().middle().message(message)
    if (!activity.isFinishing) {
        dialog.showInActivity(activity)
    }
    loadingDialog = dialog
}

/**
 * 隐藏加载中对话框
 */
fun hideLoadingDialog() {
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

//显示加载中的动画
fun showLoadingState(loadState: MutableLiveData<State>?) {
    // postValue lets this be called from a background thread.
    loadState?.postValue(State(StateType.LOADING))
}

//隐藏加载中的动画
fun hideLoadingState(loadService: LoadService<*>?) {
    loadService?.showSuccess()
}
