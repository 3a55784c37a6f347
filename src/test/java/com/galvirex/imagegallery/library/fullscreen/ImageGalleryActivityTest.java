package com.galvirex.imagegallery.library.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.res.ViewIds;

import com.galvirex.imagegallery.library.entity.Photo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {

    /** Stands for a screen that opened the picker and waits for the photos on EventBus. */
    public static class AskingScreen {
        final List<String> paths = new ArrayList<>();

        @Subscribe
        public void onEvent(List<Photo> photos) {
            for (Photo photo : photos) {
                paths.add(new File(photo.getPath()).getParentFile().getName() + "/" + new File(photo.getPath()).getName().charAt(0));
            }
        }
    }

    private final AskingScreen screen = new AskingScreen();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    private ImageGalleryActivity openPicker(int maxInsert) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String[][] images = {{"DCIM/", "a.jpg", "3"}, {"DCIM/", "b.jpg", "2"}, {"Pictures/", "c.png", "1"}};
        for (String[] image : images) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, image[0]);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, image[1]);
            values.put(MediaStore.Images.Media.MIME_TYPE, image[1].endsWith("png") ? "image/png" : "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_ADDED, Long.parseLong(image[2]));
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        Intent intent = new Intent(app, ImageGalleryActivity.class).putExtra("maxInsert", maxInsert);
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(ViewIds.rv);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static void tap(ImageGalleryActivity activity, int position) {
        RecyclerView grid = activity.findViewById(ViewIds.rv);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void twoPickedPhotosReachTheScreenThatAsked() {
        EventBus.getDefault().register(screen);
        ImageGalleryActivity activity = openPicker(5);
        RecyclerView grid = activity.findViewById(ViewIds.rv);
        assertEquals(4, grid.getAdapter().getItemCount()); // the camera tile and the three images
        assertEquals("所有图片", ((TextView) activity.findViewById(ViewIds.titleTv)).getText().toString());

        tap(activity, 1);
        tap(activity, 3);
        Button finish = activity.findViewById(ViewIds.finishBtn);
        assertEquals("完成(2)", finish.getText().toString());
        finish.performClick();

        assertEquals("[DCIM/a, Pictures/c]", screen.paths.toString());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aPickPastTheMaximumIsRefused() {
        ImageGalleryActivity activity = openPicker(1);
        tap(activity, 1);
        tap(activity, 2);

        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1)", ((Button) activity.findViewById(ViewIds.finishBtn)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
