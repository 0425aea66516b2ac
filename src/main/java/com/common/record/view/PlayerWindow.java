/*
 * A popup anchored to the bottom of the screen records audio as MP3 through the shared
 * RecordManager instance, then lets the user play the recording back, save it or discard it. The
 * constructor sets up the popup's touch and dismiss behaviour and initialises RecordManager, then
 * wires the views and listeners. The record button starts or stops recording depending on the
 * recorder's state. The isSave flag set at stop decides whether the result listener keeps or
 * deletes the file, and save passes the kept file's duration and path to the callback. Playback
 * runs through the shared VoiceManager, whose callbacks drive the seek bar, the percent view and
 * the wave view's time text.
 */
package com.common.record.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.common.record.R;
import com.common.record.callback.OnRecoderCallBack;
import com.common.record.utils.CountTimerUtil;
import com.common.record.utils.RecorderUtil;
import com.common.record.utils.VoiceManager;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

public class PlayerWindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private View view;
    private ImageButton ivStartRecoder;
    private PercentPlayView pivPlayRecoder;
    private LineWaveVoiceView lineWaveView;
    private TextView tvSaveRecoder;
    private TextView tvRecoderInfo;
    private ImageView ivCloseDialog;
    private SeekBar mSeekBar;
    private LinearLayout llBottomMenu;

    private OnRecoderCallBack recoderCallBack;
    private CountTimerUtil ctu = null;
    /**
     * Set by stopRecord just before RecordManager.stop() and read later by the result listener:
     * true from the record button keeps the file, false from close or dismiss deletes it.
     */
    private boolean isSave = false;
    /**
     * Recording length in whole seconds, refreshed on every timer tick and passed to onSave both
     * as a number and as text.
     */
    private int localAudioTime = 0;
    /**
     * Playback length reported by VoiceManager, used as the total in the "current/total" text
     * while playing.
     */
    private long totalTime = 0;
    /**
     * Non-null only after a kept recording has been delivered; it enables both replay and save.
     */
    private File audioFile;
    private String audioPath;
    private VoiceManager voiceManager;

    public PlayerWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_player, null);

        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        this.setContentView(view);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // The popup is not outside-touchable, so every touch is forwarded straight to the content
        // view and the interceptor returns true. That consumes the event so the popup's own touch
        // handling does not run.
        this.setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });

        this.update();

        view.setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
        // On dismiss, an unfinished recording or a paused one is stopped without saving, so its
        // file gets deleted. Playback and the wave animation stop, and the host window is restored
        // to full opacity after the 0.8 dimming from show.
        this.setOnDismissListener(() -> {
                    RecordHelper.RecordState state = RecordManager.getInstance().getState();
                    if (state == RecordHelper.RecordState.RECORDING
                            || state == RecordHelper.RecordState.PAUSE) {
                        stopRecord(false);
                    }
                    lineWaveView.stopRecord();
                    voiceManager.stopRecordAndPlay();
                    backgroundAlpha(1f);
                }
        );
        // RecordManager is initialised here with the application context, before initListener
        // changes its configuration.
        RecordManager.getInstance().init((Application) context.getApplicationContext(), false);
        initView();
        initListener();
    }

    private void initView() {
        ivStartRecoder = view.findViewById(R.id.btn_start);
        pivPlayRecoder = view.findViewById(R.id.btn_play);
        tvSaveRecoder = view.findViewById(R.id.tv_save);
        ivCloseDialog = view.findViewById(R.id.iv_close_dialog);
        lineWaveView = view.findViewById(R.id.lwv_wave_view);
        llBottomMenu = view.findViewById(R.id.ll_bottom_menu);
        tvRecoderInfo = view.findViewById(R.id.tv_recoder_info);
        mSeekBar = view.findViewById(R.id.seekBar);

        ivStartRecoder.setOnClickListener(this);
        tvSaveRecoder.setOnClickListener(this);
        pivPlayRecoder.setOnClickListener(this);
        ivCloseDialog.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void initListener() {
        // Each tick subtracts one second from the counted time before using it. For example, 4500
        // ms gives ts 3500, localAudioTime 3 and the text for 3500 ms.
        ctu = new CountTimerUtil(() -> {
            long time = ctu.getCountingTime();
            long ts = time - 1000;
            localAudioTime = (int) (ts / 1000);
            String formatTime = ctu.formateTimer(ts);
            lineWaveView.setText(formatTime);
        });

        // Format, sample rate, bit depth and output directory are applied to the shared recorder
        // config here, so they are in place before any start() from the record button.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        //设置采样率
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(16000));
        //设置编码位深
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));
        //设置音频路径
        RecordManager.getInstance().changeRecordDir(RecorderUtil.getFilesPath(context) + "/");

        // The timer starts only when the recorder reports RECORDING, not when the button is
        // tapped.
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                if (state == RecordHelper.RecordState.RECORDING) {
                    ctu.startCountDown();
                }
            }

            @Override
            public void onError(String error) {
            }
        });

        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // The kept file is stored for play and save; a discarded one is deleted on a
                // separate thread to stay off the caller's thread.
                if (isSave) {
                    audioFile = file;
                } else {
                    new Thread(() -> {
                        file.delete();
                    }).start();
                }
            }
        });

        // This window registers its context, seek bar and playback callbacks on the shared
        // VoiceManager instance.
        voiceManager = VoiceManager.getInstance();
        voiceManager.setContext(context);
        voiceManager.setSeekBarListener(mSeekBar);
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(long totalLength, String formaTime) {
                // The seek bar maximum is set to the same length units that playDoing later uses
                // as progress, cast from long to int.
                pivPlayRecoder.setTimeTotalLength(totalLength);
                totalTime = totalLength;
                mSeekBar.setMax((int) totalLength);
            }

            @Override
            public void playDoing(long currentPercent, String formaTime) {
                pivPlayRecoder.setCurrentPercent(currentPercent);
                mSeekBar.setProgress((int) currentPercent);
                lineWaveView.setText(formaTime + "/" + ctu.formateTimer(totalTime));
            }

            @Override
            public void playStart() {
                lineWaveView.startRecord();
                pivPlayRecoder.setBackgroundResource(R.drawable.ic_recodering);
            }

            @Override
            public void playPause() {
                pivPlayRecoder.setBackgroundResource(R.drawable.ic_recoder_play);
            }

            @Override
            public void playStop() {
                lineWaveView.stopRecord();
                pivPlayRecoder.setCurrentPercent(0);
                pivPlayRecoder.setBackgroundResource(R.drawable.ic_recoder_play);
            }

            @Override
            public void playPrepare() {

            }
        });
    }

    /** Who gets the saved recording (RecoderWindow). */
    public void setRecoderCallBack(OnRecoderCallBack recoderCallBack) {
        this.recoderCallBack = recoderCallBack;
    }

    /**
     * Dims the host window to 80% opacity; the dismiss listener restores it.
     */
    public void show() {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.8f);
    }

    /**
     * Playback-only mode: the record controls, bottom menu and info text are hidden and the given
     * file starts playing at once. Setting audioPath switches the play button to its pause/resume
     * behaviour.
     */
    public void showWithPlay(String audioPath) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.8f);

        llBottomMenu.setVisibility(View.INVISIBLE);
        ivStartRecoder.setVisibility(View.INVISIBLE);
        pivPlayRecoder.setVisibility(View.VISIBLE);
        tvRecoderInfo.setVisibility(View.INVISIBLE);
        this.audioPath = audioPath;
        voiceManager.startPlay(audioPath);
    }

    /**
     * The context is cast to Activity, so a non-Activity context makes this throw
     * ClassCastException. The window change is posted to the UI thread.
     */
    public void backgroundAlpha(float bgAlpha) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                        .getAttributes();
                lp.alpha = bgAlpha; //0.0-1.0
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_start) {
            // Recording starts only from IDLE or FINISH. Any other state, such as RECORDING or
            // PAUSE, stops the recording and keeps the file.
            if (RecordManager.getInstance().getState() == RecordHelper.RecordState.IDLE
                    || RecordManager.getInstance().getState() == RecordHelper.RecordState.FINISH) {
                startRecord();
            } else {
                stopRecord(true);
            }

        } else if (i == R.id.tv_save) {
            // audioFile stays null until the result listener delivers a kept file, and until then
            // nothing is passed on. The window is dismissed in either case.
            if (audioFile != null && recoderCallBack != null) {
                recoderCallBack.onSave(localAudioTime, String.valueOf(localAudioTime), audioFile.getAbsolutePath());
            }
            dismiss();

        } else if (i == R.id.btn_play) {
            // After a recording, the kept file is replayed from the start; the audioPath branch
            // below applies only to playback-only mode.
            if (audioFile != null) {
                voiceManager.startPlay(audioFile.getAbsolutePath());
            }
            if (audioPath != null) {
                // Paused is checked first and resumed, then playing is paused, and otherwise
                // playback restarts from the beginning.
                if (voiceManager.isPauseing()) {
                    voiceManager.continueOrPausePlay();
                    pivPlayRecoder.setBackgroundResource(R.drawable.ic_recodering);
                } else if (voiceManager.isPlaying()) {
                    voiceManager.pausePlay();
                } else {
                    voiceManager.startPlay(audioPath);
                }
            }

        } else if (i == R.id.iv_close_dialog) {
            // Stopping with false makes the result listener delete the file before the window
            // closes.
            stopRecord(false);
            dismiss();

        } else if (i == R.id.tv_cancel) {
            resetRecord();
        }
    }

    /**
     * Only the wave animation and the recorder start here; the elapsed-time counter waits for the
     * RECORDING state callback.
     */
    private void startRecord() {
        tvRecoderInfo.setVisibility(View.GONE);
        ivStartRecoder.setBackgroundResource(R.drawable.ic_recodering);
        pivPlayRecoder.setVisibility(View.GONE);
        lineWaveView.startRecord();
        RecordManager.getInstance().start();

    }

    private void stopRecord(boolean isSave) {
        // The flag must be set before stop() so the result callback sees this stop's choice.
        this.isSave = isSave;
        ivStartRecoder.setVisibility(View.INVISIBLE);
        llBottomMenu.setVisibility(View.VISIBLE);
        pivPlayRecoder.setVisibility(View.VISIBLE);
        ctu.stopCountDown();
        lineWaveView.stopRecord();
        RecordManager.getInstance().stop();
    }

    /**
     * Stops any playback and puts the view back in its pre-recording layout, with the timer text
     * at 00:00 and the record button visible again.
     */
    private void resetRecord() {
        voiceManager.stopRecordAndPlay();
        lineWaveView.setVisibility(View.VISIBLE);
        llBottomMenu.setVisibility(View.GONE);
        lineWaveView.setText("00:00");
        pivPlayRecoder.setCurrentPercent(0);
        ivStartRecoder.setBackgroundResource(R.drawable.ic_recoder_start);
        tvRecoderInfo.setVisibility(View.VISIBLE);
        ivStartRecoder.setVisibility(View.VISIBLE);
    }
}
