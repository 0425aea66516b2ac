/*
 * Shows the error text and a retry button when the player reports an error, and keeps the playback
 * position so that retry can go on from there. The position comes from timer updates and, at error
 * time, from the state getter when that reports more than zero. Showing or hiding the cover also
 * writes KEY_ERROR_SHOW to the group value, which the controller and gesture covers follow.
 */
package com.common.res.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.res.R;
import com.common.res.databinding.ResPlayerLayoutErrorCoverBinding;
import com.common.res.player.DataInter;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

/**
 * 播放出错: the error text and a retry button. Showing it tells the screen (EVENT_CODE_ERROR_SHOW),
 * which stops the player; retry plays again from where it stopped.
 */
public class ErrorCover extends BaseCover {
    private ResPlayerLayoutErrorCoverBinding binding;
    /**
     * The last known position in ms; it goes back to 0 when a new source is set.
     */
    private int position;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        binding = ResPlayerLayoutErrorCoverBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setVisibility(View.GONE);
        binding.tvRetry.setOnClickListener(v -> {
            setErrorState(false);
            Bundle b = new Bundle();
            b.putInt(EventKey.INT_DATA, position);
            // The retry request carries the saved position in INT_DATA, so playback resumes there
            // rather than at 0.
            requestRetry(b);
        });
        return binding.getRoot();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                position = 0;
                setErrorState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                position = bundle.getInt(EventKey.INT_ARG1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        PlayerStateGetter state = getPlayerStateGetter();
        // A position of 0 at error time does not overwrite the last timer value.
        if (state != null && state.getCurrentPosition() > 0) {
            position = state.getCurrentPosition();
        }
        String info = getContext().getString(R.string.res_player_error);
        int what = bundle.getInt(EventKey.INT_ARG1);
        // A nonzero INT_ARG1 is appended in full-width brackets; 0 leaves the plain message.
        if (what != 0) {
            info = info + "（" + what + "）";
        }
        binding.tvErrorInfo.setText(info);
        setErrorState(true);
        // This is sent only after the cover shows, and the screen stops the player when it gets
        // the event.
        notifyReceiverEvent(DataInter.Event.EVENT_CODE_ERROR_SHOW, null);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    private void setErrorState(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        if (getGroupValue() != null) {
            getGroupValue().putBoolean(DataInter.Key.KEY_ERROR_SHOW, show);
        }
    }

    @Override
    public int getCoverLevel() {
        // 30, the highest level, so the error cover lies over every other cover.
        return DataInter.Level.HIGH;
    }
}
