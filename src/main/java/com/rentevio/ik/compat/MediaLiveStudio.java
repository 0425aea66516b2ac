/*
 * Streams the device screen or camera to the remote side over the current connection, keeping at
 * most one of the two live, since starting either one stops the other first. Each source is driven
 * by callbacks that turn encoder output into live open, data and close messages sent
 * asynchronously. Screen casting runs through the nested ScreenStream, which can also capture
 * playback audio and mute local music while it does. Start and stop announce the change by
 * broadcast and listener on the UI thread, and force-stop messages, going offline and teardown all
 * stop both sources.
 */
package com.rentevio.ik.compat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;

import com.android.grafika.CameraRecord;
import com.rentevio.ik.msg.MsgAudioPlayData;
import com.rentevio.ik.msg.MsgAudioPlayStart;
import com.rentevio.ik.msg.MsgAudioPlayStop;
import com.rentevio.ik.msg.MsgForceStopAllMedia;
import com.rentevio.ik.msg.MsgLiveClose;
import com.rentevio.ik.msg.MsgLiveData;
import com.rentevio.ik.msg.MsgLiveOpen;
import com.rentevio.media.AudioRecorder;
import com.rentevio.media.HVEncoder;
import com.rentevio.media.ScreenRecorder;
import com.rentevio.net.msg.Msg;
import com.rentevio.smartclass.miracast.MiracastAnim;

final class MediaLiveStudio extends EventHandler implements IMediaLive
{
    private static final String TAG = "媒体直播";
    private final static String KEY_SUPPORT_1080P = "encoder_support_1080p";
    private ScreenStream screenStream;
    private OnMiracastStateListener miracastStateListener;

    private OnCameraLiveStateListener cameraLiveStateListener;
    private CameraRecord cameraRecord;
    private Surface surface;
    private SharedPreferences sp;

    /**
     * Returns false until the background probe in onSetup has stored its result, so a screen cast
     * started before the probe ends uses 720P.
     */
    private boolean isSupportFHD()
    {
        return sp != null && sp.getBoolean(KEY_SUPPORT_1080P, false);
    }

    @Override
    protected void onSetup(Context context)
    {
        super.onSetup(context);
        // The null check on sp makes the probe run at most once per instance, and the stored key
        // skips it entirely on later runs.
        if(sp == null)
        {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
            if(sp.contains(KEY_SUPPORT_1080P))
            {
                return;
            }
            // Probe once whether the hardware encoder can handle 1080P and remember the result
            new Thread()
            {
                @Override
                public void run()
                {
                    HVEncoder encoder = null;
                    boolean status = false;
                    try
                    {
                        // Bitrate here is 1920 * 1080 * 2 = 4,147,200 at 30 fps, and status
                        // becomes true only if configure, createInputSurface and start all
                        // succeed.
                        encoder = new HVEncoder("video/avc", 1920, 1080, 30/*fps*/, 1920 * 1080 * 2, null);
                        encoder.configure();
                        encoder.createInputSurface();
                        encoder.start();
                        status = true;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if(encoder != null)
                        {
                            encoder.stop();
                        }
                        // Written in finally so a failed probe is saved as false as well, and the
                        // probe is not repeated on later setups.
                        sp.edit().putBoolean(KEY_SUPPORT_1080P, status).apply();
                    }
                }
            }.start();
        }
    }

    @Override
    public boolean onHandleMessage(Context context, IConnection conn, final Msg msg)
    {
        if(msg instanceof MsgForceStopAllMedia)
        {
            // Both stops run on the UI thread so their broadcasts and listener calls are posted
            // from there.
            runOnUiThread(() -> {
                stopMiracast();
                stopCameraLive();
            });
        }
        return false;
    }

    @Override
    public void offline(Context context, IConnection conn)
    {
        super.offline(context, conn);
        stopCameraLive();
        stopMiracast();
    }

    @Override
    protected void onTeardown()
    {
        stopCameraLive();
        stopMiracast();
        super.onTeardown();
    }

    @Override
    public void setMiracastStateListener(OnMiracastStateListener listener)
    {
        miracastStateListener = listener;
    }

