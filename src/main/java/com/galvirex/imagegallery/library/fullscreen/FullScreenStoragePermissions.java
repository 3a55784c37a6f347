/*
 * Runs the WRITE_EXTERNAL_STORAGE runtime flow for FullScreenImageGalleryActivity under request
 * code 0. requestStoragePermissions saves at once when the permission is held, lets the activity
 * show a rationale, or asks the system directly. The activity must forward its permission result
 * to onStoragePermissionResult, which saves or shows the matching toast. The rationale callback
 * holds the activity through a WeakReference, so a pending rationale does not keep a finished
 * activity reachable.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FullScreenStoragePermissions {

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestStoragePermissions(FullScreenImageGalleryActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.saveImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            // The activity shows its explanation and then calls proceed to ask again, or cancel to
            // show the denied toast.
            activity.requestStoragePermission(new StoragePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 0);
        }
    }

    static void onStoragePermissionResult(FullScreenImageGalleryActivity activity, int requestCode, int[] grantResults) {
        // Only request code 0 is handled, so the activity can forward every permission result
        // here.
        if (requestCode == 0) {
            // For apps targeting below M, the granted state is read directly and grantResults is
            // not consulted; a missing permission shows the denied toast.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
                activity.showPermissionDeniedToast();
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.saveImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.showNeverAskAgainToast();
            } else {
                activity.showPermissionDeniedToast();
            }
        }
    }

    private static final class StoragePermissionCallback implements PermissionRequest {

        /**
         * Both callback methods return silently once the activity has been collected.
         */
        private final WeakReference<FullScreenImageGalleryActivity> activityRef;

        private StoragePermissionCallback(FullScreenImageGalleryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            FullScreenImageGalleryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showPermissionDeniedToast();
        }

        @Override
        public void proceed() {
            FullScreenImageGalleryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 0);
        }
    }
}
