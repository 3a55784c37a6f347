/*
 * Drives the square feed pages against the fake SquareBackend. Each test signs in as needed, seeds
 * posts or follows through the backend, attaches the fragment under test, then waits on its data
 * for asynchronous loads. Covered cases are paging and refresh of the post feed, and the
 * guild-only recommended page. The followed page is covered for its strip and child feed, and for
 * how a rebuilt view handles a follow event without adding it twice.
 */
package app.piazza.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent;
import com.misavan.android.kkbuluo.R;

import app.piazza.home.adapter.PiazzaFocusAdapter;
import app.subject.query.SubjectApi;
import app.subject.ui.TopicListFragment;
import server.Accounts;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiazzaRecommendFragmentTest {
    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void theFeedListsPostsPagesOnScrollAndRefreshes() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000041");
        // Twelve posts exceed the first page, which the next wait expects to hold ten, so a second
        // page exists to load.
        for (int i = 1; i <= 12; i++) {
            SquareBackend.post("第" + i + "条动态");
        }
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        PiazzaRecommendFragment feed = new PiazzaRecommendFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        SquareBackend.await(() -> feed.getDataList().size() == 10);

        PullRecyclerView pull = feed.getView().findViewById(R.id.pull_recyclerview);
        RecyclerView list = pull.getRecyclerView();
        // Newest first: the last post made, number 12, is row 0.
        assertEquals("第12条动态", ((TextView) SquareBackend.row(list, 0)
                .findViewById(R.id.item_summary_tv)).getText().toString());
        // Scrolling past the end requests the next page. The 10 rows already shown plus the
        // remaining 2 posts make 12 rows.
        list.scrollBy(0, 400);
        SquareBackend.await(() -> feed.getDataList().size() == 14); // and the guild's two

        SquareBackend.post("刚写的一条");
        // A refresh replaces the list with a fresh first page rather than appending. The size goes
        // back to 10, and the post just written is now at index 0.
        pull.autoRefresh();
        SquareBackend.await(() -> feed.getDataList().size() == 10
                && "刚写的一条".equals(feed.getDataList().get(0).getTopicObject().getContent()));
    }

    @Test
    public void theRecommendedPageShowsTheGuildsPostsNewestFirst() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000045");
        // A post from an ordinary account, which must not appear. The page is expected to show
        // only the guild's two posts.
        SquareBackend.post("不是公会的动态");
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        PiazzaFollowListFragment feed = new PiazzaFollowListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        SquareBackend.await(() -> feed.getDataList().size() == 2);
        RecyclerView list = ((PullRecyclerView) feed.getView().findViewById(R.id.pull_recyclerview)).getRecyclerView();
        assertEquals("连续签到七天送限定头像框。", ((TextView) SquareBackend.row(list, 0)
                .findViewById(R.id.item_summary_tv)).getText().toString());
        // Row 1 is checked by author name, confirming the rows come from the guild's account.
        assertEquals("签到公会", ((TextView) SquareBackend.row(list, 1).findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void theFollowedPageShowsWhoIFollowAndTheirPosts() throws Exception {
        SquareBackend.wire();
        // signIn switches the current account. The star posts first, then a second account follows
        // the star through the follow API, so the page shows the follower's view.
        Accounts.User star = SquareBackend.signIn("13900000043");
        SquareBackend.post("关注我的人能看到");
        SquareBackend.signIn("13900000044");
        HttpRequest follow = new HttpRequest(SubjectApi.USER_FOLLOW_CREATE, true);
        follow.addParam("objectId", star.userId);
        SquareBackend.send(follow);

        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        PiazzaStarFragment page = new PiazzaStarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView strip = page.getView().findViewById(R.id.piazza_title_recycler_focus);
        // The strip lists followed accounts, matched by their common object id.
        SquareBackend.await(() -> ((PiazzaFocusAdapter) strip.getAdapter()).getData().size() == 1);
        assertEquals(star.userId, ((PiazzaFocusAdapter) strip.getAdapter()).getData().get(0).getCommonObjectId());
        // The child feed fragment appears asynchronously, so the test waits for it before reading
        // its data.
        SquareBackend.await(() -> page.getChildFragmentManager().findFragmentById(R.id.fr_fragment) instanceof TopicListFragment);
        TopicListFragment feed = (TopicListFragment) page.getChildFragmentManager().findFragmentById(R.id.fr_fragment);
        SquareBackend.await(() -> feed.getDataList().size() == 1);
        assertEquals("关注我的人能看到", feed.getDataList().get(0).getTopicObject().getContent());
    }

    @Test
    public void theFollowedPageAddsANewFollowOnceAfterItsViewWasRebuilt() throws Exception {
        // Three accounts are created, and the last sign-in is the viewer. newcomer is only used
        // later as the target of a follow event.
        SquareBackend.wire();
        Accounts.User star = SquareBackend.signIn("13900000046");
        Accounts.User newcomer = SquareBackend.signIn("13900000047");
        SquareBackend.signIn("13900000048");
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        FragmentManager screens = activity.getSupportFragmentManager();
        PiazzaStarFragment page = new PiazzaStarFragment();
        screens.beginTransaction().add(android.R.id.content, page).commitNow();
        // The view is destroyed before the follow is made, and rebuilt after it, so the strip's
        // first load happens on a rebuilt view.
        screens.beginTransaction().detach(page).commitNow();
        HttpRequest follow = new HttpRequest(SubjectApi.USER_FOLLOW_CREATE, true);
        follow.addParam("objectId", star.userId);
        SquareBackend.send(follow);
        screens.beginTransaction().attach(page).commitNow();
        PiazzaFocusAdapter strip = (PiazzaFocusAdapter) ((RecyclerView) page.getView()
                .findViewById(R.id.piazza_title_recycler_focus)).getAdapter();
        SquareBackend.await(() -> strip.getData().size() == 1);
        List<?> shown = strip.getData();
        screens.beginTransaction().detach(page).commitNow();
        screens.beginTransaction().attach(page).commitNow();
        // A second detach and attach must load a new list object, detected by identity rather than
        // by size.
        SquareBackend.await(() -> strip.getData() != shown);

        // The event is posted on the LiveDataBus channel keyed by the event class name.
        LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class)
                .postValue(new ChangeAttentionEvent(newcomer.userId, "13900000047", "", "USER", true));
        // The test waits for more than one entry, then requires exactly two with newcomer appended
        // at index 1. If the event were handled more than once, for example by an observer left
        // from an earlier view, a third entry would fail this.
        SquareBackend.await(() -> strip.getData().size() > 1);
        assertEquals(2, strip.getData().size());
        assertEquals(newcomer.userId, strip.getData().get(1).getCommonObjectId());
    }
}
