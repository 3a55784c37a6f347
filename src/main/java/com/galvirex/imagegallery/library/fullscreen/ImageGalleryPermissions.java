/*
 * Gates two ImageGalleryActivity actions behind runtime permissions: read storage under request
 * code 2 before loadFolders, and camera under request code 3 before openCamera with the edit
 * position. The camera position is kept in the static pendingCallback across the system dialog;
 * onPermissionsResult grants it and then clears it. The activity must forward its permission
 * results here. A denial of either permission leads to no action and no message.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ImageGalleryPermissions {

    private static final String[] READ_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    /**
     * Single static slot: a second camera request made before the first result replaces the first.
     * It holds the activity only weakly.
     */
    private static GrantableRequest pendingCallback;

    static void requestReadStoragePermission(ImageGalleryActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, READ_STORAGE_PERMISSIONS)) {
            activity.loadFolders();
        } else {
            // There is no rationale step, so a denial ends the flow silently.
            ActivityCompat.requestPermissions(activity, READ_STORAGE_PERMISSIONS, 2);
        }
    }

    static void requestCameraPermission(ImageGalleryActivity activity, int editPosition) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openCamera(editPosition);
        } else {
            // Stored before the request so the result handler can recover editPosition.
            pendingCallback = new CameraPermissionCallback(activity, editPosition);
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 3);
        }
    }

    static void onPermissionsResult(ImageGalleryActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            // For apps targeting below M, the actual permission state decides, and a missing
            // permission returns quietly.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, READ_STORAGE_PERMISSIONS)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.loadFolders();
            }
        } else if (requestCode == 3) {
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            }
            // Cleared after every code 3 result that reaches this point, granted or not. The early
            // return above leaves the slot set until the next camera request replaces it.
            pendingCallback = null;
        }
    }

    private static final class CameraPermissionCallback implements GrantableRequest {

        private final WeakReference<ImageGalleryActivity> activityRef;
        private final int position;

        private CameraPermissionCallback(ImageGalleryActivity activity, int position) {
            this.activityRef = new WeakReference<>(activity);
            this.position = position;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            ImageGalleryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks again under the same code 3, so the result is routed to the camera branch.
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 3);
        }

        @Override
        public void grant() {
            ImageGalleryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Opens the camera at the position saved when the request was made.
            activity.openCamera(position);
        }
    }
}
