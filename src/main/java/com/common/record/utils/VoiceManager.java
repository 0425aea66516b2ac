/*
 * Drives a single MediaPlayer through its states. startPlay releases any old player, prepares the
 * new one asynchronously and starts it when ready; pause and resume toggle it; stopPlayer releases
 * it and resets every flag. While playing, a runnable on the main thread reads the position every
 * 200 ms and passes it to the callback, and pausing or completion ends that loop. Callbacks from a
 * player that has since been replaced have no effect, because each one is compared with the
 * current player.
 */
package com.common.record.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

/**
 * 音频播放管理：one MediaPlayer for the app (PlayerWindow and the homework / answer-sheet audio
 * players). It plays a file path or URL and reports to the one listener set last: prepare, start,
 * pause, stop, the total length and the position while playing (both in ms, with "mm:ss" text).
 */
public class VoiceManager {
    private static final String TAG = "VoiceManager";
    private static final int PROGRESS_MS = 200;
    private static VoiceManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private MediaPlayer player;
    private String playingPath;
    /**
     * True only between onPrepared and the next stop; reporting the position, seeking and pausing
     * are ignored outside that span.
     */
    private boolean prepared;
    /**
     * Set by pausePlay and cleared on resume or stop; it is what lets continueOrPausePlay tell a
     * paused player from one that is not started.
     */
    private boolean pausing;
    private VoicePlayCallBack callBack;
    private SeekBar seekBar;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared) {
                return;
            }
            long position = player.getCurrentPosition();
            if (callBack != null) {
                callBack.playDoing(position, formatTime(position));
            }
            // Reposting only while playing means a pause or the end of the file stops the loop
            // after one last report.
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public static synchronized VoiceManager getInstance() {
        if (instance == null) {
            instance = new VoiceManager();
        }
        return instance;
    }

    private VoiceManager() {
    }

    public void setContext(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setVoicePlayListener(VoicePlayCallBack callBack) {
        this.callBack = callBack;
    }

    /** A drag on the bar seeks the playing file (its max is the total length in ms). */
    public void setSeekBarListener(SeekBar seekBar) {
        this.seekBar = seekBar;
        if (seekBar == null) {
            return;
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // fromUser skips changes made in code, such as the reset to zero in stopPlayer, so
                // those never seek.
                if (fromUser && player != null && prepared) {
                    player.seekTo(value);
                    if (callBack != null) {
                        callBack.playDoing(value, formatTime(value));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** Plays path from the start (whatever was playing stops). */
    public void startPlay(String path) {
        // Stops without the playStop callback; the listener sees playPrepare for the new path
        // instead of a stop.
        stopPlayer(false);
        if (path == null || path.isEmpty()) {
            return;
        }
        playingPath = path;
        player = new MediaPlayer();
        final MediaPlayer mp = player;
        if (callBack != null) {
            callBack.playPrepare();
        }
        try {
            mp.setDataSource(path);
            mp.setOnPreparedListener(p -> {
                // A player that a later startPlay has replaced must not mark the new one prepared
                // or start itself.
                if (p != player) {
                    return;
                }
                prepared = true;
                long total = p.getDuration();
                if (callBack != null) {
                    callBack.voiceTotalLength(total, formatTime(total));
                }
                p.start();
                pausing = false;
                if (callBack != null) {
                    callBack.playStart();
                }
                handler.removeCallbacks(progress);
                handler.post(progress);
            });
            mp.setOnCompletionListener(p -> {
                if (p == player) {
                    stopPlay();
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                Log.w(TAG, "cannot play " + playingPath + ": " + what + "/" + extra);
                if (p == player) {
                    stopPlay();
                }
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + path, e);
            // Releasing here also reports playStop, because a player already existed.
            stopPlay();
        }
    }

    /** Plays path, or pauses / goes on when path is the one already playing or paused. */
    public void startOrPausePlay(String path) {
        // A matching path that is still preparing reaches continueOrPausePlay with neither flag
        // set, so that call does nothing.
        if (player != null && path != null && path.equals(playingPath)) {
            continueOrPausePlay();
        } else {
            startPlay(path);
        }
    }

    /** Pauses while playing, goes on while paused. */
    public void continueOrPausePlay() {
        if (player == null) {
            return;
        }
        if (pausing) {
            player.start();
            pausing = false;
            if (callBack != null) {
                callBack.playStart();
            }
            // Removing first keeps a single progress loop when a report is still queued at resume.
            handler.removeCallbacks(progress);
            handler.post(progress);
        } else if (isPlaying()) {
            pausePlay();
        }
    }

    public void pausePlay() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            pausing = true;
            handler.removeCallbacks(progress);
            if (callBack != null) {
                callBack.playPause();
            }
        }
    }

    public void stopPlay() {
        stopPlayer(true);
    }

    /** Stops the playing and frees the player (the popups call it when they close or reset). */
    public void stopRecordAndPlay() {
        stopPlayer(true);
    }

    public boolean isPlaying() {
        try {
            // isPlaying throws IllegalStateException in some player states, and that case counts
            // as not playing.
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isPauseing() {
        return player != null && pausing;
    }

    private void stopPlayer(boolean tell) {
        handler.removeCallbacks(progress);
        boolean had = player != null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            player.release();
            player = null;
        }
        prepared = false;
        pausing = false;
        playingPath = null;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        // playStop is only reported when a player was actually released.
        if (tell && had && callBack != null) {
            callBack.playStop();
        }
    }

    /** ms as "mm:ss" ("hh:mm:ss" from an hour). */
    public static String formatTime(long ms) {
        // Negative values count as zero. For example, 65000 gives 1 min 5 s, "01:05"; 3725000
        // gives 1 h, 62 % 60 = 2 min and 5 s, "01:02:05".
        long s = Math.max(0, ms) / 1000;
        long h = s / 3600;
        long m = s / 60 % 60;
        s = s % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    public interface VoicePlayCallBack {
        /** 音频总长度 (ms) */
        void voiceTotalLength(long totalLength, String formaTime);

        /** 播放进度 (ms) */
        void playDoing(long currentPercent, String formaTime);

        void playStart();

        void playPause();

        void playStop();

        void playPrepare();
    }
}
