/*
 * Fetches an image from a URL and decodes it into a Bitmap, returning it wrapped in a BitmapResult
 * whose bitmap is null if anything fails. The call blocks on the network, so Android requires it
 * to run off the main thread.
 */
package com.misavan.android.kkbuluo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    public static class BitmapResult {
        public Bitmap bitmap;
    }

    public static BitmapResult downloadBitmap(String url) {
        BitmapResult result = new BitmapResult();
        Bitmap bitmap = null;
        try {
            // A malformed URL raises MalformedURLException, which is an IOException, so it is
            // caught below and gives a null bitmap.
            URL ulrn = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) ulrn.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the data is not a decodable image, which also ends as
            // a null bitmap.
            Bitmap decoded = BitmapFactory.decodeStream(is);
            is.close();
            bitmap = decoded;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        result.bitmap = bitmap;

        return result;
    }
}
