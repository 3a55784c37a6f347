/*
 * Process-wide holder for the chat layer. init stores the application context and the app's
 * SessionCallback, and getConnectCallback sends connection results back into that callback.
 * pushActivity, popActivity and popAllActivity keep a list of activities so they can be finished
 * together. init must run before getInstance, which otherwise returns null.
 */
package com.misavan.android.lib.lib_mim_rong.rong;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misavan.android.lib.lib_mim_rong.rong.server.utils.NLog;

import common.im.app.api.data.session.SessionCallback;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's application context: the app context, the session callback, the chat activities
 * opened in a row, and the connect callback every RongIM.connect uses.
 */
public class SealAppContext {
    private static final String TAG = "SealAppContext";
    /**
     * Set by init, and each init call replaces it.
     */
    private static SealAppContext instance;
    private final Context context;
    private final SessionCallback sessionCallback;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * A result delivered on the main thread through onCallback/onFail.
     */
    public abstract static class ResultCallback<T> {
        /**
         * One Handler on the main looper is shared by all callbacks. onSuccess and onError
         * therefore always run on the UI thread, whatever thread called onCallback or onFail.
         */
        private static final Handler handler = new Handler(Looper.getMainLooper());

        public abstract void onSuccess(T t);

        public abstract void onError(String errString);

        public void onCallback(final T t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(t);
                }
            });
        }

        public void onFail(final String errString) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onError(errString);
                }
            });
        }
    }

    private SealAppContext(Context context, SessionCallback sessionCallback) {
        this.context = context;
        this.sessionCallback = sessionCallback;
    }

    public static void init(Context context, SessionCallback sessionCallback) {
        // Only the application context is kept, so the singleton does not hold on to an activity
        // passed in.
        instance = new SealAppContext(context.getApplicationContext(), sessionCallback);
    }

    public static SealAppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A refused token asks the app for a new one; a connection opens the local database.
     */
    public RongIMClient.ConnectCallback getConnectCallback() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                NLog.d(TAG, "token incorrect");
                // Only asks the app for a fresh token; this callback does not reconnect by itself.
                sessionCallback.fetchRongToken();
            }

            @Override
            public void onSuccess(String userId) {
                NLog.d(TAG, "connected: ", userId);
                sessionCallback.openDB();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Errors are only logged, and no retry or callback follows.
                NLog.d(TAG, "connect error: ", errorCode);
            }
        };
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // The activity is finished only if it was in the list, so popping an unknown or already
        // popped activity does nothing.
        if (activities.remove(activity)) {
            activity.finish();
        }
    }

    public void popAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is cleared after the loop, not inside it, so the iteration is never modified
        // while it runs.
        activities.clear();
    }
}
