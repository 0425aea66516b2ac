/*
 * Sends the create screen's five server requests. Each method asks the activity for a MainApi
 * instance, builds an RxJava Observable for one endpoint, and passes it, the activity and the
 * caller's listener to the shared HttpManager. HttpManager runs the request. None of these methods
 * subscribes or waits, so results reach the caller only through the listener.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.entity.CreateDiscussEntity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.EditThemeDiscussEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.common.res.entity.ServerUploadResultEntity;
import com.fenbedor.taolun.entity.UploadEntity;
import com.fenbedor.taolun.entity.UploadThemeDiscussEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class CreateSuperModel extends CreateSuperContract.Model {
    @Override
    public void getUploadUrl(String suffix, HttpOnNextListener onNextListener) {
        // activity is inherited from BaseModel and must be set before any method here runs, or
        // this line throws NullPointerException.
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<UploadEntity>> urlObservable = mainApi.getUploadUrl(suffix);
        HttpManager.getInstance().doHttpRequest(activity, urlObservable, onNextListener);
    }

    @Override
    public void uploadMediaFile(String url, MultipartBody.Part part, HttpOnNextListener onNextListener) {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        // Unlike the other four requests, this response is a bare list with no ResultEntity
        // wrapper, and the address to upload to is passed in as url.
        Observable<List<ServerUploadResultEntity>> fileObservable = mainApi.uploadMediaFile(url, part);
        HttpManager.getInstance().doHttpRequest(activity, fileObservable, onNextListener);
    }

    @Override
    public void saveThemeDiscuss(CreateDiscussEntity createDiscussEntity, HttpOnNextListener onNextListener) {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<DiscussEntity>> loadObservable = mainApi.createThemeDiscuss(createDiscussEntity);
        HttpManager.getInstance().doHttpRequest(activity, loadObservable, onNextListener);
    }

    @Override
    public void loadEditThemeDiscuss(int discussType, long id, HttpOnNextListener onNextListener) {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        // discussType and id pass straight through to the query that loads an existing discussion
        // for editing.
        Observable<ResultEntity<EditThemeDiscussEntity>> loadObservable = mainApi.queryEditThemeDiscuss(discussType,id);
        HttpManager.getInstance().doHttpRequest(activity, loadObservable, onNextListener);
    }

    @Override
    public void updateEditThemeDiscuss(UploadThemeDiscussEntity uploadThemeDiscussEntity, HttpOnNextListener onNextListener) {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        // The update response carries only a String payload inside its ResultEntity.
        Observable<ResultEntity<String>> loadObservable = mainApi.updateThemeDiscuss(uploadThemeDiscussEntity);
        HttpManager.getInstance().doHttpRequest(activity, loadObservable, onNextListener);
    }
}
