/*
 * Routes activity results to callbacks stored per host instance and request code, in two static
 * maps, one for activities and one for fragments. A dispatch call looks up the host, then the
 * request code, and calls the callback if one is present. Unregistering clears the host's map and
 * drops its entry. The maps hold the hosts strongly, so a host stays reachable until it is
 * unregistered.
 */
package com.android.library.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultDispatcher {
    public interface OnResultCallback {
        void onResult(int resultCode, Intent data);
    }

    private static Map<Fragment, Map<Integer, OnResultCallback>> fragmentListeners =
            new HashMap<Fragment, Map<Integer, OnResultCallback>>();
    private static Map<Activity, Map<Integer, OnResultCallback>> activityListeners =
            new HashMap<Activity, Map<Integer, OnResultCallback>>();

    public static void unregisterActivity(Activity activity) {
        if(!activityListeners.containsKey(activity)) return;

        Map<Integer, OnResultCallback> map = activityListeners.get(activity);
        if(map != null && !map.isEmpty()) {
            map.clear();
        }
        activityListeners.remove(activity);
    }

    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if(!activityListeners.containsKey(activity)) return;

        Map<Integer, OnResultCallback> map = activityListeners.get(activity);
        // A host with no callback for this code is left untouched.
        if(!map.containsKey(requestCode)) return;

        OnResultCallback callback = map.get(requestCode);
        if(callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    public static void unregisterFragment(Fragment fragment) {
        if(!fragmentListeners.containsKey(fragment)) return;

        Map<Integer, OnResultCallback> map = fragmentListeners.get(fragment);
        if(!map.isEmpty()) {
            map.clear();
        }
        fragmentListeners.remove(fragment);
    }

    public static void dispatchFragmentResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if(!fragmentListeners.containsKey(fragment)) return;

        Map<Integer, OnResultCallback> map = fragmentListeners.get(fragment);
        // A request code with no callback drops the fragment's whole entry; the lookup below then
        // returns null, so nothing is called.
        if(!map.containsKey(requestCode)) fragmentListeners.remove(fragment);

        OnResultCallback callback = map.get(requestCode);
        if(callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
