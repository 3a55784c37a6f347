/*
 * Shows an image in a CropImageView and, when the user confirms, delivers the cropped area in one
 * of two ways. When opened through createIntent with CropOptions, it applies the aspect ratio,
 * saves the crop to a JPEG in the external cache, and returns that file's path as the result,
 * which getResultPath reads back. When opened through start without options, it posts a
 * CropResultEvent on the default EventBus instead. In both cases the back icon closes the screen
 * without setting a result.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.imagegallery.lib.core.event.CropResultEvent;

import com.android.library.BaseApplication;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.util.file.FileUtils;
import com.galvirex.imagegallery.library.util.CropOptions;
import com.galvirex.imagegallery.library.util.DisplayUtils;
import com.galvirex.imagegallery.library.view.CropImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class EditPhotoActivity extends AppCompatActivity {

    private String path;
    private TextView finishText;
    private CropImageView cropView;

    public static Intent createIntent(String path, CropOptions cropOptions) {
        Intent intent = new Intent();
        // The intent is built from the application's package name and this class name rather than
        // from a Context; the caller launches it, normally for a result.
        intent.setClassName(BaseApplication.getInstance().getPackageName(), EditPhotoActivity.class.getName());
        intent.putExtra("PATH", path);
        intent.putExtra("CROP_OPTIONS", cropOptions);
        return intent;
    }

    /**
     * A null intent, as when the screen closes through back without a result, gives null; the key
     * matches the extra set on confirm.
     */
    public static String getResultPath(Intent data) {
        if (data == null)
            return null;
        return data.getStringExtra("RET_CACHE_FILE_PATH");
    }

    public static void start(Activity activity, String path) {
        Intent intent = new Intent();
        intent.setClass(activity, EditPhotoActivity.class);
        intent.putExtra("PATH", path);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_edit_photo);
        cropView = (CropImageView) findViewById(ViewIds.cropImageView);
        // Options are absent when the screen is opened through start, so the view keeps its
        // default crop mode.
        CropOptions cropOptions = getIntent().getParcelableExtra("CROP_OPTIONS");
        if (cropOptions != null) {
            cropView.setCropMode(cropOptions.aspectRatio);
            // Only RATIO_CUSTOM reads ratioX and ratioY; every other mode carries its own ratio.
            if (cropOptions.aspectRatio == CropImageView.AspectRatio.RATIO_CUSTOM) {
                cropView.setCustomRatio(cropOptions.ratioX, cropOptions.ratioY);
            }

        }

        finishText = (TextView) findViewById(ViewIds.finishTv);
        finishText.setText("确认");
        finishText.setVisibility(View.VISIBLE);

        // PATH must name a file covered by the app's FileProvider (authority: package name plus
        // ".fileprovider"), or getUriForFile below throws.
        path = getIntent().getStringExtra("PATH");

        //通过FileProvider获取图片的content uri
        Uri uri = FileProvider.getUriForFile(this,getPackageName() + ".fileprovider", new File(path));

        int cropViewWidth = DisplayUtils.getScreenWidth(this);
        ImageRequest request = ImageLoader.getInstance().load(uri);
        request.resize(cropViewWidth, 0);
        // The same empty drawable is shown while the image loads and if it fails.
        request.placeholder(DrawableIds.full_preview_image_empty);
        request.error(DrawableIds.full_preview_image_empty);
        request.into(cropView);

        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击确认按钮时保存或发送裁剪区域的图片
                if (cropOptions != null) {
                    //传入了裁剪参数时，保存为临时文件并返回其地址
                    File tempFile = new File(getExternalCacheDir(),"crop_cache.jpg");
                    // Every confirm overwrites the same crop_cache.jpg, so a caller must use or
                    // copy the file before the next crop.
                    FileUtils.saveBitmap(cropView.getCroppedBitmap(),tempFile);
                    Intent intent = new Intent();
                    intent.putExtra( "RET_CACHE_FILE_PATH", tempFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                }else{
                    //库自带裁剪
                    EventBus.getDefault().post(new CropResultEvent(cropView.getCroppedBitmap()));
                }
                // Runs on both branches, after setResult, so the result is already set when the
                // screen closes.
                finish();
            }
        });

        findViewById(ViewIds.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
