/*
 * Lazy singleton wrapping LocalBroadcastManager, so actions reach only receivers registered in
 * this process. sendBroadcast sends an Intent that carries the action and no extras.
 */
package com.misavan.android.lib.lib_mim_rong.rong.server.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Sends the app's in-process broadcasts (e.g. REFRESH_GROUP_UI) by action.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    private final LocalBroadcastManager manager;

    private BroadcastManager(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static BroadcastManager getInstance(Context context) {
        // The context from the first call is the one kept; later arguments are ignored.
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void sendBroadcast(String action) {
        manager.sendBroadcast(new Intent(action));
    }
}
