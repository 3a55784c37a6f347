/*
 * Receives the file path of each photo that TakePhotoManager obtains.
 */
package com.misavan.android.lib.kk_common_sdk.utils.photo;

/**
 * Gets the path of the photo just taken or picked.
 */
public interface TakePhotoListener {
    void onPhotoTaken(String path);
}
