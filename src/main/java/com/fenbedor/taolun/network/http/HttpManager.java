/*
 * Starts network calls. Each public entry wraps an Observable and a listener in either an API
 * wrapper, which checks the result code, or an upload wrapper. It optionally sets whether a
 * loading dialog appears and hands the wrapper to doHttp. doHttp subscribes on the IO scheduler,
 * delivers on the Android main thread and flat-maps each raw result through the wrapper's apply.
 * When the wrapper's context is a FragmentActivity, it also ends the subscription on that
 * activity's ON_DESTROY, while a ProgressSubscriber drives the dialog and the listener callbacks.
 */
package com.fenbedor.taolun.network.http;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpManager {
    private Context context;
    private static HttpManager instance;

    private HttpManager() {
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * 开始文件上传
     *
     * @param observable
     * @param listener
     */
    public void doHttpUpload(Context context, Observable observable, HttpOnNextListener listener) {
        // This overload always asks for the progress dialog; the one below lets the caller choose.
        HttpServiceUpload serviceUpload = new HttpServiceUpload<>(context, observable, listener);
        serviceUpload.setShowProgress(true);
        doHttp(serviceUpload);
    }

    /**
     * 开始文件上传
     *
     * @param observable
     * @param listener
     */
    public void doHttpUpload(Context context, Observable observable, HttpOnNextListener listener, boolean showLoading) {
        HttpServiceUpload serviceUpload = new HttpServiceUpload<>(context, observable, listener);
        serviceUpload.setShowProgress(showLoading);
        doHttp(serviceUpload);
    }

    public void doHttpRequest(Context context, Observable observable, HttpOnNextListener listener) {
        HttpServiceApi httpServiceApi = new HttpServiceApi<>(context, observable, listener);
        doHttp(httpServiceApi);
    }

    public void doHttpRequest(Context context, Observable observable, HttpOnNextListener listener, boolean showLoading) {
        HttpServiceApi httpServiceApi = new HttpServiceApi<>(context, observable, listener);
        httpServiceApi.setShowProgress(showLoading);
        doHttp(httpServiceApi);
    }

    /**
     * 普通方法的调用
     *
     * @param mObservable
     */
    public void doHttp(HttpServiceBase mObservable) {
        // The subscriber is built before subscribing so its constructor can prepare the dialog
        // that onSubscribe then shows.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(mObservable);
        Observable ds = mObservable.getObservable()
                // 请求在新的线程中执行
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                // 请求完成后在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                // 将网络请求的每个结果转换成一个新的被观察者Observable
                .compose(upstream -> upstream.flatMap(mObservable));
        Context context = mObservable.getContext();
        // Only a FragmentActivity gets lifecycle binding; any other context keeps the subscription
        // until it completes or fails.
        if (null != context && context instanceof FragmentActivity) {
            ds = ds.compose(AndroidLifecycle.createLifecycleProvider((FragmentActivity) context).bindUntilEvent(Lifecycle.Event.ON_DESTROY));
        }
        // onSubscribe, and so the dialog, runs on the calling thread, because observeOn moves only
        // later signals.
        ds.subscribe(subscriber);
    }


}
