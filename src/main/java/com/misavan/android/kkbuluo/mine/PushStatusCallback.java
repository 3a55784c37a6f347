/*
 * Receives the result of saving the push-content setting with RongIMClient and only writes a debug
 * log for success or failure, without touching any UI.
 */
package com.misavan.android.kkbuluo.mine;

import app.ui.util.UiExtensions;

import io.rong.imlib.RongIMClient;

public final class PushStatusCallback extends RongIMClient.OperationCallback {
    PushStatusCallback() {
    }

    @Override
    public void onSuccess() {
        UiExtensions.logDebug(this, "set Push content success");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The error code is added to the message so that failures can be told apart in the log.
        UiExtensions.logDebug(this, "set Push content failed errorCode = " + errorCode);
    }
}
