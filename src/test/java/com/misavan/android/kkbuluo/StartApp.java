/*
 * Drives the app the way StartTest does, optionally signing in first and tapping a tab chosen by
 * system properties. It then prints the visible text of the main window to standard output and
 * renders the window into a PNG. The class extends StartTest, reusing its server, launch, tab,
 * signIn and await. StartTest's @BeforeClass server start and @Before route reset therefore run
 * here too, and its inherited @Test methods also run under this class.
 */
package com.misavan.android.kkbuluo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the backend stand-in, then the app from its launcher as a user
 * would (signed in first with -Dstart.login=CELL:PASSWORD, an account it registers on the
 * stand-in; -Dstart.tab=1..3 taps that tab); prints what the main screen shows and saves it as
 * target/start.png.
 */
public class StartApp extends StartTest {

    @Test
    public void run() throws Exception {
        String login = System.getProperty("start.login");
        if (login != null) {
            // The value splits at the colon into cell and password. The account is added to the
            // server, with a role named after the cell, before signing in so the login can find
            // it.
            String[] account = login.split(":");
            server.signIn.addRole(server.accounts.add(account[0], account[1]), account[0], "M", false);
            signIn(account[0], account[1]);
        }
        MainActivity main = launch();
        android.support.v7.widget.RecyclerView gameTags = main.findViewById(R.id.rv_game_tag);
        // Waiting for the game tags means the first tab has data from the server before anything
        // is tapped or printed.
        await(() -> gameTags.getAdapter() != null && gameTags.getAdapter().getItemCount() > 0);
        // Integer.getInteger gives 0 when the property is absent or not a number, and 0 leaves the
        // first tab shown.
        int tab = Integer.getInteger("start.tab", 0);
        if (tab > 0) {
            tab(main, tab).performClick();
            // A fixed wait of about one second, sleeping and draining the main looper, since no
            // single condition tells when any tab has finished loading.
            for (int i = 0; i < 100; i++) { // lets the tab load from the stand-in
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            // A tab that needs a signed-in user starts another activity instead, as StartTest's
            // visitor test shows; this reports which one.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened != null) {
                System.out.println("Tapping tab " + tab + " opened " + opened.getComponent().getClassName());
            }
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("The screen shows:");
        print(screen, "  ");
        // Uses the decor view's laid-out size; StartTest's native graphics mode is what makes the
        // drawing yield real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative, so it resolves against the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first, printing non-empty text and each web view's URL. Children
     * keep the same indent, so the output is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return; // hidden, or off the screen (a pager's other pages)
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[web page " + ((WebView) view).getUrl() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
