/*
 * Shows a replay button once playback completes, and hides it when a new source is set or playback
 * starts or resumes. Its shown state is also written to the group value under KEY_COMPLETE_SHOW.
 * ControllerCover and GestureCover listen to that key and stay inactive while the button is up.
 */
package com.common.res.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.res.databinding.ResPlayerLayoutCompleteCoverBinding;
import com.common.res.player.DataInter;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/** 播放完成: a replay button over the last frame. */
public class CompleteCover extends BaseCover {
    private ResPlayerLayoutCompleteCoverBinding binding;

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        binding = ResPlayerLayoutCompleteCoverBinding.inflate(LayoutInflater.from(context));
        // Starts hidden; only the play-complete event shows it.
        binding.getRoot().setVisibility(View.GONE);
        binding.tvReplay.setOnClickListener(v -> {
            // The cover is hidden and the shared flag cleared before the replay, so the other
            // covers answer taps and drags again.
            setPlayComplete(false);
            requestReplay(null);
        });
        return binding.getRoot();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlayComplete(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                setPlayComplete(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    private void setPlayComplete(boolean complete) {
        setCoverVisibility(complete ? View.VISIBLE : View.GONE);
        // A group value exists only once the cover is bound to a group; before that, only the
        // visibility changes.
        if (getGroupValue() != null) {
            getGroupValue().putBoolean(DataInter.Key.KEY_COMPLETE_SHOW, complete);
        }
    }

    @Override
    public int getCoverLevel() {
        // 20 + 5 = 25, which puts it above the controller (20) and the gesture cover (15) and
        // below the error cover (30).
        return DataInter.Level.MEDIUM + 5;
    }
}
