/*
 * Plays a data source full screen through InteractManager onto a TextureView surface. Playback
 * starts only when the source and the surface texture both exist and no Surface has been made yet,
 * whether the texture becoming available or onResume arrives last. It stops on pause or when the
 * texture is destroyed, and the Surface is released then. Player callbacks show a description, set
 * the aspect ratio, or finish the activity. The status bar is disabled on creation and re-enabled
 * in onDestroy, and back presses are ignored.
 */
package com.nornevan.hdkt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.rentevio.common.widget.AspectRatioFrameLayout;
import com.rentevio.smartclass.InteractManager;
import com.rentevio.smartclass.media.IMediaInfo;
import com.common.arms.base.BaseActivity;
import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.databinding.ActivityMediaPlayerBinding;
import com.nornevan.hdkt.utils.ControllerUtil;

public class MediaPlayerActivity extends BaseActivity<ActivityMediaPlayerBinding> implements TextureView.SurfaceTextureListener {

    private static final String TAG = "MediaPlayerActivity";

    public static final String ARG_DATA_SOURCE = "data_source";

    private TextureView textureView;
    private String source;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private AspectRatioFrameLayout aspectLayout;

    @Override
    public void initData(Bundle bundle) {

        ControllerUtil.disableStatusbar(this, false);

        aspectLayout = findViewById(R.id.aspectLayout);

        textureView = findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(this);

        source = getIntent().getStringExtra(ARG_DATA_SOURCE);
        // finish() does not return from this method, so start() guards against a null source on
        // its own.
        if (source == null) {
            Log.e(TAG, "source不能为null");
            finish();
        }
    }

    /**
     * A name "Demo" gives "Demo正在演示" with its first four characters in green. With
     * inclusive-inclusive spans, text inserted at either edge of the name would also take the
     * colour.
     */
    private void showMediaDescription(String mediaName) {

        if (!TextUtils.isEmpty(mediaName)) {

            //设置字体颜色
            String content = mediaName + "正在演示";
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.GREEN);
            builder.setSpan(redSpan, 0, mediaName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            TextView tvDescription = findViewById(R.id.description);
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(builder);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The texture is cleared before stopping so start() cannot build a Surface from it.
        // Returning true lets the TextureView release the texture.
        this.surfaceTexture = null;
        stopPlayback();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onBackPressed() {
        // back is ignored while playing
    }

    private void start() {
        // The surface == null check keeps onResume and onSurfaceTextureAvailable from starting a
        // second playback when both run.
        if (source != null && surfaceTexture != null && surface == null) {
            surface = new Surface(surfaceTexture);
            InteractManager.getInstance().startPlay(source, surface, new InteractManager.MediaPlayerEventListener() {

                // The aspect layout is changed only through this main-looper handler, so size
                // updates are posted to the UI thread before touching the view.
                private Handler uiHandler = new Handler(Looper.getMainLooper());
                private boolean requestFullScreen;

                @Override
                public void onMediaPlayStarted(IMediaInfo mediaInfo) {
                    // Media from the server gets aspect ratio 0 on size changes and no
                    // description. Other media shows its name.
                    requestFullScreen = mediaInfo.isFromServer();
                    if (!mediaInfo.isFromServer()) {
                        showMediaDescription(mediaInfo.getName());
                    }
                }

                @Override
                public void onMediaPlayStoped(boolean requestClose) {
                    if (requestClose) {
                        finish();
                    }
                }

                @Override
                public void onCodecError() {
                    ToastUtilKt.showShort(R.string.core__toast_media_decode_error);
                }

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    // A 1280x720 video gives 1280 / 720f, about 1.78. The float cast avoids
                    // integer division, which would give 1.
                    uiHandler.post(() -> aspectLayout.setAspectRatio(requestFullScreen ? 0 : width / (float) height));
                }
            });
        }
    }

    private void stopPlayback() {
        // The player is stopped for this source before its Surface is released. Clearing the
        // Surface lets a later start() create a new one.
        if (surface != null) {
            InteractManager.getInstance().stopPlay(source);
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        start();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops later texture callbacks from calling into this finished
        // activity.
        textureView.setSurfaceTextureListener(null);

        ControllerUtil.enableStatusbar(this);
    }

    public static void start(Context context, String dataSource) {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as a
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_DATA_SOURCE, dataSource);
        context.startActivity(intent);
    }
}
