/*
 * Callbacks for a file download: onNext, onStart, onComplete and updateProgress must be
 * implemented, while pause, stop and error do nothing by default.
 */
package com.fenbedor.taolun.network.listener;

/**
 * Description : 文件下载监听
 */
public abstract class HttpDownOnNextListener<T> {

    /**
     * 成功后回调方法
     */
    public abstract void onNext(T t);

    /**
     * 开始下载
     */
    public abstract void onStart();

    /**
     * 完成下载
     */
    public abstract void onComplete();

    public void onPuase() {
    }

    public void onStop() {
    }

    /**
     * 回调监听接口
     */
    public abstract void updateProgress(long fileSize, long downLoadSize);

    /**
     * 下载失败监听
     */
    public void onError(Throwable e) {

    }
}
