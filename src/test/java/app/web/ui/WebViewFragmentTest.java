/*
 * Tests of WebViewFragment's page rendering and of its file input. A page's onShowFileChooser
 * shows an ImageChooserDialog in the fragment's child fragment manager under the empty tag. With
 * the camera permission granted, taking a photo starts a capture intent whose output URI comes
 * from the app's file provider. The page then receives that one URI. A refused permission answers
 * the page with null. A rebuilt screen leaves no chooser behind.
 */
package app.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import app.web.ui.chooser.ImageChooserDialog;

import com.misavan.android.lib.webview.view.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void aPageShowsItsHtmlAndItsFileInputTakesAPhotoThroughTheFileProvider() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        // The body is set before the fragment is added, and the page is expected to be wrapped in
        // a bare html, head and body skeleton.
        fragment.loadHtmlBody("<p>用户协议</p>");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        X5WebView web = activity.findViewById(ViewIds.x5_web_view);
        // Under Robolectric the X5WebView's view is a platform WebView, so its shadow reports the
        // payload of the last loadDataWithBaseURL call.
        String html = shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
        assertEquals("<html><head></head><body><p>用户协议</p></body></html>", html);

        // A one-slot holder lets the anonymous callback store the answer; it stays null until the
        // page is answered.
        final Uri[][] chosen = new Uri[1][];
        web.getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        // Idling the main looper runs the posted work, so the chooser has been added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ImageChooserDialog chooser = (ImageChooserDialog) fragment.getChildFragmentManager().findFragmentByTag("");
        assertTrue(chooser.isShowing());

        // Granting the camera permission first makes the tap start the capture intent directly
        // instead of asking for the permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooser.getView().findViewById(ViewIds.tv_take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.misavan.android.kkbuluo.fileprovider", output.getAuthority());

        // The result carries an empty Intent, so the single URI handed to the page must come from
        // the output URI given to the camera, matched by its last path segment.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chosen[0].length);
        assertTrue(chosen[0][0].getPath().endsWith(output.getLastPathSegment()));
        assertFalse(chooser.isShowing());
    }

    @Test
    public void aRefusedCameraPermissionAnswersThePagesFileInputWithNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        fragment.loadHtmlBody("<p>上传头像</p>");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        X5WebView web = activity.findViewById(ViewIds.x5_web_view);

        // Starts as an empty array rather than null, so the null asserted at the end can only have
        // come from the callback.
        final Uri[][] chosen = {new Uri[0]};
        web.getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        shadowOf(Looper.getMainLooper()).idle();
        ImageChooserDialog chooser = (ImageChooserDialog) fragment.getChildFragmentManager().findFragmentByTag("");
        chooser.getView().findViewById(ViewIds.tv_take_photo).performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denied answer is delivered through the activity by hand, as the system permission
        // dialog would deliver it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(chosen[0]);
        assertFalse(chooser.isShowing());
    }

    @Test
    public void aChooserLeftOpenWhileTheScreenIsRebuiltIsClosed() {
        // The controller is kept so the activity can be recreated, which restores its fragments as
        // new instances.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        WebViewFragment fragment = new WebViewFragment();
        fragment.loadHtmlBody("<p>上传头像</p>");
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        X5WebView web = screen.get().findViewById(ViewIds.x5_web_view);
        web.getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
            }
        }, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The restored chooser has no listener, so its onCreate dismisses it and nothing remains
        // under the empty tag.
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(""));
    }
}
