// Stands in for the ZXing scanner module's bitmap decoder (com.google.zxing.client.android, not
// served here): reads a code from a bitmap through zxing core.
package com.google.zxing.client.android;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            // the finder patterns of some codes are misjudged at one size: look again at half the size
            return width < 200 ? null : decode(Bitmap.createScaledBitmap(bitmap, width / 2, height / 2, true));
        }
    }
}
