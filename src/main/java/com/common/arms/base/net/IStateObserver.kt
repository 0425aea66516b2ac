/*
 * Observes a response stream and turns each response's state into UI feedback: it calls a hook for
 * the subclass, hides any loading dialog, and switches a LoadSir page or shows a toast. The
 * constructor picks the loading style. A target gets a LoadSir page that starts in loading, a
 * message shows a loading dialog, and the no-argument constructor shows nothing. Subclasses
 * override the empty hooks to react.
 */
package com.common.arms.base.net

import android.view.View

import androidx.lifecycle.Observer

import com.coder.zzq.smartshow.toast.SmartToast
import com.common.arms.base.state.StateType
import com.common.arms.callback.EmptyCallBack
import com.common.arms.callback.ErrorCallBack
import com.common.arms.callback.LoadingCallBack
import com.common.arms.utils.ArmsUtil
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class IStateObserver<T> : Observer<BaseResponse<T>> {
    private var target: Any? = null
    private var message: String? = null

    constructor()

    constructor(target: Any) {
        this.target = target
        init()
    }

    constructor(message: String) {
        this.message = message
        init()
    }

    private fun init() {
        target?.let {
            // Retry shows the loading page again before calling onReload, so the subclass reloads
            // under a loading indicator.
            loadService = LoadSir.getDefault()
                .register(it, Callback.OnReloadListener { view ->
                    loadService?.showCallback(LoadingCallBack::class.java)
                    onReload(view)
                })
            loadService?.showCallback(LoadingCallBack::class.java)
            return
        }
        if (!message.isNullOrEmpty()) {
            showLoadingDialog(message)
        }
    }

    //下拉刷新 异常界面 点击重试监听
    open fun onReload(v: View) {

    }

    //页面数据为空处理
    open fun onEmpty() {

    }

    //请求成功通知
    open fun onSuccss(data: T?) {

    }

    //错误原因
    open fun onError(message: String?) {

    }

    override fun onChanged(t: BaseResponse<T>) {
        // A null state code, or any code not listed here, falls through to the network-error
        // branch.
        when (t?.state?.code) {
            StateType.EMPTY -> {
                onEmpty()
                hideLoadingDialog()
                loadService?.showCallback(EmptyCallBack::class.java)
            }
            StateType.SUCCESS -> {
                onSuccss(t?.data)
                hideLoadingDialog()
                loadService?.showCallback(SuccessCallback::class.java)
            }
            StateType.ERROR -> {
                onError(t?.state?.message)
                hideLoadingDialog()
                SmartToast.classic().show(t?.state?.message)
                loadService?.showCallback(ErrorCallBack::class.java)
            }
            StateType.INVALIDTOKEN -> {
                // An invalid token only logs out. The dialog and page stay as they are, and no
                // hook runs.
                ArmsUtil.invalidTokenLogout()
            }
            else -> {
                onError("请检查网络")
                hideLoadingDialog()
                SmartToast.classic().show("请检查网络")
                loadService?.showCallback(ErrorCallBack::class.java)
            }
        }

    }

    /**
     * Stays null unless the observer is built with a target, so dialog-only and plain observers
     * skip every showCallback call.
     */
    private var loadService: LoadService<Any>? = null
}
