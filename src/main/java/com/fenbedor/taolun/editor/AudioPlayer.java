/*
 * Wraps a MediaPlayer that is created on the first play after setRecordPath and released on a new
 * path, on 完成 or on detach. While playing, a runnable posted every 500 ms moves the progress bar
 * and the elapsed time; it stops itself once the player is paused, finished or released.
 */
package com.fenbedor.taolun.editor;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbedor.taolun.R;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Plays one voice recording: play/pause, progress with elapsed and total time, 完成 hides it.
 */
public class AudioPlayer extends LinearLayout {
    @BindView(R.id.btn_record_over_pause)
    Button btnPlayPause;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    private MediaPlayer player;
    private String recordPath;
    /**
     * Reposts itself only while the player is playing, so pausing or completion ends the loop
     * without an explicit cancel.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                progressBar.setProgress(player.getCurrentPosition());
                tvBeginTime.setText(time(player.getCurrentPosition()));
                postDelayed(this, 500);
            }
        }
    };

    public AudioPlayer(Context context) {
        this(context, null);
    }

    public AudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.taolun_audio_player, this, true);
        ButterKnife.bind(this);
    }

    public void setRecordPath(String path) {
        // Releasing first makes the next play prepare the new file instead of reusing the old
        // player.
        release();
        recordPath = path;
    }

    public void play() {
        setVisibility(VISIBLE);
        try {
            // A paused player is reused, so play after pause resumes where it stopped; only a
            // missing player is built and prepared synchronously, which also sets the bar's
            // maximum to the duration in ms.
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(recordPath);
                player.setOnCompletionListener(mp -> {
                    btnPlayPause.setText("播放");
                    progressBar.setProgress(0);
                });
                player.prepare();
                progressBar.setMax(player.getDuration());
                tvEndTime.setText(time(player.getDuration()));
            }
            player.start();
            btnPlayPause.setText("暂停");
            post(progress);
        } catch (Exception e) {
            release();
            btnPlayPause.setText("播放");
        }
    }

    @OnClick({R.id.btn_record_over_pause, R.id.tv_complete})
    public void onActionClick(View view) {
        if (view.getId() == R.id.btn_record_over_pause) {
            if (player != null && player.isPlaying()) {
                player.pause();
                btnPlayPause.setText("播放");
            } else {
                play();
            }
        } else if (view.getId() == R.id.tv_complete) {
            release();
            setVisibility(GONE);
        }
    }

    private void release() {
        // Removing the callback first stops the progress loop from touching a released player.
        removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Minutes are not wrapped at an hour: 125000 ms gives 2 and 125 % 60 = 5, so "02:05", and
     * 3600000 ms gives "60:00".
     */
    private static String time(int ms) {
        return String.format(Locale.CHINA, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
