/*
 * Shows toasts through one shared Toast whose internal message handler is swapped, by reflection,
 * for a wrapper that swallows exceptions thrown while that handler dispatches. The static block
 * looks up the private mTN field and its mHandler field once, and makeToast creates the toast on
 * its first call and wraps its handler again on every call.
 */
package com.android.library.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * @desc toast相关工具类
 */
public class ToastCompat {
    /**
     * Created once from the application context; later makeToast calls return it unchanged, so
     * their text and duration are not applied.
     */
    private static Toast cachedToast;

    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        if (cachedToast == null) {
            cachedToast = Toast.makeText(context.getApplicationContext(), text, duration);
        }
        hookToastHandler(cachedToast);
        return cachedToast;
    }

    private static void hookToastHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates it;
     * handleMessage forwards to the original handler.
     */
    private static class SafeToastHandler extends Handler {
        private Handler target;

        public SafeToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // ignore
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }
}
