/*
 * An eager singleton holding one ErrorHandler. It stays null until set, and BaseActivity then
 * falls back to toasting the message.
 */
package com.android.library.View.Activity;

import com.android.library.View.Activity.handler.ErrorHandler;

/**
 * Holds the error handler that every activity passes server errors to.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private ErrorHandler globalHandler;

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalHandler(ErrorHandler handler) {
        globalHandler = handler;
    }

    public ErrorHandler getGlobalHandler() {
        return globalHandler;
    }
}
