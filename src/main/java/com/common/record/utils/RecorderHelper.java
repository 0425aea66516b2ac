/*
 * A lazily created singleton that opens the recording or playback window only after PermissionUtil
 * grants the runtime permissions it needs. Recording asks for storage write and microphone access,
 * while playback asks only for storage write. Both failure callbacks are empty, so a denial opens
 * no window and tells the caller nothing.
 */
package com.common.record.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.common.arms.utils.PermissionUtil;
import com.common.record.callback.OnRecoderCallBack;
import com.common.record.view.PlayerWindow;
import com.common.record.view.RecoderWindow;

import java.util.List;

public class RecorderHelper {

    private static RecorderHelper instance;

    /**
     * It is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RecorderHelper getInstance(){
        if(instance == null){
            instance = new RecorderHelper();
        }
        return instance;
    }

    public void showRecoderWindow(FragmentActivity activity, OnRecoderCallBack callBack) {
        PermissionUtil.requestPermission(activity, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                // A new window is built on each grant, and the callback is attached before show so
                // that saves reach the caller.
                RecoderWindow recoderWindow = new RecoderWindow(activity);
                recoderWindow.setRecoderCallBack(callBack);
                recoderWindow.show();
            }

            @Override
            public void onFailure(List<String> permissions) {

            }

            @Override
            public void onFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    public void showPlayerWindow(FragmentActivity activity, final String audioPath) {
        PermissionUtil.requestPermission(activity, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                // A fresh PlayerWindow is created on each call and given audioPath to play.
                PlayerWindow playerWindow = new PlayerWindow(activity);
                playerWindow.showWithPlay(audioPath);
            }

            @Override
            public void onFailure(List<String> permissions) {

            }

            @Override
            public void onFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
