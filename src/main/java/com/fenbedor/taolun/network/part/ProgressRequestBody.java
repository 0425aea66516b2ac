/*
 * Passes another OkHttp request body's type, length and bytes through unchanged, counting bytes as
 * they are written and reporting the running total and the full length to an optional listener.
 */
package com.fenbedor.taolun.network.part;

import com.fenbedor.taolun.network.listener.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A request body that reports the bytes written so far to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // RequestBody.contentLength is -1 when the length is unknown, and that -1 reaches the
        // listener as the total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            // The counter lives in a new sink on each call, so every writeTo, a retry included,
            // starts again from 0.
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counting after super.write reports only bytes the sink accepted; a 10000-byte
                // body written as 8192 then 1808 bytes reports (8192, 10000) and then (10000,
                // 10000).
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        // The flush pushes bytes still held in the local buffer through the counting sink, so the
        // final chunk is both sent and reported.
        buffered.flush();
    }
}
