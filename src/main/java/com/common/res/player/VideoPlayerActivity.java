/*
 * Plays one video, whose URL and title arrive as intent extras, in a full-screen activity built on
 * a playerbase video view and a shared receiver group. initData attaches the receiver group and
 * event handler to the view, and the first onResume then sets the data source and starts playback.
 * Later onPause and onResume calls pause, stop, resume or replay the view, unless playback has
 * completed. Orientation changes update isLandscape and the group's shared values. A back request
 * from the system or from the view's controls rotates to portrait first and only leaves when
 * already in portrait.
 */
package com.common.res.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.arms.base.BaseActivity;
import com.common.res.databinding.ResActivityVideoplayerBinding;
import com.common.res.immersionbar.BindFullScreen;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class VideoPlayerActivity extends BaseActivity<ResActivityVideoplayerBinding> implements BindFullScreen {

    private BaseVideoView videoView;
    private ReceiverGroup mReceiverGroup;
    /**
     * Set when the handler receives -66001; onResume then skips resume, so a video the user paused
     * stays paused after leaving and returning.
     */
    private boolean userPause;
    private boolean isLandscape;
    /**
     * Guards initPlay so the data source is set and started only on the first onResume of this
     * activity instance.
     */
    private boolean playStarted;

    @Override
    public void initData(Bundle savedInstanceState) {
        //init receiver
        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this);
        // The group value is shared by every receiver in the group, so keys put here are readable
        // by the controls attached below.
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        videoView = (BaseVideoView) findViewById(com.common.res.R.id.videoView);
        videoView.setReceiverGroup(mReceiverGroup);
        videoView.setEventHandler(onVideoViewEventHandler);
    }

    /**
     * Reads the extras written by start, with the same key strings, and needs videoView from
     * initData.
     */
    private void initPlay() {
        //视频链接
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String videoTitle = getIntent().getStringExtra("videoTitle");
        //play
        DataSource data = new DataSource(videoUrl);
        data.setTitle(videoTitle);
        videoView.setDataSource(data);
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // Rotating to portrait triggers onConfigurationChanged, which clears isLandscape, so a
        // second back press finishes the activity.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        // Publishes the current orientation so receivers can read it from the shared group value.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // state 6: playback complete
        if (videoView.getState() == IPlayer.STATE_PLAYBACK_COMPLETE)
            return;
        // Pausing keeps the position for resume; outside a playback state the view is stopped
        // instead.
        if (videoView.isInPlaybackState())
            videoView.pause();
        else
            videoView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // state 6: playback complete
        if (videoView.getState() == IPlayer.STATE_PLAYBACK_COMPLETE)
            return;
        if (videoView.isInPlaybackState()) {
            if (!userPause) {
                videoView.resume();
            }
        } else {
            // Not in a playback state, for example after the stop in onPause, so playback restarts
            // from position 0.
            videoView.rePlay(0);
        }
        // On the first resume only, the data source is set from the intent extras and started
        // after the resume or replay above.
        if (!playStarted) {
            playStarted = true;
            initPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        videoView.stopPlayback();
    }

    /**
     * For example, start(ctx, url, "Intro") puts url under "videoUrl" and "Intro" under
     * "videoTitle".
     */
    public static void start(Context mContext, String videoUrl, String videoTitle) {
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTitle", videoTitle);
        mContext.startActivity(intent);
    }

    private OnVideoViewEventHandler onVideoViewEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
            super.onAssistHandle(baseVideoView, eventCode, bundle);
            switch (eventCode) {
                case -104:
                    // toggle between portrait and landscape
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -111:
                    // Event -111 stops playback without leaving the activity.
                    videoView.stop();
                    break;
                case -100:
                    // back request
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                case -66001:
                    // pause requested by the user
                    userPause = true;
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView baseVideoView, Bundle bundle) {
            // Retry requests are dropped unless this activity is on top, so no retry runs while
            // another screen covers it.
            if (!PUtil.isTopActivity(VideoPlayerActivity.this)) {
                return;
            }
            super.requestRetry(baseVideoView, bundle);
        }
    };
}
