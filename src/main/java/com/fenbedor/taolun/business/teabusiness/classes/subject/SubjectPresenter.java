/*
 * Forwards discussion-list requests to the model and routes the outcome back to the view. The
 * caller's loadType is captured in the callback, so discussListBack and discussError receive it
 * unchanged. onError runs the listener's own handling first, then notifies the view.
 */
package com.fenbedor.taolun.business.teabusiness.classes.subject;

import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.Map;

public class SubjectPresenter extends SubjectContract.Presenter {
    @Override
    public void requestDiscussList(int loadType, Map params) {
        model.requestClassDiscussList(params, new HttpOnNextListener<ListEntity<CommunityListEntity>>() {
            @Override
            public void onNext(ListEntity<CommunityListEntity> entity) {
                view.discussListBack(loadType,entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.discussError(loadType);
            }
        });
    }
}
