/*
 * Robolectric tests of the square's home fragment, added to an activity opened through
 * SquareBackend. The first test checks that the pager holds three pages and that the start tab is
 * selected first. It then checks that clicking the recommend tab moves the pager and the
 * selection. The second test detaches and re-attaches the fragment, which rebuilds its view, and
 * checks that the tab still works on the new views.
 */
package app.piazza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.library.View.Activity.BaseActivity;
import android.support.v4.view.ViewPager;

import app.R;

import com.misavan.android.lib.weibo.SquareBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiazzaHomeFragmentTest {
    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void theSquareTabHoldsItsThreePagesAndATabOpensItsPage() {
        SquareBackend.wire();
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        // commitNow runs the transaction synchronously, so the views looked up below already
        // exist.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PiazzaHomeFragment()).commitNow();
        ViewPager pager = activity.findViewById(R.id.viewpager_square);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.tag_piazza_start).isSelected());

        activity.findViewById(R.id.tag_recommend).performClick();
        // Recommend is the third page, at index 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tag_recommend).isSelected());
        assertFalse(activity.findViewById(R.id.tag_piazza_start).isSelected());
    }

    @Test
    public void aTabStillOpensItsPageAfterTheSquaresViewWasRebuilt() {
        SquareBackend.wire();
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        PiazzaHomeFragment square = new PiazzaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        // Detaching destroys the fragment's view and attaching creates a new one, so the tabs must
        // be wired again on the rebuilt view.
        activity.getSupportFragmentManager().beginTransaction().detach(square).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(square).commitNow();

        activity.findViewById(R.id.tag_recommend).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager_square)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.tag_recommend).isSelected());
    }
}
