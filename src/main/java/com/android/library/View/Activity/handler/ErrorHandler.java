/*
 * Subclasses decide for each error name whether to take the error over. showErrorMessage gives
 * them a blocking alert whose OK button calls relogin on the same activity.
 */
package com.android.library.View.Activity.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Handles server errors by name for every activity; AppActivityManager holds the global one.
 */
public abstract class ErrorHandler {

    /**
     * @return true when the error was handled here
     */
    public abstract boolean handleError(Activity activity, String name, String message);

    public abstract void relogin(Activity activity);

    /**
     * Shows the message; confirming it signs in again.
     */
    protected void showErrorMessage(final Activity activity, String message) {
        // Not cancelable, so back or an outside tap can't close it; OK, and so relogin, is the
        // only way out.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        relogin(activity);
                    }
                })
                .show();
    }
}
