/*
 * request checks each permission. At the first one missing, it stores the callback under the
 * fragment in a static map and asks for the whole array. handleResult must be given the fragment's
 * permission result; it takes the callback back out and answers it once. cancel drops a stored
 * callback, so nothing answers.
 */
package app.web.ui.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permissions for a fragment: asks for those not yet granted and answers one callback
 * per request once the result comes back.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private static final int REQUEST_CODE = 0x5e;
    private static final Map<Fragment, PermissionCallback> pending = new HashMap<>();

    private PermissionHelper() {
    }

    public static void request(Fragment fragment, String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // One callback per fragment: a second request before the result comes back
                // replaces the first, which then never hears back.
                pending.put(fragment, callback);
                fragment.requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public static void handleResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        // A different request code, or a fragment with nothing stored, is ignored; remove makes
        // sure the callback answers at most once.
        PermissionCallback callback = requestCode == REQUEST_CODE ? pending.remove(fragment) : null;
        if (callback == null) {
            return;
        }
        // An empty result means the request was interrupted: that counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single refusal makes the whole request denied; for example, [granted, denied]
            // gives onDenied.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public static void cancel(Fragment fragment) {
        pending.remove(fragment);
    }
}
