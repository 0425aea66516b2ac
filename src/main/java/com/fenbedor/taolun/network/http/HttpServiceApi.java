/*
 * Turns a server response envelope into the value handed to callers. A code other than 200 becomes
 * a ResultException carrying the code and message, which reaches ProgressSubscriber.onError. A 200
 * response has its data wrapped in Optional and re-emitted as a one-item Observable.
 */
package com.fenbedor.taolun.network.http;

import android.content.Context;

import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.exception.ResultException;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class HttpServiceApi<T> extends HttpServiceBase<ResultEntity<T>, ObservableSource<Optional<T>>> {
    Context context;

    public HttpServiceApi(Context context, Observable observable, HttpOnNextListener listener) {
        super(context, observable, listener);
        this.context = context;
    }

    @Override
    public ObservableSource<Optional<T>> apply(ResultEntity<T> tHttpResult) throws Exception {
        // Example: code 500 throws ResultException(500, message), which ProgressSubscriber turns
        // into the business-error toast.
        if (tHttpResult.getCode() != 200) {
            throw new ResultException(tHttpResult.getCode(), tHttpResult.getMessage());
        }
        // getData may be null; wrapping it lets it pass, since RxJava 2 rejects null items.
        return createHttpData(new Optional<T>(tHttpResult.getData()));
    }

    public static <T> Observable<Optional<T>> createHttpData(final Optional<T> entity) {
        // Emits exactly one item and then completes.
        return Observable.create(e -> {
            try {

                e.onNext(entity);
                e.onComplete();
            } catch (Exception e1) {
                e1.printStackTrace();
                e.onError(e1);
            }
        });
    }
}
