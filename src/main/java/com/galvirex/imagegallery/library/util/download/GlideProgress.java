package com.galvirex.imagegallery.library.util.download;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import h.a0;
import h.c0;
import h.d0;
import h.t;
import h.u;
import h.v;
import h.x;

import i.h_2;
import i.l_2;
import i.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports download progress for Glide loads: each response body is wrapped so its reads report
 * byte counts, and callbacks are found by URL.
 */
public class GlideProgress {
    private static u createInterceptor(final ProgressListener listener) {
        return new u() {
            @Override
            public c0 a(u.a_2 chain) throws IOException {
                a0 request = chain.m();
                c0 response = chain.a(request);
                c0.a_2 builder = response.h();
                // Swaps in a body wrapper bound to this request's URL; everything else comes from
                // the original response's builder.
                builder.a(new ProgressResponseBody(request.h(), response.a(), listener));
                return builder.a();
            }
        };
    }

    /**
     * 注册自定义下载器
     */
    public static void registerLoader(Glide glide, x client) {
        // Extends the given client's builder when one is passed, otherwise starts a new one.
        x.b_2 builder = client != null ? client.r() : new x.b_2();
        // One ProgressRegistry instance serves every URL, since its maps are static.
        builder.b(createInterceptor(new ProgressRegistry()));
        // Replacing the GlideUrl loader sends Glide's network loads through this builder's result.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(builder.a()));
    }

    public static void removeListener(String url) {
        ProgressRegistry.remove(url);
    }

    /**
     * Keyed by the URL without its query; a second add for the same key replaces the first.
     */
    public static void addListener(String url, DownloadCallback downloadListener) {
        ProgressRegistry.put(url, downloadListener);
    }


    private interface ProgressListener {
        void update(t url, long bytesRead, long contentLength);
    }


    private static class ProgressResponseBody extends d0 {
        private final t url;
        private final ProgressListener listener;
        private final d0 body;
        private i.e_2 bufferedSource;

        ProgressResponseBody(t url, d0 body, ProgressListener progressListener) {
            this.url = url;
            this.body = body;
            this.listener = progressListener;
        }

        @Override
        public v c() {
            return body.c();
        }

        @Override
        public long b() {
            return body.b();
        }

        @Override
        public i.e_2 d() {
            // Wrapped lazily and cached, so repeated calls share one source and one running byte
            // count.
            if (bufferedSource == null)
                bufferedSource = l_2.a(wrapSource(body.d()));
            return bufferedSource;
        }

        private s wrapSource(s source) {
            return new h_2(source) {
                private long totalRead = 0;

                @Override
                public long a(i.c_2 sink, long byteCount) throws IOException {
                    long bytesRead = super.a(sink, byteCount);
                    long fullLength = body.b();
                    // At end of stream the count jumps to fullLength so the last update reports
                    // completion, e.g. 1000 of 1000.
                    totalRead = bytesRead == -1 ? fullLength : totalRead + bytesRead;
                    listener.update(url, totalRead, fullLength);
                    return bytesRead;
                }
            };
        }

    }

    private static class ProgressRegistry implements ProgressListener {
        /**
         * Keyed by URL up to the first '?', so "img.jpg?t=1" and "img.jpg?t=2" share one entry.
         */
        private static final Map<String, DownloadCallback> listeners = new HashMap<>();
        /**
         * No entry means no percent reported yet for that URL, which triggers onDownloadStart.
         */
        private static final Map<String, Integer> lastPercent = new HashMap<>();

        static void remove(String url) {
            listeners.remove(normalizeUrl(url));
            lastPercent.remove(normalizeUrl(url));
        }

        static void put(String url, DownloadCallback downloadListener) {
            listeners.put(normalizeUrl(url), downloadListener);
        }

        private static String normalizeUrl(String url) {
            // Drops everything from the first '?'; a URL without one is returned whole.
            return url.split("\\?")[0];
        }

        @Override
        public void update(t url, long totalRead, long totalLength) {
            //不断回调，更新进度
            String realkey = normalizeUrl(url.toString());
            final DownloadCallback callback = listeners.get(realkey);
            if (callback == null) {
                return;
            }
            Integer progress = lastPercent.get(realkey);
            // Fires before the first stored percent, even when that first update already completes
            // the download.
            if (progress == null)
                callback.onDownloadStart();
            // Completion removes the callback, so later updates for this URL are ignored until
            // addListener runs again.
            if (totalLength <= totalRead) {
                callback.onFinish();
                remove(realkey);
                return;
            }
            // Float division then truncation, e.g. 250 of 1000 bytes gives 25.
            final int currPercent = (int) ((float) totalRead / totalLength * 100);
            // Only a changed whole percent is reported, so many small reads give at most one call
            // per percent.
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
