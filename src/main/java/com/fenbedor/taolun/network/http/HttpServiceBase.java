package com.fenbedor.taolun.network.http;

import android.content.Context;

import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * One request for HttpManager: the call, where it came from, who hears the result, and whether a
 * loading dialog shows; apply turns the raw reply into what the listener gets.
 */
public abstract class HttpServiceBase<T, R> implements Function<T, R> {
    private final Context context;
    private final Observable observable;
    private final HttpOnNextListener listener;
    private boolean showProgress = true;
    private boolean cancel = true;

    public HttpServiceBase(Context context, Observable observable, HttpOnNextListener listener) {
        this.context = context;
        this.observable = observable;
        this.listener = listener;
    }

    public Observable getObservable() {
        return observable;
    }

    public Context getContext() {
        return context;
    }

    public HttpOnNextListener getListener() {
        return listener;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }
}
