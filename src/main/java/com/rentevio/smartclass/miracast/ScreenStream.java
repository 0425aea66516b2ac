/*
 * Streams the device screen to remote peers as messages sent through an IRemoteControl. On Android
 * Q and later, when the static flag allows it, captured playback audio is streamed too. start
 * configures the shared ScreenRecorder singleton and registers this object as its listener. The
 * recorder then calls onStreamStarted, which sends a media-start message and keeps it,
 * onStreamData for each encoded frame, and onStreamStoped. Every message carries this instance's
 * session number and DataFlow. restoreClientMediaState re-sends the kept start message to one
 * device under mediaLock. While audio capture runs, the music stream volume is muted, and it is
 * raised back step by step afterwards.
 */
package com.rentevio.smartclass.miracast;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.rentevio.media.AudioRecorder;
import com.rentevio.media.ScreenRecorder;
import com.rentevio.net.msg.DataFlow;
import com.rentevio.smartclass.core.IRemoteControl;
import com.rentevio.smartclass.msg2.MsgMediaDataA;
import com.rentevio.smartclass.msg2.MsgMediaDataV;
import com.rentevio.smartclass.msg2.MsgMediaStart;
import com.rentevio.smartclass.msg2.MsgMediaStop;

import java.util.Arrays;

public final class ScreenStream implements ScreenRecorder.OnStreamListener {

    /**
     * This is static, so it applies to every instance. Audio capture starts only when it is true
     * and the API level is at least Q.
     */
    static boolean AllowAudioPlaybackCapture = false;

    private final IRemoteControl remoteControl;
    private final MiracastAnim miracastAnim;
    private final DataFlow dataFlow;
    private final String mediaTag;
    /**
     * Fixed at construction, and set on every start, data, audio and stop message so receivers can
     * group them into one stream.
     */
    private final long session = System.nanoTime();
    /**
     * Guards msgMediaStart, which recorder callbacks and restoreClientMediaState read and write.
     */
    private final Object mediaLock = new Object();
    /**
     * The last start message sent, or null once the stream has stopped; restoreClientMediaState
     * re-sends it.
     */
    private MsgMediaStart msgMediaStart;
    /**
     * The volume-restoring task, kept so a later mute can cancel it and setAudioUnmute can post
     * it.
     */
    private Runnable unmuteRunnable;
    private AudioRecorder.OnStreamListener audioStreamListener;
    /**
     * A reused send buffer that only ever grows (see onStreamData).
     */
    private byte[] frameBuffer;

    public ScreenStream(Context context, IRemoteControl remoteControl, DataFlow dataFlow) {
        this(context, remoteControl, dataFlow, null);
    }

    /**
     * mediaTag may be null, as the public constructor passes; it is copied into the start
     * message's tag.
     */
    ScreenStream(Context context, IRemoteControl remoteControl, DataFlow dataFlow, String mediaTag) {
        this.remoteControl = remoteControl;
        this.miracastAnim = new MiracastAnim(context);
        this.dataFlow = dataFlow;
        this.mediaTag = mediaTag;
    }

    public long getSession() {
        return session;
    }

    public void start(MediaProjection mp, ScreenRecorder.VideoSize vs, boolean keepAspectRatio) {
        start(mp, vs, -1, -1, keepAspectRatio);
    }

    public void start(MediaProjection mp, ScreenRecorder.VideoSize vs, int frameRate, int bitRate, boolean keepAspectRatio) {
        start(mp, MediaFormat.MIMETYPE_VIDEO_AVC, vs, frameRate, bitRate, keepAspectRatio);
    }

