/*
 * An immutable wrapper that carries the cropped Bitmap from the editor to whoever receives the
 * event.
 */
package app.imagegallery.lib.core.event;

import android.graphics.Bitmap;

/**
 * The cropped picture, posted by the editor when no crop options asked for a file.
 */
public class CropResultEvent {
    private final Bitmap bitmap;

    public CropResultEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
