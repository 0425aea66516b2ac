/*
 * Plays a live video stream in full screen: the intent names a source, and decoded frames are
 * drawn onto a Surface built from the TextureView's SurfaceTexture. Playback needs both a resumed
 * activity and an available texture, so start() is called from onResume and from
 * onSurfaceTextureAvailable, and it builds the LivePlayer only once both hold. start() then
 * registers this activity with the remote control's MediaEventHandler. The handler delivers
 * onVideoConfig, which starts the decoder and feeds the config buffers, and then onVideoFrame for
 * each frame. stopPlayback() runs on pause and when the texture is destroyed; it tears the player
 * and surface down and unregisters the listener, guarded by the same lock as start().
 */
package com.rentevio.smartclass.media;

import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentevio.common.widget.AspectRatioFrameLayout;
import com.rentevio.common.widget.GestureTextureView;
import com.rentevio.smartclass.BaseActivity;
import com.rentevio.smartclass.Config;
import com.rentevio.smartclass.core.IRemoteControl;
import com.rentevio.smartclass.core.R;

import java.util.List;

public class MediaPlayerActivity extends BaseActivity implements TextureView.SurfaceTextureListener, OnMediaPlayerListener {

    private static final String TAG = "MediaPlayerActivity";
    /**
     * Read once in onCreate, so changing it only affects activities created afterwards.
     */
    public static boolean ZOOM_ENABLED = true; // 是否支持放大与缩小操作
    /**
     * Intent extra key for the source string; the same string is the key for every
     * MediaEventHandler call.
     */
    static final String ARG_DATA_SOURCE = "data_source";
    private AspectRatioFrameLayout aspectLayout;
    private TextureView textureView;
    /**
     * Created in start() and released in stopPlayback(), so it is non-null exactly while
     * livePlayer is non-null.
     */
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private String source;
    /**
     * Stays null when there is no remote control or handler. The aspect ratio then follows the
     * video, the description is hidden and the mute button never appears.
     */
    private IMediaInfo mediaInfo;
    private LivePlayer livePlayer;
    private View muteButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideNavigation();
        setContentView(R.layout.core__activity_media_player);

        aspectLayout = findViewById(R.id.aspectLayout);

        textureView = findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(this);
        if (textureView instanceof GestureTextureView) {
            ((GestureTextureView) textureView).setScaleEnabled(ZOOM_ENABLED);
        }

        muteButton = findViewById(R.id.mute);
        // The activated state records whether sound is on: tapping an inactive button sets volume
        // 1 and activates it, tapping an active one sets volume 0 and clears it.
        muteButton.setOnClickListener(v -> {
            if (!v.isActivated()) {
                setMediaVolume(1);
                v.setActivated(true);
            } else {
                setMediaVolume(0);
                v.setActivated(false);
            }
        });

