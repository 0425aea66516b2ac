/*
 * Declares the contract between the subject-detail screen, its presenter and its model. The
 * presenter asks the model for a page of discussions and reports back through discussListBack or
 * discussError. It passes the same loadType along, so the view can tell a refresh from a
 * load-more.
 */
package com.fenbedor.taolun.business.teabusiness.classes.subject;

import com.fenbedor.taolun.base.BaseModel;
import com.fenbedor.taolun.base.BasePresenter;
import com.fenbedor.taolun.base.BaseView;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.Map;

public interface SubjectContract {
    interface View extends BaseView {
        void discussListBack(int loadType,ListEntity<CommunityListEntity>  list);
        void discussError(int loadType);
    }
    abstract class Model extends BaseModel {
        public abstract void requestClassDiscussList(Map params, HttpOnNextListener httpOnNextListener);
    }
    abstract class  Presenter extends BasePresenter<View,Model> {
        public abstract void requestDiscussList(int loadType, Map params);
    }
}
