/*
 * Turns drags on the video into seeking, brightness or volume. onDown resets the gesture. The
 * first onScroll picks a mode from the drag's direction and starting point, and later calls
 * recompute the value from the movement totals since the touch began. onEndGesture sends the seek,
 * if there is one, and hides the boxes. KEY_SEEK_DRAGGABLE switches seeking off, and
 * KEY_COMPLETE_SHOW or KEY_ERROR_SHOW, when set, make onScroll ignore all drags.
 */
package com.common.res.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.common.res.databinding.ResPlayerLayoutGestureCoverBinding;
import com.common.res.player.DataInter;
import com.common.res.player.PUtil;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * 手势: a sideways drag seeks (shows "+10s" and the target time; seeks when the finger lifts,
 * unless seeking is off), an up / down drag on the left half sets the screen brightness and on the
 * right half the volume, each with its box.
 */
public class GestureCover extends BaseCover implements OnTouchGestureListener {
    private enum Mode { NONE, SEEK, BRIGHTNESS, VOLUME }

    private ResPlayerLayoutGestureCoverBinding binding;
    private Mode mode = Mode.NONE;
    private boolean firstScroll;
    private boolean draggable = true;
    /**
     * Set by the complete and error flags; while true, onScroll returns at once.
     */
    private boolean blocked;
    private int startPosition;
    private int seekTarget;
    private float startBrightness;
    private int startVolume;
    /**
     * Totals since onDown. dxTotal grows as the finger moves right and dyTotal as it moves up,
     * because scroll distances are the reverse of finger movement.
     */
    private float dxTotal;
    private float dyTotal;

    private final IReceiverGroup.OnGroupValueUpdateListener valueListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{DataInter.Key.KEY_SEEK_DRAGGABLE, DataInter.Key.KEY_COMPLETE_SHOW, DataInter.Key.KEY_ERROR_SHOW};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            boolean on = Boolean.TRUE.equals(value);
            if (DataInter.Key.KEY_SEEK_DRAGGABLE.equals(key)) {
                draggable = on;
            } else {
                // Any key other than the seek key is the complete or error flag.
                blocked = on;
            }
        }
    };

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        binding = ResPlayerLayoutGestureCoverBinding.inflate(LayoutInflater.from(context));
        hideBoxes();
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
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        // 10 + 5 = 15, below the controller (20), so the controls draw over the gesture boxes.
        return DataInter.Level.LOW + 5;
    }

    private void hideBoxes() {
        binding.coverPlayerGestureOperationFastForwardBox.setVisibility(View.GONE);
        binding.coverPlayerGestureOperationBrightnessBox.setVisibility(View.GONE);
        binding.coverPlayerGestureOperationVolumeBox.setVisibility(View.GONE);
    }

    @Override
    public void onDown(MotionEvent event) {
        mode = Mode.NONE;
        firstScroll = true;
        dxTotal = 0;
        dyTotal = 0;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (blocked) {
            return;
        }
        dxTotal -= distanceX;
        dyTotal += distanceY;
        // Width and height are at least 1, so the divisions below never divide by zero.
        int width = Math.max(1, getView().getWidth());
        int height = Math.max(1, getView().getHeight());
        if (firstScroll) {
            firstScroll = false;
            PlayerStateGetter state = getPlayerStateGetter();
            // The direction is fixed on the first scroll of a gesture; a tie counts as sideways.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                // No seek when seeking is off, no state getter is set, or the duration is unknown.
                // The mode then stays NONE for the rest of the gesture.
                if (!draggable || state == null || state.getDuration() <= 0) {
                    mode = Mode.NONE;
                    return;
                }
                mode = Mode.SEEK;
                startPosition = state.getCurrentPosition();
            } else if (e1 != null && e1.getX() < width / 2f) {
                mode = Mode.BRIGHTNESS;
                startBrightness = currentBrightness();
            } else {
                mode = Mode.VOLUME;
                AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                startVolume = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
        switch (mode) {
            case SEEK: {
                int duration = getPlayerStateGetter() == null ? 0 : getPlayerStateGetter().getDuration();
                // A full-width drag moves by the duration, capped at 120000 ms. On a 1000 px view,
                // 250 px of a 10-minute video gives 250/1000*120000 = 30000 ms, and 250 px of a 60
                // s video gives 15000 ms. The target is kept within 0..duration.
                int step = (int) (dxTotal / width * Math.min(duration, 120_000));
                seekTarget = Math.max(0, Math.min(duration, startPosition + step));
                binding.coverPlayerGestureOperationFastForwardBox.setVisibility(View.VISIBLE);
                binding.coverPlayerGestureOperationFastForwardTextViewStepTime.setText(
                        (step >= 0 ? "+" : "-") + Math.abs(step / 1000) + "s");
                binding.coverPlayerGestureOperationFastForwardTextViewProgressTime.setText(
                        PUtil.formatTime(seekTarget) + "/" + PUtil.formatTime(duration));
                break;
            }
            case BRIGHTNESS: {
                // A drag up the full height adds 1.0, and the result is kept within 0.01..1.
                // Starting at 0.5, a quarter-height drag up gives 0.75, shown as 75%.
                float value = Math.max(0.01f, Math.min(1f, startBrightness + dyTotal / height));
                // Only an Activity window gets the new brightness; any other context only updates
                // the box.
                if (getContext() instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    lp.screenBrightness = value;
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                }
                binding.coverPlayerGestureOperationBrightnessBox.setVisibility(View.VISIBLE);
                binding.coverPlayerGestureOperationBrightnessText.setText((int) (value * 100) + "%");
                break;
            }
            case VOLUME: {
                AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audio == null) break;
                int max = Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                // With a max of 15 and a start of 5, a drag up one third of the height gives 5 + 5
                // = 10, shown as 10*100/15 = 66%. Flag 0 shows no system volume panel.
                int volume = Math.max(0, Math.min(max, startVolume + (int) (dyTotal / height * max)));
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                binding.coverPlayerGestureOperationVolumeBox.setVisibility(View.VISIBLE);
                binding.coverPlayerGestureOperationVolumeText.setText(volume * 100 / max + "%");
                break;
            }
            default:
                break;
        }
    }

    private float currentBrightness() {
        if (getContext() instanceof Activity) {
            float b = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            // A negative screenBrightness means the window follows the system setting, so the drag
            // starts from 0.5.
            if (b >= 0) return b;
        }
        return 0.5f;
    }

    @Override
    public void onEndGesture() {
        // The seek is sent only when the finger lifts, and only if seeking is still allowed at
        // that moment.
        if (mode == Mode.SEEK && draggable) {
            Bundle b = new Bundle();
            b.putInt(EventKey.INT_DATA, seekTarget);
            requestSeek(b);
        }
        mode = Mode.NONE;
        hideBoxes();
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }
}
