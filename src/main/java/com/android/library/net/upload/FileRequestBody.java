/*
 * Streams a file as an octet-stream request body and reports progress to an optional listener
 * after each read. writeTo copies the file in reads of up to 2048 bytes. Any failure during the
 * copy is kept in writeError and rethrown, so OkHttp sees the write fail.
 */
package com.android.library.net.upload;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

/**
 * 上传文件RequestBody支持进度监听
 * 
 */
public class FileRequestBody extends RequestBody {

    /**
     * Refilled from the file size on every contentLength call, so it follows a file that changes
     * on disk.
     */
    private Long contentLength;
    private File file;
    private byte[] content;
    private final UploadProgressListener progressListener;
    private IOException writeError;

    public FileRequestBody(String filePath, UploadProgressListener listener) {
        file = new File(filePath);
        progressListener = listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper());
        }
    }

    private void writeBytes(BufferedSink sink) {
        try {
            sink.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void writeFile(BufferedSink sink) {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = contentLength();
            long remaining = total;

            long byteCount = 0;
            //循环写入
            while ((byteCount = source.read(sink.buffer(), 2048)) != -1) {
                remaining -= byteCount;
                sink.flush();
                if (progressListener != null) {
                    // For a 5000-byte file the listener sees remaining 2952, then 904, then 0 with
                    // done true. It runs on whichever thread calls writeTo.
                    progressListener.onProgress(contentLength(), remaining,
                            remaining == 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            writeError = e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            Util.closeQuietly(source);
        }
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        //返回文件的字节长度
        contentLength = file == null ? content.length : file.length();
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (content != null) {
            writeBytes(sink);
        } else {
            // Cleared first, so a failure from an earlier write does not fail this one.
            writeError = null;
            writeFile(sink);
            if (writeError != null) {
                throw writeError;
            }
        }
    }

    public interface UploadProgressListener {
        void onProgress(long totalBytes, long remainingBytes, boolean done);
    }
}
