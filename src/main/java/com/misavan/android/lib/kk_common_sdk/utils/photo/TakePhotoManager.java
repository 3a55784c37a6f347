/*
 * Starts the camera or the photo gallery with a request code of its own and turns the matching
 * answer into one path for the listener. The activity must forward its onActivityResult here. The
 * camera's target file is kept in this object, so the answer has to reach the same manager that
 * started the camera.
 */
package com.misavan.android.lib.kk_common_sdk.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.fullscreen.ImageGalleryActivity;
import com.galvirex.imagegallery.library.util.GalleryOptions;

import java.io.File;
import java.util.List;

/**
 * Takes a photo with the camera app or picks one with the app's photo picker, and hands its path to
 * the listener once the page's onActivityResult passes the answer on.
 */
public class TakePhotoManager {
    /**
     * The request codes tell the two answers apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 7001;
    private static final int REQUEST_GALLERY = 7002;

    private final Activity activity;
    private final TakePhotoListener listener;
    private File cameraFile;

    public TakePhotoManager(Activity activity, TakePhotoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void takePhoto() {
        // A time-stamped name in the external cache dir gives each shot a fresh file.
        cameraFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
        // Lets the camera app write to that uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void selectLocalPhoto() {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The picker is asked for one photo, and only the first returned path is used.
        intent.putExtra("maxInsert", 1);
        intent.putExtra("GALLERY_OPTIONS", new GalleryOptions());
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A cancelled or failed answer has already returned above; the camera case also needs the
        // file to exist.
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
            listener.onPhotoTaken(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            List<Photo> photos = data.getParcelableArrayListExtra("RET_SELECTED_PHOTO_LIST");
            if (photos != null && !photos.isEmpty()) {
                listener.onPhotoTaken(photos.get(0).getPath());
            }
        }
    }
}
