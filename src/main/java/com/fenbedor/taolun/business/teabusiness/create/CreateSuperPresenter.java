/*
 * Starts each create-screen request by handing it to the model along with an HttpOnNextListener
 * whose type argument matches the payload that request returns. model is the Model held by the
 * BasePresenter parent, so it must be attached before any of these methods run.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import com.fenbedor.taolun.entity.CreateDiscussEntity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.EditThemeDiscussEntity;
import com.common.res.entity.ServerUploadResultEntity;
import com.fenbedor.taolun.entity.UploadEntity;
import com.fenbedor.taolun.entity.UploadThemeDiscussEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.List;

import okhttp3.MultipartBody;

public class CreateSuperPresenter extends CreateSuperContract.Presenter {
    @Override
    public void getUploadUrl(String suffix) {

        // UploadEntity is the payload type inside the ResultEntity that the model's observable
        // emits.
        model.getUploadUrl(suffix, new HttpOnNextListener<UploadEntity>() {
            @Override
            public void onNext(UploadEntity uploadEntity) {

            }
        });
    }

    @Override
    public void uploadMediaFile(String url, MultipartBody.Part body) {

        // Typed on the whole list, matching the unwrapped list that uploadMediaFile's endpoint
        // returns.
        model.uploadMediaFile(url, body, new HttpOnNextListener<List<ServerUploadResultEntity>>() {
            @Override
            public void onNext(List<ServerUploadResultEntity> result) {

            }
        });
    }

    @Override
    public void saveThemeDiscuss(CreateDiscussEntity createDiscussEntity) {

        model.saveThemeDiscuss(createDiscussEntity, new HttpOnNextListener<DiscussEntity>() {
            @Override
            public void onNext(DiscussEntity discussEntity) {

            }
        });
    }

    @Override
    public void loadEditThemeDiscuss(int discussType, long id) {
        model.loadEditThemeDiscuss(discussType, id, new HttpOnNextListener<EditThemeDiscussEntity>() {
            @Override
            public void onNext(EditThemeDiscussEntity editThemeDiscussEntity) {

            }
        });
    }

    @Override
    public void updateEditThemeDiscuss(UploadThemeDiscussEntity uploadThemeDiscussEntity) {
        // String matches the ResultEntity<String> payload of the update call.
        model.updateEditThemeDiscuss(uploadThemeDiscussEntity, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {

            }
        });
    }
}
