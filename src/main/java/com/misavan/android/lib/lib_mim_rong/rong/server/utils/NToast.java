/*
 * Makes and shows a short-length toast with the given text in one call.
 */
package com.misavan.android.lib.lib_mim_rong.rong.server.utils;

import android.content.Context;
import android.widget.Toast;

public class NToast {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
