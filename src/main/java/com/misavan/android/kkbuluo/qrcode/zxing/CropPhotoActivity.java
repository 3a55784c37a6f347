/*
 * Shows a local image file in a crop view and returns the cropped area to the caller as a byte
 * array. Launcher starts it for a result with the file path in the "path" extra and request code
 * 100. onCreate turns that path into a FileProvider content URI and loads it into the crop view at
 * screen width. The finish button stores the cropped bitmap's bytes under "bitmap" and returns
 * RESULT_OK, while the back view just finishes.
 */
package com.misavan.android.kkbuluo.qrcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.util.common.BitmapUtils;
import com.galvirex.imagegallery.library.util.DisplayUtils;
import com.galvirex.imagegallery.library.view.CropImageView;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.HashMap;

public final class CropPhotoActivity extends AppCompatActivity {
    public static final Launcher launcher = new Launcher();

    /**
     * Reads the "path" extra on first access and then reuses it; mode NONE skips synchronization,
     * which fits here because the only reader is onCreate.
     */
    private final Lazy mPath = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<String>() {
        @Override
        public String invoke() {
            return getIntent().getStringExtra("path");
        }
    });
    
    private String getMPath() {
        return (String) mPath.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);

        File imageFile = new File(getMPath());

        // The authority is the package name plus ".fileprovider", so a provider with exactly that
        // authority must be declared for the file's location, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);

        int maxSize = DisplayUtils.getScreenWidth(this);
        ImageRequest request = ImageLoader.getInstance().load(uri);
        request.resize(maxSize, 0);
        request.placeholder(R.drawable.full_preview_image_empty);
        request.into((CropImageView) _$_findCachedViewById(ViewIds.cropImageView));

        ((TextView) _$_findCachedViewById(ViewIds.finishTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = getIntent();
                CropImageView cropImageView =
                        (CropImageView) CropPhotoActivity.this
                                ._$_findCachedViewById(ViewIds.cropImageView);
                // The extra goes onto this activity's own launch intent, so the returned intent
                // also still carries the original "path" extra.
                intent.putExtra(
                        "bitmap", BitmapUtils.toByteArray(cropImageView.getCroppedBitmap()));
                // -1 is Activity.RESULT_OK, the value ScannerActivity checks before reading
                // "bitmap".
                setResult(-1, getIntent());
                finish();
            }
        });

        ((TextView) _$_findCachedViewById(ViewIds.backIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
    }

    /**
     * Looks up each view id once and caches it; a null lookup is stored too, so that id keeps
     * being searched again on later calls.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    private HashMap viewCache;

    public static final class Launcher {
        public final void launch(Activity activity, String path) {
            Intent intent = new Intent(activity, CropPhotoActivity.class);
            intent.putExtra("path", path);
            // Callers receive the cropped bytes in their own onActivityResult with request code
            // 100.
            activity.startActivityForResult(intent, 100);
        }

        /**
         * The private constructor leaves the static launcher field as the only instance.
         */
        private Launcher() {
        }
    }
}
