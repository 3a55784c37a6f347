/*
 * A lazily created, process-wide wrapper over one private SharedPreferences file. The file is
 * named after the package with the suffix _preferences, the same name PreferenceManager uses for
 * default preferences.
 */
package com.android.library.kit.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.library.BaseApplication;

/**
 * The app's default shared preferences.
 */
public class Preferences {

    private static Preferences instance;

    private final SharedPreferences prefs;

    private Preferences(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot both create the instance; it is built on the
     * application context rather than an activity.
     */
    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences(BaseApplication.getContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; the new value can be read from memory at once.
        prefs.edit().putString(key, value).apply();
    }
}
