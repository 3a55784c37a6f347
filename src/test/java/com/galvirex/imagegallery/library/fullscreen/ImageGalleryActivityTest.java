/*
 * Exercises the photo picker against three images inserted into MediaStore: two under DCIM and one
 * under Pictures. openPicker grants read permission, inserts the images and builds
 * ImageGalleryActivity. It then waits for the grid adapter to fill and lays the grid out at 1080
 * by 1920 so that tap finds view holders. Picks leave the picker in one of two ways: on EventBus,
 * where AskingScreen records them, or, when a crop is asked for, as the activity result. tearDown
 * destroys the controller that openPicker stores, so every test has to call openPicker.
 */
package com.galvirex.imagegallery.library.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.res.ViewIds;

import com.android.library.BaseApplication;
import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.util.CropOptions;
import com.galvirex.imagegallery.library.util.GalleryOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {

    /** Stands for a screen that opened the picker and waits for the photos on EventBus. */
    public static class AskingScreen {
        final List<String> paths = new ArrayList<>();

        @Subscribe
        public void onEvent(List<Photo> photos) {
            for (Photo photo : photos) {
                // Each photo is recorded as its parent folder name, a slash and the first letter
                // of its file name. For example, a.jpg under DCIM becomes "DCIM/a", so assertions
                // depend neither on absolute paths nor on generated file names.
                paths.add(new File(photo.getPath()).getParentFile().getName() + "/" + new File(photo.getPath()).getName().charAt(0));
            }
        }
    }

    private final AskingScreen screen = new AskingScreen();
    /**
     * Set by openPicker and destroyed in tearDown, so a picker activity never outlives its test.
     */
    private ActivityController<ImageGalleryActivity> picker;

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
        picker.destroy();
    }

    private ImageGalleryActivity openPicker(int maxInsert) {
        // maxInsert caps how many photos may be picked; with 1, the second pick is refused.
        return openPicker(new Intent().putExtra("maxInsert", maxInsert));
    }

    private ImageGalleryActivity openPicker(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each pair is a relative folder and a display name; the MIME type below follows the
        // extension.
        String[][] images = {{"DCIM/", "a.jpg"}, {"DCIM/", "b.jpg"}, {"Pictures/", "c.png"}};
        for (String[] image : images) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, image[0]);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, image[1]);
            values.put(MediaStore.Images.Media.MIME_TYPE, image[1].endsWith("png") ? "image/png" : "image/jpeg");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        // setClass fills in the target on the caller's intent, keeping extras passed in such as
        // operation and GALLERY_OPTIONS.
        intent.setClass(app, ImageGalleryActivity.class);
        picker = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup();
        ImageGalleryActivity activity = picker.get();
        RecyclerView grid = activity.findViewById(ViewIds.rv);
        // The folders load off the main thread: wait for the three images to reach the grid.
        for (int i = 0; i < 500 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() < 2); i++) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at a fixed phone size binds view holders for the tiles, and
        // findViewHolderForAdapterPosition in tap needs one bound at the tapped position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure, so openPicker can sleep without declaring a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static void tap(ImageGalleryActivity activity, int position) {
        RecyclerView grid = activity.findViewById(ViewIds.rv);
        // Position 0 is the camera tile, and 1 to 3 are the images newest first (c, b, then a), so
        // tap(activity, 1) picks the last inserted image.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void twoPickedPhotosReachTheScreenThatAsked() {
        EventBus.getDefault().register(screen);
        ImageGalleryActivity activity = openPicker(5);
        RecyclerView grid = activity.findViewById(ViewIds.rv);
        assertEquals(4, grid.getAdapter().getItemCount()); // the camera tile and the three images
        // The title reads "All pictures" while no folder is chosen.
        assertEquals("所有图片", ((TextView) activity.findViewById(ViewIds.titleTv)).getText().toString());

        tap(activity, 1);
        tap(activity, 3);
        Button finish = activity.findViewById(ViewIds.finishBtn);
        // The finish button counts the picks: two taps give "完成(2)".
        assertEquals("完成(2)", finish.getText().toString());
        // Picks are posted in the order they were tapped, c then a, which gives the order asserted
        // below.
        finish.performClick();

        assertEquals("[Pictures/c, DCIM/a]", screen.paths.toString()); // newest first
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFolderChosenUnderTheTitleShowsOnlyItsPhotos() {
        ImageGalleryActivity activity = openPicker(5);
        tap(activity, 1);
        activity.findViewById(ViewIds.titleTv).performClick();
        // The folder list opens in a popup window whose content view is the ListView; the test
        // reads it from the application's shadow.
        ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, folders.getAdapter().getCount()); // all images, Pictures, DCIM
        // Item 1 is Pictures, following the order noted above. Afterwards the button reads
        // "完成(0)", so switching folders drops the earlier pick of c even though c lies in the
        // chosen folder.
        folders.performItemClick(folders, 1, 1);

        assertEquals("Pictures", ((TextView) activity.findViewById(ViewIds.titleTv)).getText().toString());
        // Pictures holds one image, so the grid has that image plus the camera tile: two items.
        assertEquals(2, ((RecyclerView) activity.findViewById(ViewIds.rv)).getAdapter().getItemCount());
        assertEquals("完成(0)", ((Button) activity.findViewById(ViewIds.finishBtn)).getText().toString());
    }

    @Test
    public void aPickPastTheMaximumIsRefused() {
        ImageGalleryActivity activity = openPicker(1);
        tap(activity, 1);
        tap(activity, 2);

        // The toast says at most 1 may be chosen. The count stays at 1 and the picker stays open.
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1)", ((Button) activity.findViewById(ViewIds.finishBtn)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoUnselectedInThePreviewIsLeftOutWhenThePreviewFinishes() {
        EventBus.getDefault().register(screen);
        ImageGalleryActivity activity = openPicker(5);
        tap(activity, 1);
        tap(activity, 2);
        // Preview starts the full-screen viewer with both picks. Robolectric only records the
        // start, so the test builds the viewer from the recorded intent.
        activity.findViewById(ViewIds.previewTv).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        FullScreenImageGalleryActivity preview = Robolectric.buildActivity(FullScreenImageGalleryActivity.class, started).setup().get();
        // The viewer opens on the first pick, c, so this tap unselects c and leaves only b.
        preview.findViewById(ViewIds.selectIv).performClick();
        preview.findViewById(ViewIds.finishBtn).performClick();

        // Finishing in the viewer posts the remaining pick to EventBus and also closes the picker
        // beneath it.
        assertEquals("[DCIM/b]", screen.paths.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoTakenWithTheCameraGoesThroughTheFileProvider() throws Exception {
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so access is opened first and the map is then read with a
        // null receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        EventBus.getDefault().register(screen);
        ImageGalleryActivity activity = openPicker(5);
        // Registers a camera activity that answers ACTION_IMAGE_CAPTURE in the default category,
        // so the picker's capture intent resolves to something.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Position 0 is the camera tile.
        tap(activity, 0);

        Intent capturing = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capturing.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        // RESULT_OK with no data intent makes the picker use the file it passed as EXTRA_OUTPUT.
        // That file arrives as a single path in Pictures whose name starts with J.
        shadowOf(activity).receiveResult(capturing, Activity.RESULT_OK, null);

        assertEquals(1, screen.paths.size());
        assertTrue(screen.paths.get(0).startsWith("Pictures/J"));
    }

    @Test
    @Config(application = BaseApplication.class)
    public void aCropAskedForByTheCallerComesBackAsThePickersResult() {
        GalleryOptions options = new GalleryOptions();
        options.cropEnabled = true;
        options.cropOptions = new CropOptions();
        // Operation 2 together with cropEnabled sends the single pick to EditPhotoActivity for a
        // result, and what comes back becomes the picker's own result.
        ImageGalleryActivity activity = openPicker(new Intent().putExtra("operation", 2).putExtra("GALLERY_OPTIONS", options));
        tap(activity, 1);

        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's reply names the cropped file under RET_CACHE_FILE_PATH. The picker wraps
        // that path in a Photo, returns it under RET_SELECTED_PHOTO_LIST and finishes.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("RET_CACHE_FILE_PATH", "/cache/crop_cache.jpg"));

        ArrayList<Photo> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("RET_SELECTED_PHOTO_LIST");
        assertEquals("/cache/crop_cache.jpg", result.get(0).getPath());
        assertTrue(activity.isFinishing());
    }
}
