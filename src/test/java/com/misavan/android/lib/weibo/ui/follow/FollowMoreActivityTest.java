/*
 * Checks that FollowMoreActivity lists a user who has posted and can follow that user from the
 * list. The author signs in and posts, then a second user signs in and opens the screen with no
 * intent. The list adapter keeps a search header at position 0, so the one data item sits at
 * adapter position 1. Following is confirmed first by a toast and then by the follow button's
 * selected state.
 */
package com.misavan.android.lib.weibo.ui.follow;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.SquareBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FollowMoreActivityTest {

    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void aRecommendedUserIsListedAndFollowed() throws Exception {
        SquareBackend.wire();
        // The author's cell is kept because the row is expected to show it as the user name, since
        // no display name was ever set.
        String author = SquareBackend.signIn("13900000051").cell;
        SquareBackend.post("新人求带");
        SquareBackend.signIn("13900000052");

        // A null intent is passed, so the screen needs no extras to load its list.
        FollowMoreActivity activity = SquareBackend.open(FollowMoreActivity.class, null);
        assertEquals("关注更多", ((TextView) activity.findViewById(R.id.activityTitleTv)).getText().toString());
        RecyclerView list = ((PullRecyclerView) activity.findViewById(R.id.pull_recyclerview)).getRecyclerView();
        // the search header comes first, then the one other user the backend knows
        SquareBackend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Position 1 is the first data row, because position 0 holds the search header.
        View row = SquareBackend.row(list, 1);
        assertEquals(author, ((TextView) row.findViewById(R.id.user_name_tv)).getText().toString());

        row.findViewById(R.id.attention_tv).performClick();
        SquareBackend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The view holder at position 1 is looked up again, and the test waits until its
        // attention_tv is selected after the follow.
        SquareBackend.await(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attention_tv).isSelected());
    }
}
