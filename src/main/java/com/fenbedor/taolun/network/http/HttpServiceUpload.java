/*
 * Wraps each upload response in Optional and re-emits it as a single-item Observable. Unlike
 * HttpServiceApi it checks no result code, so any response that arrives is treated as success.
 */
package com.fenbedor.taolun.network.http;

import android.content.Context;

import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class HttpServiceUpload<T> extends HttpServiceBase<T, ObservableSource<Optional<T>>> {

    public HttpServiceUpload(Context context, Observable observable, HttpOnNextListener listener) {
        super(context, observable, listener);
    }

    @Override
    public ObservableSource<Optional<T>> apply(T tHttpResult) throws Exception {
        return createHttpData(new Optional<>(tHttpResult));
    }

    public static <T> Observable<Optional<T>> createHttpData(final Optional<T> entity) {
        return Observable.create(e -> {
            try {

                e.onNext(entity);
                e.onComplete();
            } catch (Exception e1) {
                // An exception thrown while emitting is forwarded as the stream's error.
                e.onError(e1);
            }
        });
    }
}
