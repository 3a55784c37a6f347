/*
 * Hooks download progress into Glide by replacing its URL loader with an OkHttp loader whose
 * network interceptor wraps each response body. As the body is read, each chunk reports bytes read
 * and total length to a shared registry. The registry finds a callback by the URL without its
 * query string and turns the counts into start, percent and finish calls. registerLoader must run
 * on the Glide instance first; callbacks are added with addListener and dropped with
 * removeListener.
 */
package com.galvirex.imagegallery.library.util.download;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class GlideProgress {
    private static Interceptor createInterceptor(final ProgressListener listener) {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Response.Builder builder = response.newBuilder();
                // The body is swapped after the call proceeds, so bytes are counted as Glide
                // consumes the stream, not when headers arrive.
                builder.body(new ProgressResponseBody(request.url(), response.body(), listener));
                return builder.build();
            }
        };
    }

    /**
     * 注册自定义下载器
     */
    public static void registerLoader(Glide glide, OkHttpClient client) {
        // The new client starts from the given client's settings when one is passed, and otherwise
        // from OkHttp defaults.
        OkHttpClient.Builder builder = client != null ? client.newBuilder() : new OkHttpClient.Builder();
        // Only this one registry instance receives updates, but its maps are static, so the static
        // add and remove methods act on the same state.
        builder.addNetworkInterceptor(createInterceptor(new ProgressRegistry()));
        glide.getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(builder.build()));
    }

    public static void removeListener(String url) {
        ProgressRegistry.remove(url);
    }

    public static void addListener(String url, DownloadCallback downloadListener) {
        ProgressRegistry.put(url, downloadListener);
    }


    private interface ProgressListener {
        void update(HttpUrl url, long bytesRead, long contentLength);
    }


    private static class ProgressResponseBody extends ResponseBody {
        private final HttpUrl url;
        private final ProgressListener listener;
        private final ResponseBody body;
        private okio.BufferedSource bufferedSource;

        ProgressResponseBody(HttpUrl url, ResponseBody body, ProgressListener progressListener) {
            this.url = url;
            this.body = body;
            this.listener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public okio.BufferedSource source() {
            if (bufferedSource == null)
                bufferedSource = Okio.buffer(wrapSource(body.source()));
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                private long totalRead = 0;

                @Override
                public long read(okio.Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long fullLength = body.contentLength();
                    // At end of stream (-1) the total jumps to the full length. For a 2048-byte
                    // body read as 1024, 1024 and then -1, it reports 1024 and then 2048; the last
                    // report finds the callback already removed.
                    totalRead = bytesRead == -1 ? fullLength : totalRead + bytesRead;
                    listener.update(url, totalRead, fullLength);
                    return bytesRead;
                }
            };
        }

    }

    private static class ProgressRegistry implements ProgressListener {
        private static final Map<String, DownloadCallback> listeners = new HashMap<>();
        private static final Map<String, Integer> lastPercent = new HashMap<>();

        static void remove(String url) {
            listeners.remove(normalizeUrl(url));
            lastPercent.remove(normalizeUrl(url));
        }

        static void put(String url, DownloadCallback downloadListener) {
            listeners.put(normalizeUrl(url), downloadListener);
        }

        private static String normalizeUrl(String url) {
            // Drops everything from the first '?', so 'a.jpg?w=100' becomes 'a.jpg' and URLs that
            // differ only in query share one callback.
            return url.split("\\?")[0];
        }

        @Override
        public void update(HttpUrl url, long totalRead, long totalLength) {
            //不断回调，更新进度
            String realkey = normalizeUrl(url.toString());
            final DownloadCallback callback = listeners.get(realkey);
            if (callback == null) {
                return;
            }
            Integer progress = lastPercent.get(realkey);
            // No stored percent means this is the URL's first update, so onDownloadStart fires
            // before any progress.
            if (progress == null)
                callback.onDownloadStart();
            // Reaching the full length ends tracking: onFinish fires and both entries are removed.
            // An unknown length of -1 meets this test on the first read.
            if (totalLength <= totalRead) {
                callback.onFinish();
                remove(realkey);
                return;
            }
            // The percent is truncated, so 700 of 2048 bytes gives 34.18, which becomes 34;
            // onProgress fires only when that integer changes.
            final int currPercent = (int) ((float) totalRead / totalLength * 100);
            if (progress == null || currPercent != progress) {
                lastPercent.put(realkey, currPercent);
                callback.onProgress(currPercent);
            }
        }
    }

    public interface DownloadCallback {
        void onDownloadStart();

        void onProgress(int progress);

        void onFinish();
    }

}
