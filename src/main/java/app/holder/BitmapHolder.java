/*
 * Takes a thumbnail Bitmap in the constructor; the class declares no fields or other methods.
 */
package app.holder;

import android.graphics.Bitmap;

public class BitmapHolder {
  public BitmapHolder(Bitmap thumbnail) {
  }
}
