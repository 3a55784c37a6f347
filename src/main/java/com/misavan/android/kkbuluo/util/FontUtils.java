/*
 * Sets a TextView's typeface from a font file in the app's assets, with one fixed font as the
 * default.
 */
package com.misavan.android.kkbuluo.util;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

    public static void applyDefaultFont(TextView textView) {
        // A null view is skipped here, but applyFont itself needs a non-null view.
        if (textView != null) {
            applyFont(textView, "fonts/JANE SAMPLE - FESTIVOLETTERSNO19.OTF");
        }
    }

    /**
     * Loads the typeface again on every call; fontPath is relative to the assets folder.
     */
    public static void applyFont(TextView textView, String fontPath) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), fontPath);
        textView.setTypeface(tf);
    }
}
