/*
 * Builds a GifView in an activity with a click listener attached. It checks that the emoji are
 * split into four pager pages of grids, and that clicking a cell reports that cell's emoji to the
 * listener.
 */
package com.android.libEmoj.View.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import app.game.login.ViewIds;

import com.android.libEmoj.View.bean.EmojiBean;
import com.emoji.lib.ui.listener.OnEmojClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifViewTest {

    @Test
    public void pagesOfEmojiReportTheTappedOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GifView view = new GifView(activity);
        final List<String> tapped = new ArrayList<>();
        // The listener is set before the view is attached, so the cells created during layout can
        // reach it.
        view.setOnEmojClickListener(new OnEmojClickListener() {
            @Override
            public void onEmojClick(EmojiBean emoji) {
                tapped.add(emoji.getEmoji());
            }
        });
        activity.setContentView(view);
        // Idling lets the pager create its first page before the grid is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = view.findViewById(ViewIds.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        GridView firstPage = pager.getChildAt(0).findViewById(ViewIds.gridView);
        // getView builds cell 1, the second cell of the first page, and clicking it should report
        // exactly that one emoji.
        firstPage.getAdapter().getView(1, null, firstPage).performClick();
        assertEquals("[\uD83D\uDE01]", tapped.toString());
    }
}
