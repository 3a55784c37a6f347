/*
 * Checks that the photo editor turns a 300 by 200 PNG, with default CropOptions, into a square
 * image. The test writes the photo into the app's external pictures folder and starts the activity
 * from EditPhotoActivity.createIntent. It waits for CropImageView to receive a drawable, taps the
 * finish view, and decodes the file named by getResultPath from the result intent.
 */
package com.galvirex.imagegallery.library.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import app.res.ViewIds;

import com.android.library.BaseApplication;

import com.galvirex.imagegallery.library.util.CropOptions;
import com.galvirex.imagegallery.library.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EditPhotoActivityTest {

    @Test
    public void confirmReturnsTheSquareCropAsAFile() throws Exception {
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so access is opened first and the map is then read with a
        // null receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The source is wider than tall, so a square result can only come from cropping, not
            // from copying the original.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class,
                EditPhotoActivity.createIntent(photo.getPath(), new CropOptions())).setup().get();
        CropImageView cropView = editor.findViewById(ViewIds.cropImageView);
        // The image loads off the main thread. The loop sleeps and drains the main looper up to
        // 500 times, about five seconds, until the view has a drawable, so the crop has a bitmap
        // when finish is tapped.
        for (int i = 0; i < 500 && cropView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        editor.findViewById(ViewIds.finishTv).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(EditPhotoActivity.getResultPath(shadowOf(editor).getResultIntent()));
        assertEquals(cropped.getHeight(), cropped.getWidth());
    }
}