    @Override
    public boolean isMiracastActivated()
    {
        return screenStream != null;
    }

    @Override
    public void startMiracast()
    {
        IConnectionExt connection = getConnection();
        if(connection != null)
        {
            // The projection arrives asynchronously and is handed to the overload below, which
            // does the real start.
            connection.requestMediaProjection((conn, mp) -> startMiracast(mp));
        }
    }

    @Override
    public void startMiracast(MediaProjection mediaProjection)
    {
        // Camera live and screen casting are exclusive, so any camera stream is stopped before
        // casting begins.
        stopCameraLive();
        Context context = getContext();
        IConnectionExt connection = getConnection();
        // A second call while screenStream is set does nothing, which keeps a single ScreenStream
        // per session.
        if(context != null && connection != null && screenStream == null)
        {
            ScreenRecorder.VideoSize videoSize;
            if(isSupportFHD())
            {
                videoSize = ScreenRecorder.VideoSize.Standard_1080P;
                Log.i(TAG, "投屏（1080P）");
            }
            else
            {
                videoSize = ScreenRecorder.VideoSize.Standard_720P;
                Log.i(TAG, "投屏（720P）");
            }
            screenStream = new ScreenStream(context, connection);
            screenStream.start(mediaProjection, videoSize);
            runOnUiThread(() -> {
                context.sendBroadcast(new Intent("com.rentevio.ik.compat.Action.MiracastOpened"));
                if(miracastStateListener != null)
                {
                    miracastStateListener.onMiracastStarted();
                }
            });
        }
    }

    @Override
    public void stopMiracast()
    {
        if(screenStream != null)
        {
            screenStream.stop();
            screenStream = null;
            runOnUiThread(() -> {
                Context context = getContext();
                if(context != null)
                {
                    context.sendBroadcast(new Intent("com.rentevio.ik.compat.Action.MiracastClosed"));
                }
                if(miracastStateListener != null)
                {
                    miracastStateListener.onMiracastStoped();
                }
            });
        }
    }

    @Override
    public void setCameraLiveStateListener(OnCameraLiveStateListener listener)
    {
        cameraLiveStateListener = listener;
    }

    @Override
    public boolean isCameraLiveActivated()
    {
        return cameraRecord != null;
    }

    @Override
    public Camera startCameraLive(SurfaceTexture surfaceTexture, int w, int h)
    {
        stopMiracast();
        Context context = getContext();
        IConnectionExt connection = getConnection();
        // Stays null and is returned as such when context or connection is missing or a camera
        // stream is already running.
        Camera camera = null;
        if(context != null && connection != null && cameraRecord == null)
        {
            // This surface wraps the caller's texture and is released in stopCameraLive.
            surface = new Surface(surfaceTexture);
            cameraRecord = new CameraRecord(context, surface, w, h, CameraRecord.Quality.HD, new CameraRecord.OnStreamListener()
            {
                private byte[] frameBuffer;

                @Override
                public void onStreamStarted(CameraRecord record, MediaFormat format)
                {
                    MsgLiveOpen open = new MsgLiveOpen();
                    open.width = format.getInteger(MediaFormat.KEY_WIDTH);
                    open.height = format.getInteger(MediaFormat.KEY_HEIGHT);
                    open.frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    open.pixelFormat = 1;
                    connection.sendMsgAsync(open);
                }

                @Override
                public void onStreamData(CameraRecord record, byte[] buffer, int offset, int count, long presentationTimeUs, int flags)
                {
                    MsgLiveData data = new MsgLiveData();
                    data.keyFrame = CameraRecord.isKeyFrame(flags);
                    // Leaves 4 KB of room for the header that copyWithHeader adds, e.g. a
                    // 10,000-byte frame needs 14,096 bytes; the buffer only grows and is reused
                    // for smaller frames.
                    final int length = count + 4 * 1024;
                    if(frameBuffer == null || frameBuffer.length < length)
                    {
                        frameBuffer = new byte[length];
                    }
                    // count is replaced by the length copyWithHeader returns, header included, and
                    // that length is what gets sent.
                    count = record.copyWithHeader(buffer, offset, count, flags, frameBuffer);
                    data.setBuffer(frameBuffer, 0, count);
                    connection.sendMsgAsync(data);
                }

                @Override
                public void onStreamStoped(CameraRecord record)
                {
                    connection.sendMsgAsync(new MsgLiveClose());
                }
            });
            cameraRecord.start();
            camera = cameraRecord.getCamera();
            runOnUiThread(() -> {
                context.sendBroadcast(new Intent("com.rentevio.ik.compat.Action.CameraLiveOpened"));
                if(cameraLiveStateListener != null)
                {
                    cameraLiveStateListener.onCameraLiveStarted();
                }
            });
        }
        return camera;
    }

