package app.piazza.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.kkbuluo.R;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PiazzaRecommendFragmentTest {
    @ClassRule
    public static final SquareBackend BACKEND = new SquareBackend();
    private final ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class);

    /** The screen leaves the window, so no later frame lays out its rows. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    public void theFeedListsPostsPagesOnScrollAndRefreshes() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000041");
        for (int i = 1; i <= 12; i++) {
            SquareBackend.post("第" + i + "条动态");
        }
        BaseActivity activity = screen.setup().get();
        PiazzaRecommendFragment feed = new PiazzaRecommendFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        SquareBackend.await(() -> feed.getDataList().size() == 10);

        PullRecyclerView pull = feed.getView().findViewById(R.id.pull_recyclerview);
        RecyclerView list = pull.getRecyclerView();
        assertEquals("第12条动态", ((TextView) SquareBackend.row(list, 0)
                .findViewById(R.id.item_summary_tv)).getText().toString());
        list.scrollBy(0, 400);
        SquareBackend.await(() -> feed.getDataList().size() == 12);

        SquareBackend.post("刚写的一条");
        pull.autoRefresh();
        SquareBackend.await(() -> feed.getDataList().size() == 10
                && "刚写的一条".equals(feed.getDataList().get(0).getTopicObject().getContent()));
    }
}
