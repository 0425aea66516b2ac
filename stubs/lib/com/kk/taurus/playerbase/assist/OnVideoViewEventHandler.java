/* Stand-in for the playerbase library (not served here): handles the covers' requests and events
 * for a BaseVideoView. onAssistHandle gets every request and cover event (the app's own codes too)
 * and runs the request* method for the InterEvent codes. Bundles given are never null. */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.io.Serializable;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        // A null bundle becomes an empty one here, so the request methods and their overrides
        // never see null. The library passes the caller's bundle on as given, null included.
        Bundle b = bundle != null ? bundle : new Bundle();
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                requestPause(assist, b);
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                requestResume(assist, b);
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                requestSeek(assist, b);
                break;
            case InterEvent.CODE_REQUEST_STOP:
                requestStop(assist, b);
                break;
            case InterEvent.CODE_REQUEST_RESET:
                requestReset(assist, b);
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                requestRetry(assist, b);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                requestReplay(assist, b);
                break;
            case InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE:
                requestPlayDataSource(assist, b);
                break;
            default:
                break;
        }
    }

    public void requestPause(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    public void requestResume(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        } else {
            requestRetry(videoView, bundle);
        }
    }

    public void requestSeek(BaseVideoView videoView, Bundle bundle) {
        videoView.seekTo(bundle.getInt(EventKey.INT_DATA));
    }

    public void requestStop(BaseVideoView videoView, Bundle bundle) {
        videoView.stop();
    }

    public void requestReset(BaseVideoView videoView, Bundle bundle) {
        videoView.stop();
    }

    /** Plays the data source again from INT_DATA (ms, default 0). */
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(bundle.getInt(EventKey.INT_DATA));
    }

    public void requestReplay(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(0);
    }

    /** Plays the DataSource given as SERIALIZABLE_DATA. */
    public void requestPlayDataSource(BaseVideoView videoView, Bundle bundle) {
        Serializable data = bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
        if (data instanceof DataSource) {
            videoView.stop();
            videoView.setDataSource((DataSource) data);
            videoView.start();
        }
    }
}
