/*
 * Defines the three roles behind the discussion list screen. The View renders lists, filter
 * options and errors and opens follow-up screens. The Model issues network requests whose results
 * go to an HttpOnNextListener. The Presenter, typed on both through BasePresenter, turns user
 * actions into Model calls and Model results into View callbacks.
 */
package com.fenbedor.taolun.business.discussfragment;

import com.fenbedor.taolun.base.BaseModel;
import com.fenbedor.taolun.base.BasePresenter;
import com.fenbedor.taolun.base.BaseView;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.DiscussTypeEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.List;
import java.util.Map;

public interface DiscussContract {

    /**
     * Callbacks into the screen. requestType in responseList and responseError is the value first
     * given to Presenter.requestList, so the screen can finish the matching kind of load.
     */
    interface View extends BaseView {
        void toUnPublishDiscuss(DiscussEntity discussEntity);

        void toPublish(DiscussEntity discussEntity);

        void toAction(DiscussEntity discussEntity);

        void responseList(int requestType, ListEntity<DiscussEntity> discussEntityListEntity);

        void responseError(int requestType);

        void responseSubject(List<DiscussSubjectEntity> list);

        void responseType(List<DiscussTypeEntity> list);

        /**
         * Gets the clicked android view back so a class picker can be anchored to it; the type is
         * fully qualified because this nested interface is itself named View.
         */
        void responseClass(android.view.View view, List<SelectClassEntity> selectClassEntities);

        void toPublishedClass(DiscussEntity discussEntity);

        void responseAuth(String auth);
    }

    /**
     * Each request reports through the supplied listener, not through a return value.
     */
    abstract class Model extends BaseModel {
        public abstract void requestList(Map map, HttpOnNextListener httpOnNextListener);

        public abstract void requestSubject(HttpOnNextListener httpOnNextListener);

        public abstract void requestType(HttpOnNextListener httpOnNextListener);

        public abstract void requestClass(String id, HttpOnNextListener httpOnNextListener);

        /**
         * In DiscussModel, discussType decides which delete endpoint is called.
         */
        public abstract void deleteDiscuss(int discussType, long discussId, HttpOnNextListener httpOnNextListener);

        public abstract void getAuthOfCreateWriting(HttpOnNextListener listener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestList(int requestType, Map map);

        public abstract void requestSubject();

        public abstract void requestType();

        public abstract void requestClass(android.view.View view, String id);

        /**
         * DiscussFragment passes the discussion's type as the first argument.
         */
        public abstract void deleteDiscuss(int id, long discussId);

        public abstract void toDiscuss(android.view.View view, DiscussEntity discussEntity);

        public abstract void toPublish(DiscussEntity discussEntity);

        public abstract void toAction(DiscussEntity discussEntity);

        public abstract void toPublishedClass(DiscussEntity discussEntity);

        public abstract void getAuthOfCreateWriting();
    }
}
