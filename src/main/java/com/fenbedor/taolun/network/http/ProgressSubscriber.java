/*
 * Receives the results of a request started by HttpManager.doHttp and ties them to a loading
 * dialog and the caller's listener. The constructor copies the listener, context and dialog
 * settings from the service wrapper and prepares the LoadingFragment. onSubscribe stores the
 * Disposable and shows the dialog; onComplete and onError dismiss it. onNext unwraps the Optional
 * for the listener, while onError maps network exceptions and ResultException codes to toasts, a
 * logout call or onError300.
 */
package com.fenbedor.taolun.network.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.common.arms.integration.AppManager;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.network.exception.ResultException;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.network.listener.LogoutListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.LoadingFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ProgressSubscriber<T> implements Observer<T> {
    /**
     * A soft reference does not keep the activity alive, so get() can return null later and each
     * use checks for that.
     */
    private SoftReference<Context> mActivity;
    private Disposable disposable;
    private HttpOnNextListener mSubscriberOnNextListener;
    private boolean showPorgress = true;
    private LoadingFragment loadingFragment;

    public ProgressSubscriber(HttpServiceBase mObservable) {
        this.mSubscriberOnNextListener = mObservable.getListener();
        this.mActivity = new SoftReference<>(mObservable.getContext());
        this.setShowPorgress(mObservable.isShowProgress());
        // Without progress, loadingFragment stays null and the show and dismiss methods return
        // early.
        if (mObservable.isShowProgress())
            initProgressDialog(mObservable.isCancel());
    }

    /**
     * 初始化弹窗
     */
    private void initProgressDialog(boolean cancel) {
        Context context = mActivity.get();
        FragmentActivity activity = null;
        // Contexts that are not a FragmentActivity get no dialog at all.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            return;
        }
        if ((loadingFragment == null) && context != null) {
            loadingFragment = LoadingFragment.getInstance();

            // An already added fragment is shown in place; otherwise a remove is committed first
            // and showProgressDialog adds it later.
            if (loadingFragment.isAdded()) {
                activity.getSupportFragmentManager().beginTransaction().show(loadingFragment).commitAllowingStateLoss();
            } else {
                activity.getSupportFragmentManager().beginTransaction().remove(loadingFragment).commitAllowingStateLoss();
            }
            loadingFragment.setCancelable(cancel);
            // On cancel the listener hears onCancel first, then the subscription is disposed, so
            // neither onComplete nor onError follows.
            if (cancel) {
                loadingFragment.setCancelListener(() -> {
                    if (mSubscriberOnNextListener != null) mSubscriberOnNextListener.onCancel();
                    onCancelProgress();
                });
            }
        }
    }

    /**
     * 显示加载弹窗
     */
    private void showProgressDialog() {
        if (!this.isShowPorgress()) return;
        Context context = mActivity.get();
        if (null == loadingFragment) {
            return;
        }
        if (context == null) return;
        if (context instanceof FragmentActivity) {

        } else {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        // Prevents showing the same fragment a second time.
        if (loadingFragment.isVisible()) {
            return;
        }
        loadingFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 关闭加载弹窗
     */
    private void dismissProgressDialog() {
        if (!this.isShowPorgress()) {
            return;
        }
        if (loadingFragment == null) {
            return;
        }
        // Allowing state loss avoids an exception when dismissing after the activity has saved its
        // state.
        loadingFragment.dismissAllowingStateLoss();
    }

    /**
     * 订阅开始时调用
     * 显示进度条
     */
    @Override
    public void onSubscribe(Disposable d) {

        disposable = d;
        showProgressDialog();
    }

    /**
     * 完成，隐藏进度条
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理
     * 隐藏进度条
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        Context context = mActivity.get();
        if (null == context) return;
        // Timeouts, refused connections and unknown hosts all share one network-error toast.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtil.show(context, context.getString(R.string.http_net_error));
        } else if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;
            int code = resultException.getCode();
            // Examples: 503 and also 600 give the business toast, 404 gives the error toast, 301
            // logs out, 300 goes to the listener, and 201 toasts the server message.
            if (code >= 500 && code <= 600) {
                ToastUtil.show(context, context.getString(R.string.http_business));
            } else if (code >= 400 && code < 500) {
                ToastUtil.show(context, context.getString(R.string.http_error));
            }  else if (code == 301) { // 登录过期处理
                // Every tracked activity that implements LogoutListener is told to log out.
                for (Activity activity : AppManager.getAppManager().getActivityList()) {
                    if (activity != null && activity instanceof LogoutListener) {
                        ((LogoutListener) activity).onLogout();
                    }
                }
            }   else if (code == 300) { // 弹框提示
                if (mSubscriberOnNextListener != null)
                    mSubscriberOnNextListener.onError300(resultException);
            }  else {
                ToastUtil.show(context, e.getMessage());
            }
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.show(context, e.getMessage());
        }
        // Reached after every case above, but not when the context was reclaimed, since that
        // returns earlier.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(e);
        }
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            // Both wrappers emit Optional, so the listener receives getIncludeNull's result rather
            // than the wrapper.
            mSubscriberOnNextListener.onNext(((Optional) t).getIncludeNull());
        }
    }


    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    public void onCancelProgress() {
        // Does nothing before onSubscribe has stored the Disposable or once it is already
        // disposed.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public boolean isShowPorgress() {
        return showPorgress;
    }

    public void setShowPorgress(boolean showPorgress) {
        this.showPorgress = showPorgress;
    }

}
