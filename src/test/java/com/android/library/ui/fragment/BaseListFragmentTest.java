/*
 * Follows twelve objects through WrapperHttpHelper as a signed-in user, then hosts
 * StarFollowFragment in a BaseActivity to check that its list pages through the server's answers.
 * The first load fills one page of ten, and a load-more request fetches the last two.
 */
package com.android.library.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.tools.http.WrapperHttpHelper;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.chat.ui.recommend.StarFollowFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.subject.query.SubjectApi;

public class BaseListFragmentTest extends SignInTestBase {

    @Test
    public void followListPagesThroughTheServer() {
        signedIn("13800000021", "abc12345");
        // A one-element array lets the anonymous listener increase the count.
        final int[] followed = {0};
        WrapperHttpHelper sender = new WrapperHttpHelper(new ResultListener<Object>() {
            public void onSuccess(BaseRequest request, Object result) {
                followed[0]++;
            }

            public void onFailed(BaseRequest request, JSONObject error, boolean localError) {
                // Any failed follow stops the test with the server's error.
                throw new AssertionError(error);
            }
        });
        for (int i = 0; i < 12; i++) {
            HttpRequest follow = new HttpRequest(SubjectApi.USER_FOLLOW_CREATE, true);
            follow.addParam("objectId", "star" + i);
            sender.send(follow);
        }
        // Sends are asynchronous, so the list is opened only after all twelve follows have been
        // confirmed.
        await(() -> followed[0] == 12);

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final StarFollowFragment list = StarFollowFragment.newInstance("USER");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        await(() -> list.mAdapter.getData().size() == 10);
        // After the first page of ten, the page helper is expected to report page 2.
        assertEquals(2, list.pageHelper.getCurrentPage());

        list.pageHelper.onLoadMoreRequested();
        // The second load brings only the remaining two items, and the page number is expected to
        // stay at 2.
        await(() -> list.mAdapter.getData().size() == 12);
        assertEquals(2, list.pageHelper.getCurrentPage());
    }
}
