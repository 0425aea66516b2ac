/*
 * Fetches one page of a subject's discussion list. It builds the querySubjectList call from
 * MainApi with the given params and hands the observable to HttpManager, which reports the result
 * to the supplied listener. It relies on the activity field inherited from BaseModel.
 */
package com.fenbedor.taolun.business.teabusiness.classes.subject;

import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;

import java.util.Map;

public class SubjectModel extends SubjectContract.Model{
    @Override
    public void requestClassDiscussList(Map params, HttpOnNextListener httpOnNextListener) {
        Observable<ResultEntity<ListEntity<CommunityListEntity>>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).querySubjectList(params);
        HttpManager.getInstance().doHttpRequest(activity,observable,httpOnNextListener);
    }
}
