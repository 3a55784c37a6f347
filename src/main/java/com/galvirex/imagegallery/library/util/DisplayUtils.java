/*
 * Reads the current resources' display metrics and configuration on every call, with nothing
 * cached. dpToPx multiplies by density and rounds, so 10 dp at density 2.75 gives 28 px.
 */
package com.galvirex.imagegallery.library.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen measures for the picker grid and the editor.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
