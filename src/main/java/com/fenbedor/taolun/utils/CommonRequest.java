/*
 * Sends three kinds of request on behalf of a BaseActivity, each through HttpManager with a
 * MainApi obtained from that activity, and reports back through small callback interfaces. Sending
 * flowers takes two steps: a query, then, only when nothing was sent before, a dialog whose
 * confirm posts the chosen count. The type numbers listed above are passed through to the server
 * unchanged.
 */
package com.fenbedor.taolun.utils;

import android.os.Bundle;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.dialog.FlowerDialog;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.StuWorkEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Requests shared by the reply, work and group screens: flowers, stars and deleting a comment.
 * Types: 1 reply, 2 work, 3 group conclusion, 6 comment.
 */
public class CommonRequest {

    /**
     * Asks whether the user already sent flowers to sourceId; if not, lets them pick how many and
     * sends them. sendFinish gets the number sent.
     */
    public static void queryIsSendFlower(final BaseActivity activity, final String sourceId, final int type, final SendFinishListener listener) {
        MainApi api = (MainApi) activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<StuWorkEntity>> observable = api.queryIsSendFlower(sourceId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<StuWorkEntity>() {
            @Override
            public void onNext(StuWorkEntity entity) {
                // flowerCount is a String: "3" counts as already sent and stops with a toast,
                // while a null entity, an empty value or "0" opens the dialog.
                if (entity != null && !TextUtil.isEmpty(entity.getFlowerCount()) && !"0".equals(entity.getFlowerCount())) {
                    ToastUtil.show(activity, "已经送过花了");
                    return;
                }
                showFlowerDialog(activity, sourceId, type, listener);
            }
        }, false);
    }

    private static void showFlowerDialog(final BaseActivity activity, final String sourceId, final int type, final SendFinishListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "flower");
        // A one-element array lets the two lambdas share a changeable count, since captured locals
        // must be effectively final; the selection callback writes it and the confirm callback
        // reads it.
        final int[] count = {0};
        FlowerDialog dialog = FlowerDialog.newInstance(bundle, () -> {
            // A count of 0 or less, including when no selection was ever made, sends nothing and
            // never calls the listener.
            if (count[0] <= 0) {
                return;
            }
            MainApi api = (MainApi) activity.obtainMainApi(MainApi.class);
            Map<String, Object> map = new HashMap<>();
            map.put("sourceId", sourceId);
            map.put("type", type);
            map.put("count", count[0]);
            // Copying the count fixes the value later passed to sendFinish to the one actually
            // sent, even if the selection changes before the reply.
            final int sent = count[0];
            HttpManager.getInstance().doHttpRequest(activity, api.requestSendFlower(map), new HttpOnNextListener<Object>() {
                @Override
                public void onNext(Object o) {
                    listener.sendFinish(sent);
                }
            }, false);
        }, selectNum -> count[0] = selectNum);
        dialog.show(activity.getFragmentManager(), "flower");
    }

    /** Sets the stars (0..5) of sourceId; sendFinish(false) when the server refuses. */
    public static void requestSetUpStarts(BaseActivity activity, int stars, String sourceId, int type, final SetUpFinishListener listener) {
        MainApi api = (MainApi) activity.obtainMainApi(MainApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("type", type);
        // The stars value is sent as given; this method does not enforce the 0..5 range.
        map.put("starCount", stars);
        HttpManager.getInstance().doHttpRequest(activity, api.setUpStarts(map), new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                listener.sendFinish(true);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure delivered to onError reports false, so the listener hears an outcome
                // either way.
                listener.sendFinish(false);
            }
        }, false);
    }

    /** Deletes a comment; onNext gets the server's text. */
    public static void delComment(BaseActivity activity, String commentId, final delCommentListener listener) {
        MainApi api = (MainApi) activity.obtainMainApi(MainApi.class);
        // There is no onError override here, so the listener hears only about success.
        HttpManager.getInstance().doHttpRequest(activity, api.delComment(commentId), new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                listener.onNext(s);
            }
        });
    }

    public interface SendFinishListener {
        void sendFinish(int count);
    }

    /**
     * Shares the method name sendFinish with SendFinishListener but takes a success flag instead
     * of a count.
     */
    public interface SetUpFinishListener {
        void sendFinish(boolean isOK);
    }

    public interface delCommentListener {
        void onNext(String s);
    }
}
