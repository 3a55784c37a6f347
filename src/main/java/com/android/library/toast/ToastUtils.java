/*
 * Shows short toasts, either as a fresh Toast on each call or by reusing one instance whose text
 * is updated.
 */
package com.android.library.toast;

import android.content.Context;
import android.widget.Toast;

import com.android.library.BaseApplication;

/**
 * @desc toast相关工具类
 */
public class ToastUtils {
    private static boolean enabled = true;

    /**
     * Both paths share this field: showToast cancels and replaces it, while showReusable keeps
     * whatever instance is present, including one made by showToast.
     */
    private static Toast toast;

    public static void showToast(Context ctx, CharSequence text) {
        if(toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(ctx.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showReusable(CharSequence cs) {
        if (enabled) {
            if(toast == null) {
                // The first call builds the toast through ToastCompat; later calls only reset the
                // duration and text before showing.
                toast = ToastCompat.makeToast(BaseApplication.getContext(), cs, Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setText(cs);
            }
            toast.show();
        }
    }

    public static void show(CharSequence cs) {
        showToast(BaseApplication.getContext(), cs);
    }

}
