/*
 * Downloads one image through Glide into Glide's own file cache, then copies it into a target
 * directory under a name derived from the URL, reporting each stage to a DownloadListener.
 * Progress arrives from GlideProgress through the anonymous FileTarget. Success reports the copied
 * path, or the existing path when that name is already present. The listener may be null, and
 * every call to it is guarded.
 */
package com.galvirex.imagegallery.library.util.download;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.galvirex.imagegallery.library.util.FileNameUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageDownloader {
    private File cacheDir;
    private DownloadListener listener;
    private Context context;

    public ImageDownloader(Context context, File targetDir, DownloadListener listener) {
        this.context = context;
        // A null targetDir falls back to the app's external cache directory, the same place
        // DownloadUtils.isCached checks.
        this.cacheDir = targetDir != null ? targetDir : context.getExternalCacheDir();
        this.listener = listener;
    }

    protected void download(final String url) {
        final File cacheFile = new File(cacheDir + FileNameUtils.getFileName(url));
        try {
            FileTarget fileTarget = new FileTarget(url) {
                @Override
                public void onDownloadStart() {
                    if (listener != null)
                        listener.onStart();
                }

                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    // super runs first so the URL's progress callback is unregistered before
                    // copying starts.
                    super.onResourceReady(resource, transition);
                    // An existing file is not overwritten; the listener gets that file's path
                    // directly.
                    if (!cacheFile.exists()) {
                        copyFile(resource.getAbsolutePath(), cacheFile.getAbsolutePath());
                    } else {
                        if (listener != null) {
                            listener.onSuccess(cacheFile.getAbsolutePath());
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (listener != null) {
                        // No exception reaches this callback, so the listener receives null here,
                        // unlike setup and copy failures.
                        listener.onError(null);
                    }
                }
            };

            Glide.with(ImageDownloader.this.context).downloadOnly().load(url).into(fileTarget);
        } catch (Exception e) {
            // Catches only failures thrown while building or starting the request; later load
            // failures arrive through onLoadFailed.
            if (listener != null)
                listener.onError(e);
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            File file = new File(oldPath);
            // A missing source is reported to the listener as an error carrying a message instead
            // of being thrown.
            if (!file.exists()) {
                if (listener != null)
                    listener.onError(new NullPointerException("没有找到源文件"));
                return;
            }
            InputStream inStream = new FileInputStream(oldPath);
            FileOutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteread;
            // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file takes writes
            // of 1024, 1024 and 452 bytes.
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
            if (listener != null)
                listener.onSuccess(newPath);
        } catch (Exception e) {
            if (listener != null)
                listener.onError(e);
            System.out.println("复制文件操作出错");
            e.printStackTrace();
        }
    }


}
