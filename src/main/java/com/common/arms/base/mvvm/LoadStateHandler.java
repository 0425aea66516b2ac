package com.common.arms.base.mvvm;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.common.arms.base.state.State;
import com.common.arms.callback.EmptyCallBack;
import com.common.arms.callback.ErrorCallBack;
import com.common.arms.callback.LoadingCallBack;
import com.common.arms.utils.ArmsUtil;
import com.common.arms.utils.DialogUtilKt;
import com.kingja.loadsir.core.LoadService;

/**
 * What a screen shows for its view model's loadState: the loading, empty and error pages cover the
 * screen's target view only when it names one; an error also hides the loading dialog and shows
 * the message; an invalid token logs out.
 */
final class LoadStateHandler {

    private LoadStateHandler() {
    }

    static void show(State state, LoadService<Object> loadService, boolean hasTarget) {
        if (state == null) {
            return;
        }
        switch (state.getCode()) {
            case LOADING:
                if (hasTarget) {
                    loadService.showCallback(LoadingCallBack.class);
                }
                break;
            case SUCCESS:
                DialogUtilKt.hideLoadingDialog();
                loadService.showSuccess();
                break;
            case EMPTY:
                DialogUtilKt.hideLoadingDialog();
                if (hasTarget) {
                    loadService.showCallback(EmptyCallBack.class);
                }
                break;
            case ERROR:
                DialogUtilKt.hideLoadingDialog();
                SmartToast.classic().show(state.getMessage());
                if (hasTarget) {
                    loadService.showCallback(ErrorCallBack.class);
                }
                break;
            case INVALIDTOKEN:
                DialogUtilKt.hideLoadingDialog();
                ArmsUtil.invalidTokenLogout();
                break;
        }
    }
}
