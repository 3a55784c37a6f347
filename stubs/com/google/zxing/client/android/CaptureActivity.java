// Stands in for the ZXing scanner module's CaptureActivity (com.google.zxing.client.android, not
// served here). The camera is a device and is absent here, so no preview frame arrives; pictures
// are decoded through DecodeUtils (zxing core).
package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.Result;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    /** Sets up the screen; subclasses call setContentView here. */
    protected void init(Bundle savedInstanceState) {
    }

    /** Called with each code read from a camera frame. */
    protected void handleDecode(Result rawResult, Bitmap barcode) {
    }
}
