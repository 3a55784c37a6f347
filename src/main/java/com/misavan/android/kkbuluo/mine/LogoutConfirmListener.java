/*
 * Confirm action for the logout dialog: a click clears the current session through SessionManager.
 */
package com.misavan.android.kkbuluo.mine;

import android.view.View;

import app.session.SessionManager;

final class LogoutConfirmListener implements View.OnClickListener {
    /**
     * Shared stateless instance passed to the logout dialog.
     */
    public static final LogoutConfirmListener INSTANCE = new LogoutConfirmListener();

    @Override
    public final void onClick(View it) {
        SessionManager.getInstance().clearSession();
    }
}
