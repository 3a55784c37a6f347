/*
 * Runs the write-storage permission flow before FullScreenImageGalleryActivity2 saves an image.
 * saveWithPermission saves at once if the permission is held, otherwise shows the activity's
 * rationale dialog or asks the system with request code 1. onPermissionResult handles the answer
 * to that code by saving or by showing a denial toast.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class StoragePermissionHelper {

  private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  static void saveWithPermission(FullScreenImageGalleryActivity2 target) {
    // Permission already held, so the save starts right away.
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) target, storagePermissions)) {
      target.saveImage();
    } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
      target.requestStoragePermission(new ActivityPermissionCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, storagePermissions, 1);
    }
  }

  static void onPermissionResult(FullScreenImageGalleryActivity2 target,int requestCode, int[] grantResults) {
    if (requestCode == 1) {
      // Below target SDK 23 the grant array can't be relied on, so the real permission state is
      // checked instead.
      if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(target) < 23 && !permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) target, storagePermissions)) {
        target.showPermissionDeniedToast();
        return;
      }
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        target.saveImage();
      } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
        // A denial with no rationale to show means the user chose not to be asked again.
        target.showNeverAskAgainToast();
      } else {
        target.showPermissionDeniedToast();
      }
    }
  }

  /**
   * Passed to the rationale dialog; it holds the activity weakly so a pending dialog doesn't keep
   * the activity alive, and it does nothing once the activity is gone.
   */
  private static final class ActivityPermissionCallback implements permissions.dispatcher.PermissionRequest {
      private final WeakReference<FullScreenImageGalleryActivity2> activityRef;

      private ActivityPermissionCallback(FullScreenImageGalleryActivity2 activity) {
        this.activityRef = new WeakReference<>(activity);
      }

      @Override
      public void cancel() {
        FullScreenImageGalleryActivity2 activity = this.activityRef.get();
        if (activity == null) return;
        activity.showPermissionDeniedToast();
      }

      @Override
      public void proceed() {
        FullScreenImageGalleryActivity2 activity = this.activityRef.get();
        if (activity == null) return;
        ActivityCompat.requestPermissions(activity, storagePermissions, 1);
      }
    }
}
