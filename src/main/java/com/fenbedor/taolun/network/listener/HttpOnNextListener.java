/*
 * Callbacks that ProgressSubscriber invokes for a request. Subclasses must implement onNext for
 * the unwrapped result; other hooks do nothing by default. onError300 toasts the server message on
 * the top activity.
 */
package com.fenbedor.taolun.network.listener;

import com.common.arms.integration.AppManager;
import com.fenbedor.taolun.network.exception.ResultException;
import com.fenbedor.taolun.utils.ToastUtil;

import io.reactivex.Observable;

public abstract class HttpOnNextListener<T> {
    /**
     * 成功后回调方法
     *
     * @param t
     */
    public abstract void onNext(T t);

    public void onNext(Observable t) {

    }

    public void onError(Throwable e) {

    }

    public void onCancel() {

    }

    public void onCacheNext(String string){

    }

    public void onError300(ResultException resultException) {
        String msg = resultException.getMessage();
        ToastUtil.show(AppManager.getAppManager().getTopActivity(), msg);
    }

}
