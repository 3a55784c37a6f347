/*
 * Drives the full-screen viewer through the static entry a caller uses,
 * FullScreenImageGalleryActivity.a, then builds the activity from the intent that call started.
 * One test checks the starting page and the "n / total" counter as the pager moves. The other
 * serves a small byte array from a local HTTP server and checks two things after the save button
 * is tapped: a success toast appears, and the public Pictures folder holds those exact bytes under
 * the file name from the URL path.
 */
package com.galvirex.imagegallery.library.fullscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.res.ViewIds;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageGalleryActivityTest {

    /** What a post does when one of its pictures is tapped. */
    private static FullScreenImageGalleryActivity openViewer(List<String> urls, int position) {
        Application app = RuntimeEnvironment.getApplication();
        // a starts the activity on the application, so the started intent is read from the
        // application's shadow rather than from an activity.
        FullScreenImageGalleryActivity.a(app, urls, position);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FullScreenImageGalleryActivity.class, started).setup().get();
    }

    @Test
    public void opensAtTheTappedPictureAndFollowsSwipes() {
        FullScreenImageGalleryActivity viewer = openViewer(Arrays.asList("/p/a.png", "/p/b.png", "/p/c.png"), 1);
        ViewPager pager = viewer.findViewById(ViewIds.viewPager);
        TextView counter = viewer.findViewById(ViewIds.numTitleTv);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: position 1 of three pictures shows "2 / 3", and moving to
        // position 2 shows "3 / 3".
        assertEquals("2 / 3", counter.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3 / 3", counter.getText().toString());
    }

    @Test
    public void savesThePictureToTheDeviceUnderItsName() throws Exception {
        // Only byte-for-byte equality with the saved file is checked, so the array need not be a
        // whole image.
        final byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Port 0 lets the system choose a free port, and getAddress().getPort() reads it back for
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        try {
            // The permission is granted up front so that no permission request stands between the
            // tap and the download.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The query string checks that the saved name comes from the path part only, giving
            // pic.png as asserted below.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/pic.png?size=large";
            FullScreenImageGalleryActivity viewer = openViewer(Collections.singletonList(url), 0);

            viewer.findViewById(ViewIds.saveBtn).performClick();

            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pic.png");
            // Waits up to about five seconds for any toast, draining the main looper so the
            // download's result, posted back to it, gets shown.
            for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The expected text reports that the picture was saved successfully.
            assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
            assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
        } finally {
            server.stop(0);
        }
    }
}