        source = getIntent().getStringExtra(ARG_DATA_SOURCE);
        // Without a source there is nothing to look up in the handler, so the activity closes
        // right away.
        if (source == null) {
            Log.e(TAG, "source不能为null");
            finish();
        }
    }

    /**
     * 显示媒体信息
     */
    private void showMediaDescription(@Nullable String name) {
        if (!TextUtils.isEmpty(name)) {
            String desc = name + getString(R.string.core__toast_media_source_desc);
            SpannableStringBuilder sp = new SpannableStringBuilder(desc);
            // The span covers only [0, name.length()), so just the name is green and the appended
            // resource text keeps the default color.
            sp.setSpan(new ForegroundColorSpan(Color.GREEN), 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            TextView tv = findViewById(R.id.description);
            tv.setVisibility(View.VISIBLE);
            tv.setText(sp);
        } else {
            findViewById(R.id.description).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so texture callbacks after destruction no longer call start() or
        // stopPlayback() on this activity.
        textureView.setSurfaceTextureListener(null);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopPlayback();
        surfaceTexture = null;
        // Returning true lets the TextureView release the SurfaceTexture itself, so the field is
        // cleared and must not be reused.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Empty on purpose: the Back key does nothing, so this screen cannot be left that way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the texture is not available yet, this call does nothing and
        // onSurfaceTextureAvailable starts playback later.
        start();
        final IRemoteControl control = Config.getRemoteControl();
        if (control != null) {
            MediaEventHandler handler = control.findEventHandler(MediaEventHandler.class);
            if (handler != null) {
                handler.setDefaultPlayer(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    /**
     * 设置音量
     *
     * @param volume [0f-1f]
     */
    private void setMediaVolume(float volume) {
        final IRemoteControl control = Config.getRemoteControl();
        if (control != null) {
            MediaEventHandler handler = control.findEventHandler(MediaEventHandler.class);
            if (handler != null) {
                handler.setMediaVolume(source, volume);
            }
        }
    }

    /**
     * 启动播放
     */
    private void start() {
        synchronized (this) {
            // Both conditions guard against duplicates: the calls from onResume and from the
            // texture callback create at most one player per texture.
            if (livePlayer == null && surfaceTexture != null) {
                surface = new Surface(surfaceTexture);
                livePlayer = new LivePlayer(surface, new LivePlayer.EventListener() {
                    @Override
                    public void onCodecError() {
                        Toast.makeText(MediaPlayerActivity.this, R.string.core__toast_media_decode_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVideoSizeChanged(int width, int height) {
                        handleTaskInForeground(new Runnable() {
                            @Override
                            public void run() {
                                boolean isRemoteMedia = mediaInfo != null && mediaInfo.isFromServer(); // 远程媒体播放时，强制全屏显示
                                // Width over height, e.g. 1280×720 gives 1.777…; remote media
                                // passes 0.0f instead.
                                aspectLayout.setAspectRatio(isRemoteMedia ? 0.0f : (float) width / height);
                            }
                        });
                    }
                });
                final IRemoteControl control = Config.getRemoteControl();
                if (control != null) {
                    MediaEventHandler handler = control.findEventHandler(MediaEventHandler.class);
                    if (handler != null) {
                        mediaInfo = handler.getMediaInfo(source);
                        // Registered only after the player exists, so config and frames never
                        // arrive before there is a decoder to feed.
                        handler.setOnMediaPlayerListener(source, this);
                    }
                }
            }
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        synchronized (this) {
            if (livePlayer != null) {
                // The decoder is stopped only when it is playing, but the references are dropped
                // and the surface released in every case.
                if (livePlayer.isPlaying()) {
                    livePlayer.stopPlayback();
                }
                livePlayer = null;
                surface.release();
                surface = null;

                final IRemoteControl control = Config.getRemoteControl();
                if (control != null) {
                    MediaEventHandler handler = control.findEventHandler(MediaEventHandler.class);
                    if (handler != null) {
                        // Unregistering stops the handler from delivering frames to a player that
                        // no longer exists.
                        handler.setOnMediaPlayerListener(source, null);
                    }
                }
            }
        }
    }

    @Override
    public void onVideoConfig(@NonNull String mime, int width, int height, int frameRate, @NonNull List<byte[]> configData) {
        // A local copy, because stopPlayback() may set the field to null while this unsynchronized
        // method runs.
        final LivePlayer player = livePlayer;
        if (player != null) {
            // View changes are posted to the view's thread, while starting the decoder and feeding
            // buffers stay on the calling thread.
            aspectLayout.post(() -> {
                showMediaDescription(mediaInfo != null ? mediaInfo.getName() : null);

                boolean isRemoteMedia = mediaInfo != null && mediaInfo.isFromServer(); // 远程媒体播放时，强制全屏显示
                aspectLayout.setAspectRatio(isRemoteMedia ? 0.0f : (float) width / height);
            });

            player.start(mime, width, height, frameRate);
            // Config buffers are fed in list order right after start and before any frame from
            // onVideoFrame.
            for (byte[] data : configData) {
                player.feedBuffer(data);
            }

            // 这是一个音、视频的直播
            if (mediaInfo != null && mediaInfo.isSupportAudio()) {
                // If the button is already activated from an earlier session, volume 1 is applied
                // again for this stream.
                muteButton.post(() -> {
                    muteButton.setVisibility(View.VISIBLE);
                    if (muteButton.isActivated()) {
                        setMediaVolume(1);
                    }
                });
            }
        }
    }

    @Override
    public void onVideoFrame(@Nullable byte[] buffer) {
        final LivePlayer player = livePlayer;
        if (player != null) {
            // The buffer is passed on as-is, even when it is null.
            player.feedBuffer(buffer);
        }
    }

}
