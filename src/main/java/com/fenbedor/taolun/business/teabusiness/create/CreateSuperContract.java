/*
 * Groups the view, presenter and model roles of the create screen into one contract. Each
 * presenter method mirrors the model method of the same name without the HttpOnNextListener, so
 * the presenter is where each request's response listener is built and passed down to the model.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import com.fenbedor.taolun.base.BaseModel;
import com.fenbedor.taolun.base.BasePresenter;
import com.fenbedor.taolun.base.BaseView;
import com.fenbedor.taolun.entity.CreateDiscussEntity;
import com.fenbedor.taolun.entity.UploadThemeDiscussEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import okhttp3.MultipartBody;

public interface CreateSuperContract {
    /**
     * Adds no callbacks beyond those of BaseView.
     */
    interface View extends BaseView {

    }

    /**
     * BasePresenter is parameterized with this contract's View and Model, which gives the
     * presenter access to the five model requests below.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUploadUrl(String suffix);

        public abstract void uploadMediaFile(String url, MultipartBody.Part body);

        public abstract void saveThemeDiscuss(CreateDiscussEntity createDiscussEntity);

        public abstract void loadEditThemeDiscuss(int discussType, long id);

        public abstract void updateEditThemeDiscuss(UploadThemeDiscussEntity uploadThemeDiscussEntity);
    }

    /**
     * Every request takes the listener that will receive its response, so callers learn results
     * only through that callback.
     */
    abstract class Model extends BaseModel {
        public abstract void getUploadUrl(String suffix, HttpOnNextListener onNextListener);

        public abstract void uploadMediaFile(String url, MultipartBody.Part part, HttpOnNextListener onNextListener);

        public abstract void saveThemeDiscuss(CreateDiscussEntity createDiscussEntity, HttpOnNextListener onNextListener);

        public abstract void loadEditThemeDiscuss(int discussType, long id, HttpOnNextListener onNextListener);

        public abstract void updateEditThemeDiscuss(UploadThemeDiscussEntity uploadThemeDiscussEntity, HttpOnNextListener onNextListener);

    }
}
