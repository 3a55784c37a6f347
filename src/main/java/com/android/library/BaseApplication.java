/*
 * A static reference set in onCreate; the three getters return the same object, which is null
 * until then.
 */
package com.android.library;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the running application for code that has no context at hand.
 */
public class BaseApplication extends Application {

    public static boolean appInitialized;

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initHttpClient, so a subclass's client setup can already use getInstance.
        instance = this;
        initHttpClient();
    }

    /**
     * Subclasses set up their HTTP client here.
     */
    protected void initHttpClient() {
    }
}
