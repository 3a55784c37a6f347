/*
 * Checks BaseTitleActivity through a small subclass. setTitle after setContentView fills the title
 * text, and the content becomes the container's only child. A TitleBarBuilder attached to the
 * activity's title bar then sets the title text, shows the title line and makes the left button
 * finish the activity.
 */
package com.misavan.android.lib.lib_mim_rong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.library.ui.titlebar.TitleBarBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lib.res.R;

@RunWith(RobolectricTestRunner.class)
public class BaseTitleActivityTest {

    /**
     * Screen is a public static nested class so Robolectric can instantiate it. The apply method
     * gives the test a way to reach iTitleBar from inside the subclass.
     */
    public static class Screen extends BaseTitleActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView content = new TextView(this);
            content.setText("content");
            setContentView(content);
            setTitle("好友");
        }

        void apply(TitleBarBuilder builder) {
            builder.attachTo(iTitleBar);
        }
    }

    @Test
    public void pageShowsItsTitleAndContentAndTheBuilderDrivesTheBar() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals("好友", ((TextView) screen.findViewById(R.id.activityTitleTv)).getText().toString());
        // The ViewFlipper holds exactly one child, the TextView passed to setContentView. The
        // count would differ if content were added alongside the title bar instead.
        assertEquals(1, ((ViewFlipper) screen.findViewById(R.id.layout_container)).getChildCount());

        TitleBarBuilder builder = new TitleBarBuilder("设置");
        builder.setBackVisible(true);
        builder.setTitleLineVisible(true);
        screen.apply(builder);
        // The builder replaces the "好友" title set in onCreate with its own text once it is
        // attached.
        assertEquals("设置", screen.mTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_title_line).getVisibility());
        // Setting back visible is what wires the left button. The click finishes the activity,
        // which isFinishing reports.
        screen.mBtnLeft.performClick();
        assertTrue(screen.isFinishing());
    }
}
