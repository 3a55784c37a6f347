/*
 * Writes a Bitmap to a file as JPEG and reports success as a boolean.
 */
package com.android.library.util.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File writing.
 */
public class FileUtils {

    /**
     * @return false when the file could not be written
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // try-with-resources closes the stream on every path. It returns what compress reports,
        // and false when opening, writing or closing throws an IOException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
