/*
 * Routes discussion-list actions between the view and the model. Navigation calls go straight to
 * the view. Network calls go to the model with an HttpOnNextListener whose onNext hands the result
 * back to the view. The view, model and activity fields come from DiscussContract.Presenter, so
 * they must be set before any method here runs.
 */
package com.fenbedor.taolun.business.discussfragment;

import android.view.View;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.discuss.SpecialDiscussActivity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.DiscussTypeEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class DiscussPresenter extends DiscussContract.Presenter {

    @Override
    public void toDiscuss(View v, DiscussEntity entity) {
        // A released discussion first requests the classes it was released to, using its id as a
        // string. The view then receives that list together with the clicked View. An unreleased
        // discussion opens the unpublished screen without any request.
        if(entity.isRelease()){
            requestClass(v,String.valueOf(entity.getId()));
        }else {
            view.toUnPublishDiscuss(entity);
        }
    }

    @Override
    public void toPublish(DiscussEntity entity) {
        view.toPublish(entity);
    }

    @Override
    public void toAction(DiscussEntity entity) {
        view.toAction(entity);
    }

    @Override
    public void requestList(int loadType, Map map) {
        // Both callbacks capture loadType unchanged, so the view can tell which load a result or
        // an error belongs to.
        model.requestList(map, new HttpOnNextListener<ListEntity<DiscussEntity>>() {
            @Override
            public void onNext(ListEntity<DiscussEntity> listEntity) {
                view.responseList(loadType,listEntity);
            }
            @Override
            public void onError(Throwable e) {
                view.responseError(loadType);
            }
        });
    }

    @Override
    public void requestSubject() {
        // No onError is overridden here, so this presenter passes no failure to the view;
        // requestType, requestClass, deleteDiscuss and getAuthOfCreateWriting behave the same way.
        model.requestSubject(new HttpOnNextListener<List<DiscussSubjectEntity>>() {
            @Override
            public void onNext(List<DiscussSubjectEntity> discussSubjectEntities) {
                view.responseSubject(discussSubjectEntities);
            }
        });
    }

    @Override
    public void requestType() {
        model.requestType(new HttpOnNextListener<List<DiscussTypeEntity>>() {
            @Override
            public void onNext(List<DiscussTypeEntity> discussTypeEntities) {
                view.responseType(discussTypeEntities);
            }
        });
    }

    @Override
    public void requestClass(View v,String discussId) {
        model.requestClass(discussId,new HttpOnNextListener<List<SelectClassEntity>>() {
            @Override
            public void onNext(List<SelectClassEntity> classEntities) {
                view.responseClass(v,classEntities);
            }
        });
    }

    @Override
    public void toPublishedClass(DiscussEntity entity) {
        view.toPublishedClass(entity);
    }


    @Override
    public void deleteDiscuss(int typeId, long discussId) {
        model.deleteDiscuss(typeId, discussId, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // Success counts only when the returned text equals the delete_success string
                // resource of the current locale. Any other text shows no toast and triggers no
                // refresh. A refresh happens only when the view is a DiscussFragment or a
                // SpecialDiscussActivity; any other view type stays as it is.
                if(s.equals(activity.getString(R.string.delete_success))){
                    ToastUtil.show(activity,activity.getString(R.string.delete_success));
                    if(view instanceof DiscussFragment){
                        ((DiscussFragment)view).onRefresh();
                    }else if (view instanceof SpecialDiscussActivity){
                        ((SpecialDiscussActivity)view).onRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void getAuthOfCreateWriting() {
        model.getAuthOfCreateWriting(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                view.responseAuth(o);
            }
        });
    }

}
