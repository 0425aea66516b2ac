/*
 * Implements the model side of the discussion contract. Each method turns a request into a MainApi
 * call and hands the Observable, the hosting activity and the caller's listener to HttpManager.
 * The class keeps no state of its own, so results and errors reach only the listener the presenter
 * supplied. The only branching is in deleteDiscuss, which picks the endpoint by discussion type.
 */
package com.fenbedor.taolun.business.discussfragment;

import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.DiscussTypeEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DiscussModel extends DiscussContract.Model {
    @Override
    public void requestList(Map reqMap, HttpOnNextListener onNextListener) {
        Observable<ResultEntity<ListEntity<DiscussEntity>>> observable =
                ((MainApi) activity.obtainMainApi(MainApi.class)).queryDiscussList(reqMap);
        HttpManager.getInstance().doHttpRequest(activity, observable, onNextListener);
    }

    @Override
    public void requestSubject(HttpOnNextListener onNextListener) {
        Observable<ResultEntity<List<DiscussSubjectEntity>>> observable =
                ((MainApi) activity.obtainMainApi(MainApi.class)).queryDiscussSubject();
        HttpManager.getInstance().doHttpRequest(activity, observable, onNextListener);

    }

    @Override
    public void requestType(HttpOnNextListener onNextListener) {
        Observable<ResultEntity<List<DiscussTypeEntity>>> observable =
                ((MainApi) activity.obtainMainApi(MainApi.class)).queryDiscussType();
        HttpManager.getInstance().doHttpRequest(activity, observable, onNextListener);
    }

    @Override
    public void requestClass(String id, HttpOnNextListener onNextListener) {
        // id is passed to getClassList as given; the listener receives the list of classes.
        Observable<ResultEntity<List<SelectClassEntity>>> observable =
                ((MainApi) activity.obtainMainApi(MainApi.class)).getClassList(id);
        HttpManager.getInstance().doHttpRequest(activity, observable, onNextListener);
    }

    /**
     * Type 10 calls deleteSpecialDiscuss with the id alone. Every other type calls
     * deleteThemeDiscuss with both type and id, so type 4 and id 57 give deleteThemeDiscuss(4,
     * 57).
     */
    @Override
    public void deleteDiscuss(int type, long discussId, HttpOnNextListener onNextListener) {
        Observable<ResultEntity<String>> observable;
        if (type == 10)
            observable = ((MainApi) activity.obtainMainApi(MainApi.class)).deleteSpecialDiscuss(discussId);
        else
            observable =
                ((MainApi) activity.obtainMainApi(MainApi.class)).deleteThemeDiscuss(type, discussId);
        HttpManager.getInstance().doHttpRequest(activity, observable, onNextListener);
    }

    @Override
    public void getAuthOfCreateWriting(HttpOnNextListener listener) {
        // The response body is a String, handed to the listener without parsing here.
        Observable<ResultEntity<String>> resultEntityObservable = ((MainApi) activity.obtainMainApi(MainApi.class)).getAuthOfCreateWriting();
        HttpManager.getInstance().doHttpRequest(activity, resultEntityObservable, listener);
    }
}