    @Override
    public void stopCameraLive()
    {
        if(cameraRecord != null)
        {
            cameraRecord.stop();
            cameraRecord = null;
            runOnUiThread(() -> {
                Context context = getContext();
                if(context != null)
                {
                    context.sendBroadcast(new Intent("com.rentevio.ik.compat.Action.CameraLiveClosed"));
                }
                if(cameraLiveStateListener != null)
                {
                    cameraLiveStateListener.onCameraLiveStoped();
                }
            });
        }
        // The surface is released even when no camera stream was running, so a surface left from
        // an earlier start is not kept.
        if(surface != null)
        {
            surface.release();
            surface = null;
        }
    }

    /**
     * Adapts the shared ScreenRecorder and AudioRecorder singletons to one connection, using this
     * object as the listener key that identifies its own recording.
     */
    private static final class ScreenStream implements ScreenRecorder.OnStreamListener
    {
        private final IConnectionExt connection;
        private final MiracastAnim miracastAnim;
        private AudioRecorder.OnStreamListener audioStreamListener;

        private byte[] streamBuffer;
        private Runnable unmuteRunnable;

        ScreenStream(Context context, IConnectionExt connection)
        {
            this.connection = connection;
            miracastAnim = new MiracastAnim(context);
        }

        public void start(MediaProjection mediaProjection, ScreenRecorder.VideoSize size)
        {
            // Skips a second recorder start when this stream is already the active one, but the
            // audio setup below still runs.
            if(!ScreenRecorder.getInstance().isActivated(this))
            {
                ScreenRecorder.getInstance().setDisplayOrientation(ScreenRecorder.Orientation.Sensor);
                ScreenRecorder.getInstance().setVideoSize(size);
                ScreenRecorder.getInstance().start(miracastAnim.getContext(), mediaProjection, this);
                miracastAnim.start();
            }
            // Audio capture needs Android Q or later and the YK.AllowAudioPlaybackCapture flag;
            // without both only video is streamed.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && YK.AllowAudioPlaybackCapture)
            {
                audioStreamListener = new AudioRecorder.OnStreamListener()
                {
                    private byte[] streamBuffer;

                    @Override
                    public void onStreamStarted(AudioRecorder audioRecorder, MediaFormat format)
                    {
                        connection.sendMsgAsync(new MsgAudioPlayStart(audioRecorder.getSampleRate(), audioRecorder.getChannels()));
                        // Local music is muted once audio capture starts, so the sound plays on
                        // the remote side rather than on the device.
                        setAudioMute(miracastAnim.getContext());
                    }

                    @Override
                    public void onStreamData(AudioRecorder audioRecorder, byte[] buffer, int offset, int length, long presentationTimeUs, int flags)
                    {
                        // Adds 7 bytes of room for the header from copyWithHeader, e.g. 1,024
                        // bytes of audio need a 1,031-byte buffer, grown only when too small.
                        final int streamLength = length + 7;
                        if(streamBuffer == null || streamBuffer.length < streamLength)
                        {
                            streamBuffer = new byte[streamLength];
                        }
                        Msg msg = new MsgAudioPlayData();
                        length = audioRecorder.copyWithHeader(buffer, offset, length, streamBuffer);
                        msg.setBuffer(streamBuffer, 0, length);
                        connection.sendMsgAsync(msg);
                    }

                    @Override
                    public void onStreamStoped(AudioRecorder audioRecorder)
                    {
                        connection.sendMsgAsync(new MsgAudioPlayStop());
                        // Starts the gradual volume restore prepared by setAudioMute.
                        setAudioUnmute();
                    }
                };
                AudioRecorder.getInstance().useAudioPlaybackCapture(mediaProjection);
                AudioRecorder.getInstance().start(audioStreamListener);
            }
        }

