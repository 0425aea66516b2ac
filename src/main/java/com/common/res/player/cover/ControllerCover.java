/*
 * Keeps the player controls in step with player events and with five shared group-value flags. It
 * turns its buttons and seek bar into requests to the player or events for the screen. Which bar
 * shows follows one field, controllerShown: setControllerState shows the bottom controls and hides
 * the thin bar, or the reverse, then lets updateTop decide the top bar and starts or clears the
 * auto-hide. Timer updates feed setTime, which keeps both bars and the two time labels on one
 * millisecond scale, except while the user is dragging the thumb.
 */
package com.common.res.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.common.res.R;
import com.common.res.databinding.ResPlayerLayoutControllerCoverBinding;
import com.common.res.player.DataInter;
import com.common.res.player.PUtil;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * 控制栏: top bar (back, title) and bottom bar (play / pause, time, seek bar, total, full screen).
 * A tap on the video shows or hides it; it hides itself 5 s after showing. While hidden a thin
 * progress bar runs along the bottom. Back and full screen go to the screen as
 * EVENT_CODE_REQUEST_BACK / EVENT_CODE_REQUEST_TOGGLE_SCREEN; pause is a pause request
 * (InterEvent.CODE_REQUEST_PAUSE), which the screen takes as the user's pause.
 */
public class ControllerCover extends BaseCover implements OnTouchGestureListener {
    private static final long AUTO_HIDE_MS = 5000;

    private ResPlayerLayoutControllerCoverBinding binding;
    /**
     * A handler on the main looper, so the delayed hide runs on the UI thread, where the views are
     * changed.
     */
    private Handler handler;
    private boolean controllerShown;
    private boolean topEnable;
    private boolean landscape;
    private boolean completeShown;
    private boolean errorShown;
    /**
     * Starts true, the same value ReceiverGroupManager writes when it builds the group.
     */
    private boolean draggable = true;
    /**
     * True while a finger is on the seek bar, so timer updates don't move the thumb out from under
     * it.
     */
    private boolean tracking;
    /**
     * Held in a field so that the same instance can be removed from the handler before each new
     * post.
     */
    private final Runnable autoHide = () -> setControllerState(false);

