/* Stand-in for the ProgressManager library (not served here): with(builder) adds an OkHttp
 * interceptor; a request whose URL has listeners (addRequestListener) gets its body wrapped so the
 * bytes written are reported, at most every 150 ms and once at the end, on the main thread. A
 * failed request reports onError. The listeners of the last 32 URLs are kept. */
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * One shared instance keeps a listener list per URL string in insertion order, so adding to a
 * known URL does not save it from eviction when the 33rd URL arrives. The network interceptor
 * gathers every list whose key matches the request URL, either as written or as HttpUrl normalizes
 * it, and wraps only requests that have a body. An id of elapsed time plus the request's hash ties
 * the reports of one request together; failures post onError and are then rethrown. A body of
 * unknown length gets one final report, with 0 bytes, after it is flushed.
 */
public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private static final long REFRESH_MS = 150;
    private static final int MAX_URLS = 32;

    private final Map<String, List<ProgressListener>> requestListeners =
            new LinkedHashMap<String, List<ProgressListener>>() {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, List<ProgressListener>> eldest) {
                    return size() > MAX_URLS;
                }
            };
    private final Handler main = new Handler(Looper.getMainLooper());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            List<ProgressListener> listeners = listenersFor(request.url());
            if (listeners.isEmpty() || request.body() == null) {
                return chain.proceed(request);
            }
            long id = SystemClock.elapsedRealtime() + request.hashCode();
            try {
                return chain.proceed(request.newBuilder()
                        .method(request.method(), new ProgressRequestBody(request.body(), listeners, id))
                        .build());
            } catch (IOException | RuntimeException e) {
                for (ProgressListener l : listeners) {
                    main.post(() -> l.onError(id, e));
                }
                throw e;
            }
        });
    }

    public void addRequestListener(String url, ProgressListener listener) {
        synchronized (requestListeners) {
            List<ProgressListener> list = requestListeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                requestListeners.put(url, list);
            }
            list.add(listener);
        }
    }

    private List<ProgressListener> listenersFor(HttpUrl url) {
        String target = url.toString();
        List<ProgressListener> result = new ArrayList<>();
        synchronized (requestListeners) {
            for (Map.Entry<String, List<ProgressListener>> e : requestListeners.entrySet()) {
                HttpUrl parsed = HttpUrl.parse(e.getKey());
                if (e.getKey().equals(target) || (parsed != null && parsed.toString().equals(target))) {
                    result.addAll(e.getValue());
                }
            }
        }
        return result;
    }

    private final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final List<ProgressListener> listeners;
        private final long id;

        ProgressRequestBody(RequestBody delegate, List<ProgressListener> listeners, long id) {
            this.delegate = delegate;
            this.listeners = listeners;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long length = contentLength();
            long start = SystemClock.elapsedRealtime();
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    boolean finish = length > 0 && written >= length;
                    if (finish || now - lastReport >= REFRESH_MS) {
                        lastReport = now;
                        report(written, length, now - start, finish);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
            if (length <= 0) {
                report(-1, length, SystemClock.elapsedRealtime() - start, true);
            }
        }

        private void report(long written, long length, long used, boolean finish) {
            for (ProgressListener l : listeners) {
                ProgressInfo info = new ProgressInfo(id);
                info.update(written < 0 ? 0 : written, length, used, finish);
                main.post(() -> l.onProgress(info));
            }
        }
    }
}
