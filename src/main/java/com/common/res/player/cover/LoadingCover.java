/*
 * Shows a loading view over the player while a video is being opened, buffered or sought, and
 * hides it when playback is ready, resumes, stops, ends or fails. The playerbase receiver calls
 * onPlayerEvent and onErrorEvent, and both go through setLoading, which only switches the cover's
 * visibility. The binding is created once in onCreateCoverView.
 */
package com.common.res.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.res.databinding.ResPlayerLayoutLoadingCoverBinding;
import com.common.res.player.DataInter;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/** 加载中: shows while the video opens, buffers or seeks. */
public class LoadingCover extends BaseCover {
    private ResPlayerLayoutLoadingCoverBinding binding;

    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        binding = ResPlayerLayoutLoadingCoverBinding.inflate(LayoutInflater.from(context));
        // Starts hidden, so nothing shows until a data-source, buffering or seek event arrives.
        binding.getRoot().setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
                setLoading(true);
                break;
            // Stop, destroy and completion are included so the cover does not stay up when
            // playback ends without a buffering-end or seek-complete event.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setLoading(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Hides the cover on every error, whatever its code, so a failed open or buffer does not
        // leave it showing.
        setLoading(false);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    private void setLoading(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCoverLevel() {
        // LOW places this cover beneath covers with a higher level in playerbase's cover stacking.
        return DataInter.Level.LOW;
    }
}
