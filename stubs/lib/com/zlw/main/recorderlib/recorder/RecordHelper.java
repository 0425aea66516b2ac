/* Stand-in for the ZlwAudioRecorder library (not served here): records into a WAV file of the
 * configured rate, channels and bits. It reads the microphone with AudioRecord when that can be
 * opened (RECORD_AUDIO granted, a device present); otherwise it writes silence for as long as the
 * recording runs, so the file is always a real WAV of the right length. */
package com.zlw.main.recorderlib.recorder;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * start runs only from IDLE or FINISH, names the file by the current second with a .wav ending
 * whatever the format, sets RECORDING and hands the work to a new thread; stop only moves
 * RECORDING or PAUSE to STOP, which that thread notices on its next loop. The thread writes 44
 * placeholder bytes, then paces its data to the wall clock until the state leaves RECORDING, and
 * then writes the real header over those bytes. At 16000 Hz mono 16-bit that is 32000 bytes a
 * second, read 3200 at a time. Success posts FINISH and the file to the main thread; an
 * IOException posts IDLE and onError instead.
 */
public class RecordHelper {
    private static final String TAG = "RecordHelper";
    private static final RecordHelper INSTANCE = new RecordHelper();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start(RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            Log.w(TAG, "start while " + state);
            return;
        }
        String dir = config.getRecordDir();
        File folder = new File(dir == null ? "." : dir);
        folder.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".wav";
        File file = new File(folder, name);
        setState(RecordState.RECORDING);
        new Thread(() -> record(config, file), "RecordHelper").start();
    }

    public void stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            setState(RecordState.STOP);
        }
    }

    private void record(RecordConfig config, File file) {
        int channels = config.getChannelCount();
        int bits = config.getBitsPerSample();
        int rate = config.getSampleRate();
        int bytesPerSecond = rate * channels * bits / 8;
        AudioRecord audio = openMic(config);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            long dataLength = 0;
            byte[] buffer = new byte[Math.max(bytesPerSecond / 10, 2)];
            long begin = System.nanoTime();
            while (state == RecordState.RECORDING) {
                long due = (System.nanoTime() - begin) / 1_000_000L * bytesPerSecond / 1000;
                due -= due % (channels * bits / 8);
                if (dataLength > due) {
                    // Ahead of real time (a microphone that does not block): wait.
                    pause(Math.max(1, (dataLength - due) * 1000 / bytesPerSecond));
                    continue;
                }
                int n = audio != null ? audio.read(buffer, 0, buffer.length) : -1;
                if (n <= 0) {
                    // No microphone data: silence up to the time recorded so far.
                    n = (int) Math.min(buffer.length, due - dataLength);
                    if (n <= 0) {
                        pause(20);
                        continue;
                    }
                    Arrays.fill(buffer, 0, n, (byte) (bits == 8 ? 0x80 : 0));
                }
                out.write(buffer, 0, n);
                dataLength += n;
            }
            out.seek(0);
            out.write(wavHeader(dataLength, rate, channels, bits));
        } catch (IOException e) {
            Log.w(TAG, "recording failed", e);
            main.post(() -> {
                state = RecordState.IDLE;
                if (stateListener != null) {
                    stateListener.onError("录音失败：" + e.getMessage());
                }
            });
            return;
        } finally {
            if (audio != null) {
                try {
                    audio.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                audio.release();
            }
        }
        main.post(() -> {
            setState(RecordState.FINISH);
            if (resultListener != null) {
                resultListener.onResult(file);
            }
        });
    }

    /** Real time, also under a simulated clock. */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static AudioRecord openMic(RecordConfig config) {
        try {
            int min = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(),
                    config.getEncodingConfig());
            if (min <= 0) {
                return null;
            }
            AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig(), min * 2);
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) {
                audio.release();
                return null;
            }
            audio.startRecording();
            return audio;
        } catch (RuntimeException e) {
            Log.i(TAG, "no microphone, recording silence: " + e);
            return null;
        }
    }

    private static byte[] wavHeader(long dataLength, int rate, int channels, int bits) {
        int byteRate = rate * channels * bits / 8;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(byteRate).putShort((short) (channels * bits / 8)).putShort((short) bits);
        b.put("data".getBytes()).putInt((int) dataLength);
        return b.array();
    }

    private void setState(RecordState newState) {
        state = newState;
        Runnable tell = () -> {
            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tell.run();
        } else {
            main.post(tell);
        }
    }
}
