/* Stand-in for the playerbase library (not served here): a video view on android.widget.VideoView
 * (MediaPlayer) with its receiver group's covers laid over it. It sends the player events
 * (OnPlayerEventListener codes; a timer update every second while playing) to the covers and the
 * app's listener, errors to the covers and the error listener, and the covers' events and requests
 * to its OnVideoViewEventHandler. Touch gestures not consumed by the covers' views go to covers
 * that implement OnTouchGestureListener. */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseVideoView extends FrameLayout implements PlayerStateGetter {
    private static final int TIMER_MS = 1000;

    private final VideoView videoView;
    private final FrameLayout coverContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private ReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private DataSource dataSource;
    private int state = IPlayer.STATE_IDLE;
    private boolean buffering;
    private int bufferPercentage;
    private boolean needsOpen = true;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != IPlayer.STATE_STARTED) {
                return;
            }
            Bundle b = new Bundle();
            b.putInt(EventKey.INT_ARG1, getCurrentPosition());
            b.putInt(EventKey.INT_ARG2, getDuration());
            b.putInt(EventKey.INT_ARG3, bufferPercentage);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, b);
            handler.postDelayed(this, TIMER_MS);
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnCompletionListener(mp -> {
            state = IPlayer.STATE_PLAYBACK_COMPLETE;
            handler.removeCallbacks(timer);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, new Bundle());
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = IPlayer.STATE_ERROR;
            needsOpen = true;
            handler.removeCallbacks(timer);
            Bundle b = new Bundle();
            b.putInt(EventKey.INT_ARG1, what);
            b.putInt(EventKey.INT_ARG2, extra);
            dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, b);
            return true;
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                buffering = true;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                buffering = false;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, new Bundle());
            }
            return false;
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onScroll(e1, e2, dx, dy);
                }
                return true;
            }
        });
    }

    /**
     * Unlike PlayerBase's system player, which also sends PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, this
     * view never sends that event, so covers learn the video size from the prepared event's
     * INT_ARG1 and INT_ARG2.
     */
    private void onPrepared(MediaPlayer mp) {
        // The percent is only stored here, for the timer and getBufferPercentage, while PlayerBase
        // also sends each update to the covers as PLAYER_EVENT_ON_BUFFERING_UPDATE.
        mp.setOnBufferingUpdateListener((m, percent) -> bufferPercentage = percent);
        mp.setOnSeekCompleteListener(m ->
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, new Bundle()));
        if (state == IPlayer.STATE_INITIALIZED) {
            state = IPlayer.STATE_PREPARED;
        }
        Bundle b = new Bundle();
        b.putInt(EventKey.INT_ARG1, mp.getVideoWidth());
        b.putInt(EventKey.INT_ARG2, mp.getVideoHeight());
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, b);
    }

    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup == group) {
            return;
        }
        if (receiverGroup != null) {
            receiverGroup.detach();
        }
        receiverGroup = group;
        if (group != null) {
            group.attach(this, (eventCode, bundle) -> {
                if (eventHandler != null) {
                    eventHandler.onAssistHandle(this, eventCode, bundle != null ? bundle : new Bundle());
                }
            }, coverContainer);
        }
    }

    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        this.onErrorEventListener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        open();
        Bundle b = new Bundle();
        b.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, b);
    }

    public void start() {
        if (dataSource == null) {
            return;
        }
        if (needsOpen) {
            open();
        }
        videoView.start();
        state = IPlayer.STATE_STARTED;
        startTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, new Bundle());
    }

    /** Starts playing from msc (ms). */
    public void start(int msc) {
        if (dataSource != null && needsOpen) {
            open();
        }
        if (msc > 0) {
            videoView.seekTo(msc);
        }
        start();
    }

    public void pause() {
        videoView.pause();
        state = IPlayer.STATE_PAUSED;
        handler.removeCallbacks(timer);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, new Bundle());
    }

    public void resume() {
        if (dataSource == null) {
            return;
        }
        if (needsOpen) {
            open();
        }
        videoView.start();
        state = IPlayer.STATE_STARTED;
        startTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, new Bundle());
    }

    public void seekTo(int msc) {
        videoView.seekTo(msc);
        Bundle b = new Bundle();
        b.putInt(EventKey.INT_DATA, msc);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, b);
    }

    public void stop() {
        videoView.stopPlayback();
        needsOpen = true;
        state = IPlayer.STATE_STOPPED;
        handler.removeCallbacks(timer);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, new Bundle());
    }

    /** Opens the data source again and plays it from msc (ms). */
    public void rePlay(int msc) {
        if (dataSource == null) {
            return;
        }
        open();
        start(msc);
    }

    /** Releases the player; the view can be given a data source again afterwards. */
    public void stopPlayback() {
        videoView.stopPlayback();
        needsOpen = true;
        state = IPlayer.STATE_END;
        handler.removeCallbacks(timer);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, new Bundle());
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isInPlaybackState() {
        return state != IPlayer.STATE_END && state != IPlayer.STATE_ERROR && state != IPlayer.STATE_IDLE
                && state != IPlayer.STATE_INITIALIZED && state != IPlayer.STATE_STOPPED;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : gestureListeners()) {
                l.onEndGesture();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private void open() {
        String data = dataSource.getData();
        Uri uri = data == null ? Uri.EMPTY
                : data.startsWith("/") ? Uri.fromFile(new File(data)) : Uri.parse(data);
        videoView.setVideoURI(uri);
        needsOpen = false;
        bufferPercentage = 0;
        buffering = false;
        state = IPlayer.STATE_INITIALIZED;
    }

    private void startTimer() {
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    private List<OnTouchGestureListener> gestureListeners() {
        List<OnTouchGestureListener> list = new ArrayList<>();
        if (receiverGroup != null) {
            for (BaseReceiver r : receiverGroup.getReceivers()) {
                if (r instanceof OnTouchGestureListener) {
                    list.add((OnTouchGestureListener) r);
                }
            }
        }
        return list;
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            for (BaseReceiver r : receiverGroup.getReceivers()) {
                r.onPlayerEvent(eventCode, bundle);
            }
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            for (BaseReceiver r : receiverGroup.getReceivers()) {
                r.onErrorEvent(eventCode, bundle);
            }
        }
        if (onErrorEventListener != null) {
            onErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(timer);
    }
}
