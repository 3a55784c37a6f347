/*
 * Checks searching for a user and following them from the results. The author posts, and a second
 * user then searches for "000031", which is the tail of the author's cell, on
 * SearchFollowActivity. That user follows the first result. The follow list is then queried as the
 * second user to confirm that the stored follow points at the author's userId.
 */
package com.misavan.android.lib.weibo.ui.follow;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.lib.weibo.bean.piazza.MyFollowObjectBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.subject.query.SubjectApi;

@RunWith(RobolectricTestRunner.class)
public class SearchFollowActivityTest {

    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void aSearchedUserIsFollowedFromTheResults() throws Exception {
        SquareBackend.wire();
        String author = SquareBackend.signIn("13900000031").userId;
        SquareBackend.post("招募固定队友");
        SquareBackend.signIn("13900000032");

        SearchFollowActivity activity = SquareBackend.open(SearchFollowActivity.class, null);
        ((EditText) activity.findViewById(R.id.ac_et_search)).setText("000031");
        // Clicking this view is what runs the search; typing alone does not.
        activity.findViewById(R.id.seal_search_show_phone).performClick();
        RecyclerView list = ((PullRecyclerView) activity.findViewById(R.id.pull_recyclerview)).getRecyclerView();
        // Polls until the search results have filled the adapter.
        SquareBackend.await(() -> list.getAdapter().getItemCount() > 0);
        SquareBackend.row(list, 0).findViewById(R.id.attention_tv).performClick();
        SquareBackend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        // This query runs as the last user to sign in, so it returns the people that user follows,
        // with the author expected first.
        HttpRequest follows = new HttpRequest(SubjectApi.MY_FOLLOW_OBJECT_QUERY, true);
        follows.setType(MyFollowObjectBean.class);
        MyFollowObjectBean bean = (MyFollowObjectBean) SquareBackend.send(follows);
        assertEquals(author, bean.getMyFollowObjects().get(0).getCommonObjectId());
    }
}
