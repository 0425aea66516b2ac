package com.common.res.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行任务并在主线程回调结果. Java, so Kotlin listeners may declare the result and the error
 * either nullable or not.
 */
public final class RxJavaUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RxJavaUtil() {
    }

    /**
     * Runs listener.doInBackground on a worker thread, then onFinish with its result, or onError
     * with what it threw, on the main thread.
     */
    public static <T> void run(final OnRxAndroidListener<T> listener) {
        EXECUTOR.execute(() -> {
            try {
                final T result = listener.doInBackground();
                MAIN.post(() -> listener.onFinish(result));
            } catch (final Throwable e) {
                MAIN.post(() -> listener.onError(e));
            }
        });
    }

    public interface OnRxAndroidListener<T> {
        /** 子线程执行 */
        T doInBackground() throws Exception;

        /** 主线程回调结果 */
        void onFinish(T result);

        /** 主线程回调异常 */
        void onError(Throwable throwable);
    }
}
