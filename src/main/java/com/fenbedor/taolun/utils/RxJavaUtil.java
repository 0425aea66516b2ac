/*
 * Runs listener.doInBackground on an IO-pool thread and delivers its value to onFinish, or any
 * Throwable it throws to onError, on the Android main thread.
 */
package com.fenbedor.taolun.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on a background thread and reports on the main thread.
 */
public class RxJavaUtil {
    public static <T> void run(final OnRxAndroidListener<T> listener) {
        Observable.<T>create(e -> {
            try {
                // RxJava 2 rejects null in onNext, so a null result from doInBackground reaches
                // onError rather than onFinish.
                e.onNext(listener.doInBackground());
                e.onComplete();
            } catch (Throwable t) {
                e.onError(t);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFinish, listener::onError);
    }

    public interface OnRxAndroidListener<T> {
        T doInBackground() throws Throwable;

        void onFinish(T result);

        void onError(Throwable e);
    }
}