        public void stop()
        {
            // Audio is stopped before the screen recorder, and the listener is cleared so a
            // repeated stop does nothing more.
            if(audioStreamListener != null)
            {
                AudioRecorder.getInstance().stop(audioStreamListener);
                audioStreamListener = null;
            }
            if(ScreenRecorder.getInstance().isActivated(this))
            {
                ScreenRecorder.getInstance().stop(this, false);
                miracastAnim.stop();
            }
        }

        @Override
        public void onStreamStarted(ScreenRecorder screenRecorder, MediaFormat format)
        {
            MsgLiveOpen open = new MsgLiveOpen();
            open.width = screenRecorder.getWidth();
            open.height = screenRecorder.getHeight();
            open.bitrate = screenRecorder.getBitrate();
            // The frame rate is sent as a fixed 120 instead of a value read from the recorder, and
            // the codec config from getSPSPPS goes along in the open message.
            open.frameRate = 120;
            open.pixelFormat = 1;
            open.setData(screenRecorder.getSPSPPS());
            connection.sendMsgAsync(open);
        }

        @Override
        public void onStreamData(ScreenRecorder screenRecorder, byte[] buffer, int offset, int count, long presentationTimeUs, int flags)
        {
            // Same 4 KB headroom and reuse rule as the camera path, but this buffer belongs to the
            // ScreenStream instance.
            MsgLiveData data = new MsgLiveData(null, ScreenRecorder.isKeyFrame(flags));
            final int length = count + 4 * 1024;
            if(streamBuffer == null || streamBuffer.length < length)
            {
                streamBuffer = new byte[length];
            }
            count = screenRecorder.copyWithHeader(buffer, offset, count, flags, streamBuffer);
            data.setBuffer(streamBuffer, 0, count);
            connection.sendMsgAsync(data);
        }

        @Override
        public void onStreamStoped(ScreenRecorder screenRecorder)
        {
            connection.sendMsgAsync(new MsgLiveClose());
        }

        // Mutes local music playback while audio is captured; the prepared runnable restores it step by step
        private void setAudioMute(Context context)
        {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                return;
            }
            // Posted through miracastAnim so muting and the later restore steps run in the queue
            // that removeCallbacks can cancel.
            miracastAnim.postDelayed(() -> {
                AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                if(audioManager != null)
                {
                    // Saves the music volume from before muting; the restore steps raise the
                    // volume back up to this value.
                    final int music_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if(unmuteRunnable != null)
                    {
                        // Cancels any restore still pending from an earlier capture so that two
                        // restores never run at the same time.
                        miracastAnim.removeCallbacks(unmuteRunnable);
                    }
                    // Holds the animation from stopping until the volume is back, then the restore
                    // step re-enables stopping and stops it if screen recording has ended.
                    miracastAnim.setStoppable(false);
                    unmuteRunnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // Raises one step per 150 ms, e.g. if music_volume was 8 and the
                            // stream reads 0, eight steps follow the 250 ms delay and the check at
                            // about 1,450 ms finds the volume restored.
                            if(volume < music_volume)
                            {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                miracastAnim.postDelayed(this, 150/*ms*/);
                            }
                            else
                            {
                                miracastAnim.setStoppable(true);
                                if(!ScreenRecorder.getInstance().isActivated(ScreenStream.this))
                                {
                                    miracastAnim.stop();
                                }
                            }
                        }
                    };
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, -100, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
            }, 0/*ms*/);
        }

        private void setAudioUnmute()
        {
            // Does nothing if audio was never muted; removing before reposting leaves one restore
            // pending, starting after 250 ms.
            if(unmuteRunnable != null)
            {
                miracastAnim.removeCallbacks(unmuteRunnable);
                miracastAnim.postDelayed(unmuteRunnable, 250/*ms*/);
            }
        }
    }
}
