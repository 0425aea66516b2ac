/*
 * Stand-in for cn.renrador.record.module.RecordAdaptor, the JNI wrapper of the native recorder
 * libRecordImageUtil.so (FFmpeg 3: avcodec-57, avformat-57, swscale-4, ...), which encodes BGR24
 * frames and 16-bit PCM into an MP4. Neither the .so nor FFmpeg can be had here, so this plain
 * Java version keeps the same calls and timing but writes no MP4: the file at the given path
 * holds the uncompressed stream instead, little-endian:
 *   header  "RNRV", int fps, int width, int height, int outWidth, int outHeight,
 *           int audio rate 44100, short channels 1, short bits 16
 *   then chunks  byte 'V', int length, BGR24 bytes   (length 0: repeat the previous frame)
 *                byte 'A', int length, PCM bytes
 * With setIsContinue(1) before start, chunks are appended to an existing file of this form.
 */
package cn.renrador.record.module;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordAdaptor {

    private static final int AUDIO_RATE_HZ = 44100;
    private static final int AUDIO_BYTES_PER_SAMPLE = 2;

    private int mFps = 15;
    private int mWidth, mHeight, mOutWidth, mOutHeight;
    private boolean mIsContinue;
    private OutputStream mOut;
    private long mFrameCount;
    private long mAudioBytes;

    public void setVideoFormat(int fps, int width, int height, int outWidth, int outHeight) {
        mFps = fps > 0 ? fps : 15;
        mWidth = width;
        mHeight = height;
        mOutWidth = outWidth;
        mOutHeight = outHeight;
    }

    /** 1: the next start appends to the file it is given. */
    public void setIsContinue(int isContinue) {
        mIsContinue = isContinue == 1;
    }

    /** Opens the output; 0 on success, -3 when the file cannot be written. */
    public synchronized int start(String path) {
        end();
        mFrameCount = 0;
        mAudioBytes = 0;
        File file = new File(path);
        boolean append = mIsContinue && file.length() > 0;
        mIsContinue = false;
        try {
            mOut = new BufferedOutputStream(new FileOutputStream(file, append));
            if (!append) {
                ByteBuffer header = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
                header.put(new byte[]{'R', 'N', 'R', 'V'});
                header.putInt(mFps).putInt(mWidth).putInt(mHeight).putInt(mOutWidth).putInt(mOutHeight);
                header.putInt(AUDIO_RATE_HZ).putShort((short) 1).putShort((short) 16);
                mOut.write(header.array());
            }
            return 0;
        } catch (IOException e) {
            mOut = null;
            return -3;
        }
    }

    public synchronized void end() {
        if (mOut != null) {
            try {
                mOut.close();
            } catch (IOException ignored) {
            }
            mOut = null;
        }
    }

    /**
     * Video time written so far minus audio time written so far, in seconds: not positive means
     * the video is behind and the next frame is due.
     */
    public synchronized float getTimeDifference() {
        float videoSeconds = mFrameCount / (float) mFps;
        float audioSeconds = mAudioBytes / (float) (AUDIO_RATE_HZ * AUDIO_BYTES_PER_SAMPLE);
        return videoSeconds - audioSeconds;
    }

    /** Adds one frame; null repeats the previous one. */
    public synchronized void appendBGR24(byte[] bgr24) {
        writeChunk('V', bgr24);
        mFrameCount++;
    }

    public synchronized void appendAudio(byte[] pcm) {
        writeChunk('A', pcm);
        if (pcm != null) {
            mAudioBytes += pcm.length;
        }
    }

    private void writeChunk(char type, byte[] data) {
        if (mOut == null) {
            return;
        }
        int length = data == null ? 0 : data.length;
        try {
            mOut.write(type);
            mOut.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(length).array());
            if (length > 0) {
                mOut.write(data);
            }
        } catch (IOException e) {
            end();
        }
    }
}