    private final IReceiverGroup.OnGroupValueUpdateListener valueListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{DataInter.Key.KEY_IS_LANDSCAPE, DataInter.Key.KEY_CONTROLLER_TOP_ENABLE,
                    DataInter.Key.KEY_COMPLETE_SHOW, DataInter.Key.KEY_ERROR_SHOW, DataInter.Key.KEY_SEEK_DRAGGABLE};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            // Any value other than Boolean.TRUE, null included, counts as off.
            boolean on = Boolean.TRUE.equals(value);
            switch (key) {
                case DataInter.Key.KEY_IS_LANDSCAPE:
                    landscape = on;
                    binding.coverPlayerControllerImageViewSwitchScreen.setImageResource(
                            on ? R.drawable.res_player_ic_exit_fullscreen : R.drawable.res_player_ic_fullscreen);
                    updateTop();
                    break;
                case DataInter.Key.KEY_CONTROLLER_TOP_ENABLE:
                    topEnable = on;
                    updateTop();
                    break;
                case DataInter.Key.KEY_COMPLETE_SHOW:
                    completeShown = on;
                    // When the complete or error cover appears, the controls are hidden, and
                    // onSingleTapUp keeps them hidden until that flag clears.
                    if (on) setControllerState(false);
                    break;
                case DataInter.Key.KEY_ERROR_SHOW:
                    errorShown = on;
                    if (on) setControllerState(false);
                    break;
                case DataInter.Key.KEY_SEEK_DRAGGABLE:
                    draggable = on;
                    // Disabling the bar stops drags, and onStopTrackingTouch also checks draggable
                    // before it seeks.
                    binding.coverPlayerControllerSeekBar.setEnabled(on);
                    break;
                default:
                    break;
            }
        }
    };

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        // Created before setControllerState at the end of this method, because that method uses
        // the handler.
        handler = new Handler(Looper.getMainLooper());
        binding = ResPlayerLayoutControllerCoverBinding.inflate(LayoutInflater.from(context));
        binding.coverPlayerControllerImageViewBackIcon.setOnClickListener(
                v -> notifyReceiverEvent(DataInter.Event.EVENT_CODE_REQUEST_BACK, null));
        binding.coverPlayerControllerImageViewSwitchScreen.setOnClickListener(
                v -> notifyReceiverEvent(DataInter.Event.EVENT_CODE_REQUEST_TOGGLE_SCREEN, null));
        binding.coverPlayerControllerImageViewPlayState.setOnClickListener(v -> {
            PlayerStateGetter state = getPlayerStateGetter();
            // Only a player in STATE_STARTED is paused. Any other state, or no state getter, sends
            // a resume request.
            if (state != null && state.getState() == IPlayer.STATE_STARTED) {
                requestPause(null);
            } else {
                requestResume(null);
            }
            // Each tap on play / pause restarts the countdown to hiding.
            scheduleHide();
        });
        binding.coverPlayerControllerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set by setTime arrives with fromUser false and is ignored, so the
                // labels follow the thumb only during a drag.
                if (fromUser) {
                    setTime(progress, bar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
                // No auto-hide while the user drags; onStopTrackingTouch arms it again.
                handler.removeCallbacks(autoHide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                if (draggable) {
                    Bundle b = new Bundle();
                    // The progress is in milliseconds, because setTime makes the duration in ms
                    // the bar's max.
                    b.putInt(EventKey.INT_DATA, bar.getProgress());
                    requestSeek(b);
                }
                scheduleHide();
            }
        });
        binding.coverPlayerControllerImageViewPlayState.setImageResource(R.drawable.res_player_ic_play);
        binding.coverPlayerControllerImageViewSwitchScreen.setImageResource(R.drawable.res_player_ic_fullscreen);
        // Starts with the thin bar showing; a prepared or render-start event brings the controls
        // up.
        setControllerState(false);
        return binding.getRoot();
    }

    @Override
    public void onReceiverBind() {
        if (getGroupValue() != null) {
            getGroupValue().registerOnGroupValueUpdateListener(valueListener);
        }
    }

    @Override
    public void onReceiverUnBind() {
        if (getGroupValue() != null) {
            getGroupValue().unregisterOnGroupValueUpdateListener(valueListener);
        }
        // Drops a pending hide so it can't run after the cover has left the group.
        handler.removeCallbacks(autoHide);
    }

    @Override
    public void onCoverDetachedToWindow() {
        handler.removeCallbacks(autoHide);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                Object data = bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                // The title comes from a DataSource in the bundle; any other payload leaves the
                // title empty.
                String title = data instanceof DataSource ? ((DataSource) data).getTitle() : null;
                binding.coverPlayerControllerTextViewVideoTitle.setText(title == null ? "" : title);
                // A new source resets both bars and both labels to 0 of 0.
                setTime(0, 0);
                binding.coverBottomSeekBar.setProgress(0);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                binding.coverPlayerControllerImageViewPlayState.setImageResource(R.drawable.res_player_ic_pause);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                binding.coverPlayerControllerImageViewPlayState.setImageResource(R.drawable.res_player_ic_play);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                // The controls appear when the video is prepared or starts rendering, but not over
                // the complete or error cover.
                if (!completeShown && !errorShown) setControllerState(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                // INT_ARG1 is the position and INT_ARG2 the duration, both in ms. They are skipped
                // while the user drags, so the thumb is not pulled back.
                if (!tracking) {
                    setTime(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        setControllerState(false);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    private void setTime(int position, int duration) {
        // A negative duration becomes 0 for both bars and the total label. ProgressBar keeps the
        // progress within 0..max. For example, 65000 ms shows as "01:05".
        int max = Math.max(0, duration);
        binding.coverPlayerControllerSeekBar.setMax(max);
        binding.coverPlayerControllerSeekBar.setProgress(position);
        binding.coverBottomSeekBar.setMax(max);
        binding.coverBottomSeekBar.setProgress(position);
        binding.coverPlayerControllerTextViewCurrTime.setText(PUtil.formatTime(position));
        binding.coverPlayerControllerTextViewTotalTime.setText(PUtil.formatTime(max));
    }

    public boolean isControllerShow() {
        return controllerShown;
    }

    private void setControllerState(boolean show) {
        controllerShown = show;
        binding.coverPlayerControllerBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The thin bottom bar always shows exactly when the controls are hidden.
        binding.coverBottomSeekBar.setVisibility(show ? View.GONE : View.VISIBLE);
        updateTop();
        if (show) {
            scheduleHide();
        } else {
            handler.removeCallbacks(autoHide);
        }
    }

    private void updateTop() {
        // The top bar needs the controls shown and, in addition, landscape or
        // KEY_CONTROLLER_TOP_ENABLE. In portrait without that flag, only the bottom bar appears.
        boolean top = controllerShown && (topEnable || landscape);
        binding.coverPlayerControllerTopContainer.setVisibility(top ? View.VISIBLE : View.GONE);
    }

    private void scheduleHide() {
        // Removing first means repeated calls leave one pending hide, due 5 s after the latest
        // call.
        handler.removeCallbacks(autoHide);
        handler.postDelayed(autoHide, AUTO_HIDE_MS);
    }

    @Override
    public int getCoverLevel() {
        return DataInter.Level.MEDIUM;
    }

    // ---- gestures on the video ----

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // While the complete or error cover is up, a tap does nothing; otherwise it flips the
        // controls.
        if (completeShown || errorShown) {
            return;
        }
        setControllerState(!controllerShown);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }
}
