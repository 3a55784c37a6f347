// Stands in for the Luban image compressor (top.zibin.luban, not served here): scales each image
// down and writes it as JPEG with Bitmap.compress on a worker thread; callbacks on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // The listener gets no null check here, unlike Luban, which skips callbacks when none
            // is set.
            main.post(() -> listener.onStart());
            new Thread(() -> {
                List<String> results = new ArrayList<>();
                try {
                    // One failing file ends the batch and skips the list callback, while Luban
                    // reports each failure and goes on.
                    for (String path : paths) {
                        final File file = compress(path);
                        results.add(file.getAbsolutePath());
                        main.post(() -> listener.onSuccess(file));
                    }
                    main.post(() -> listener.onSuccess(results));
                } catch (final IOException e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress(String path) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A fixed 1280 bound: 4000x3000 gives 4000/1280 = 3, whereas Luban computes its own
            // ratio-based size.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = targetDir != null ? new File(targetDir) : new File(
                    context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