    public void start(MediaProjection mp, String codec, ScreenRecorder.VideoSize vs, int frameRate, int bitRate, boolean keepAspectRatio) {
        // The recorder is configured and started only when it is not already active for this
        // object. The audio block below runs either way.
        if (!ScreenRecorder.getInstance().isActivated(this)) {
            ScreenRecorder.getInstance().setCodec(codec);
            ScreenRecorder.getInstance().setVideoSize(vs);
            ScreenRecorder.getInstance().setKeepAspectRatio(keepAspectRatio);
            ScreenRecorder.getInstance().setDisplayOrientation(ScreenRecorder.Orientation.Sensor);
            // Non-positive values, such as the -1 passed by the shorter overloads, leave the
            // recorder's current frame rate or bit rate unchanged.
            if (0 < frameRate) ScreenRecorder.getInstance().setFrameRate(frameRate);
            if (0 < bitRate) ScreenRecorder.getInstance().setBitRate(bitRate);

            ScreenRecorder.getInstance().start(miracastAnim.getContext(), mp, this);
            miracastAnim.start();

            // Two seconds later, and only if this stream is still active, asks the encoder for a
            // sync frame.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (ScreenRecorder.getInstance().isActivated(this)) {
                    ScreenRecorder.getInstance().requestSyncFrame();
                }
            }, 2000);
        }

        // 开始屏幕声音采集
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AllowAudioPlaybackCapture) {
            // A non-null audioStreamListener is what makes onStreamStarted add audio info to the
            // start message.
            audioStreamListener = new AudioRecorder.OnStreamListener() {

                @Override
                public void onStreamStarted(AudioRecorder recorder, MediaFormat format) {
                    setAudioMute(miracastAnim.getContext());
                }

                @Override
                public void onStreamData(AudioRecorder recorder, byte[] data, int offset, int len, long numFrames, int status) {
                    // 实时告知服务器发送屏幕声音
                    MsgMediaDataA msg = new MsgMediaDataA();
                    msg.setDataFlow(dataFlow);
                    msg.session = session;
                    msg.setBuffer(data, offset, len);
                    remoteControl.sendMsgAsync(msg);
                }

                @Override
                public void onStreamStoped(AudioRecorder recorder) {
                    setAudioUnmute();
                }
            };
            // Audio capture uses the same MediaProjection as the screen.
            AudioRecorder.getInstance().useAudioPlaybackCapture(mp);
            AudioRecorder.getInstance().start(audioStreamListener);
        }
    }

    public void stop() {
        // Audio stops first. Clearing the listener means later start messages omit audio info.
        if (audioStreamListener != null) {
            AudioRecorder.getInstance().stop(audioStreamListener);
            audioStreamListener = null;
        }

        if (ScreenRecorder.getInstance().isActivated(this)) {
            ScreenRecorder.getInstance().stop(this, false);
            miracastAnim.stop();
        }
    }

    @Override
    public void onStreamStarted(ScreenRecorder recorder, MediaFormat format) {
        MsgMediaStart msg = new MsgMediaStart();
        msg.setDataFlow(dataFlow);
        msg.session = session;

        {
            MsgMediaStart.VideoInfo video = new MsgMediaStart.VideoInfo();
            video.width = recorder.getWidth();
            video.height = recorder.getHeight();
            // Always reported as 100, not the rate passed to start.
            video.frameRate = 100;
            // Any codec other than HEVC is reported as h264.
            video.codec = MediaFormat.MIMETYPE_VIDEO_HEVC.equals(recorder.getCodec()) ? "h265" : "h264";
            msg.video = video;
        }

        msg.name = remoteControl.getDisplayName();
        msg.tag = mediaTag;
        msg.dev = "screen";

        if (audioStreamListener != null) {
            AudioRecorder ar = AudioRecorder.getInstance();
            MsgMediaStart.AudioInfo audio = new MsgMediaStart.AudioInfo();
            audio.sampleRate = ar.getSampleRate();
            audio.channels = ar.getChannels();
            audio.codec = "aac_latm";
            msg.audio = audio;
        }

        // Sending and storing under the lock keeps restoreClientMediaState from re-sending a start
        // message while this one is still being sent.
        synchronized (mediaLock) {
            remoteControl.sendMsgAsync(msg);
            this.msgMediaStart = msg;
        }
    }

    @Override
    public void onStreamData(ScreenRecorder recorder, byte[] data, int offset, int len, long numFrames, int status) {
        // 回调时会释放被使用的bytes，这里对byte拷贝引用
        MsgMediaDataV msg = new MsgMediaDataV();
        msg.setDataFlow(dataFlow);
        msg.session = session;
        msg.keyFrame = ScreenRecorder.isKeyFrame(status);

        // 建立或重用缓冲
        final int minLen = len + 4096;
        if (frameBuffer == null || frameBuffer.length < minLen) {
            frameBuffer = new byte[minLen];
        }
        // Returns the total number of bytes written to frameBuffer, header included, which becomes
        // the length of the message data.
        int frameBufferLen = recorder.copyWithHeader(data, offset, len, status, frameBuffer);

        // 设置发送数据块
        msg.setBuffer(frameBuffer, 0, frameBufferLen);
        remoteControl.sendMsgAsync(msg);
    }

    @Override
    public void onStreamStoped(ScreenRecorder recorder) {
        MsgMediaStop msg = new MsgMediaStop();
        msg.setDataFlow(dataFlow);
        msg.session = session;
        synchronized (mediaLock) {
            remoteControl.sendMsgAsync(msg);
            // Once this is cleared, restoreClientMediaState sends nothing until the next start.
            this.msgMediaStart = null;
        }
    }

    /**
     * 客户端的音视频状态，可以为客户端恢复音视频状态
     *
     * @param clientDevId 与数据流类型比较的客户端标识
     * @param targetDevId 接收音视频的设备ID
     * @param groupId     接收音视频的群组ID
     */
    public final void restoreClientMediaState(String clientDevId, String targetDevId, String groupId) {
        final DataFlow.Policy policy = dataFlow.getPolicy();
        // A flow to the server has no client state to restore.
        if (policy == DataFlow.Policy.ToServer) return;

        final String[] dest = dataFlow.getDest();

        // 数据流向设备的情况
        if (policy == DataFlow.Policy.ToTarget) {
            // For a ToTarget flow, the restore goes ahead only if targetDevId is among the
            // destinations.
            if (dest == null || dest.length == 0 || !Arrays.asList(dest).contains(targetDevId)) {
                return;
            }
        }

        // 数据流向群组的情况
        final String[] types = dataFlow.getTypes();
        // For a ToGroup flow, groupId must be a listed destination. If types is non-empty,
        // clientDevId must also be listed in it. Any other policy reaches the send step without
        // checks.
        if (policy == DataFlow.Policy.ToGroup) {
            if (dest == null || dest.length == 0 || groupId == null || !Arrays.asList(dest).contains(groupId)) {
                return;
            }
            if (types != null && types.length > 0 && !Arrays.asList(types).contains(clientDevId)) {
                return;
            }
        }

        synchronized (mediaLock) {
            if (msgMediaStart != null) {
                // The kept message itself is retargeted to targetDevId, so from then on it no
                // longer carries the original DataFlow.
                final DataFlow newFlow = new DataFlow(remoteControl.getClientDeviceId(), DataFlow.Policy.ToTarget, new String[]{targetDevId}, null);
                msgMediaStart.setDataFlow(newFlow);
                remoteControl.sendMsgAsync(msgMediaStart);
                // 请求新的关键帧
                ScreenRecorder.getInstance().requestSyncFrame();
            }
        }
    }

    private void setAudioMute(Context context) {
        // Below API 23 nothing is muted, and unmuteRunnable stays null, so setAudioUnmute does
        // nothing.
        if (Build.VERSION.SDK_INT < 23) return;
        miracastAnim.postDelayed(() -> {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) return;

            // The volume before muting, captured as the level that unmuteRunnable restores.
            final int restoredVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Cancels any restore still pending from an earlier capture, so two restores never run
            // at once.
            if (unmuteRunnable != null) miracastAnim.removeCallbacks(unmuteRunnable);
            // Keeps the animation running until the volume is back.
            miracastAnim.setStoppable(false);

            unmuteRunnable = new Runnable() {

                @Override
                public void run() {
                    int newVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Raises the volume by one every 150 ms until it reaches restoredVolume. For
                    // example, with restoredVolume 7 and the volume now 0, it takes seven steps,
                    // about 1.05 s. When done, it lets the animation stop and stops it if this
                    // stream no longer records.
                    if (newVolume < restoredVolume) {
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume + 1, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        miracastAnim.postDelayed(this, 150);
                    } else {
                        miracastAnim.setStoppable(true);
                        if (!ScreenRecorder.getInstance().isActivated(ScreenStream.this)) {
                            miracastAnim.stop();
                        }
                    }
                }
            };
            // Muting happens only after the runnable has captured restoredVolume, so the restore
            // target is the level before muting.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, -100, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }, 0);
    }

    private void setAudioUnmute() {
        // 声音采集停止后，逐步恢复音量
        if (unmuteRunnable != null) {
            miracastAnim.removeCallbacks(unmuteRunnable);
            miracastAnim.postDelayed(unmuteRunnable, 250);
        }
    }
}
