/*
 * Returns the display width in pixels from the context's resource display metrics.
 */
package com.android.library.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
