/*
 * Robolectric tests of topic cards in the recommend feed, run against SquareBackend after a user
 * signs in and posts. The first test likes the first card and checks the count after a refresh. It
 * then deletes the card through the more menu and its confirm dialog, and checks that the post is
 * gone after another refresh. The second test checks that the more menu fragment is gone after the
 * screen is recreated. The third test posts an article with no pictures and checks that its row
 * still renders, with an empty name and a time line that starts with the poster's phone number.
 */
package com.misavan.android.lib.weibo.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import com.misavan.android.lib.weibo.SquareBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.piazza.home.PiazzaRecommendFragment;

@RunWith(RobolectricTestRunner.class)
public class TopicCardViewsTest {
    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void aCardIsLikedAndItsOwnerDeletesIt() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000051");
        SquareBackend.post("周末一起开黑");
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        PiazzaRecommendFragment feed = new PiazzaRecommendFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        PullRecyclerView pull = feed.getView().findViewById(R.id.pull_recyclerview);
        RecyclerView list = pull.getRecyclerView();
        SquareBackend.await(() -> feed.getDataList().size() == 3); // with the guild's two, below it

        SquareBackend.row(list, 0).findViewById(R.id.like_action_tv).performClick();
        SquareBackend.await(() -> "点赞成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh reloads the list from the backend, so the count of 1 checked below is read
        // after a reload rather than right after the tap.
        pull.autoRefresh();
        SquareBackend.await(() -> !pull.isRefreshing());
        assertEquals("1", ((TextView) SquareBackend.row(list, 0).findViewById(R.id.like_action_tv)).getText().toString());

        // The more menu offers delete, and the okBtn of the confirm dialog that follows sends the
        // deletion.
        SquareBackend.row(list, 0).findViewById(R.id.user_action_more).performClick();
        SquareBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        SquareBackend.await(() -> feed.getDataList().size() == 2);
        // The list already shows two rows locally; refreshing checks that the backend no longer
        // returns the deleted post.
        pull.autoRefresh();
        SquareBackend.await(() -> !pull.isRefreshing());
        assertEquals(2, feed.getDataList().size());
    }

    @Test
    public void aMoreMenuLeftOpenWhileTheScreenIsRebuiltIsClosed() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000053");
        SquareBackend.post("周末一起开黑");
        // Kept as a controller so the activity can be recreated here and torn down at the end.
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        PiazzaRecommendFragment feed = new PiazzaRecommendFragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = ((PullRecyclerView) feed.getView().findViewById(R.id.pull_recyclerview)).getRecyclerView();
        SquareBackend.await(() -> feed.getDataList().size() == 3);

        SquareBackend.row(list, 0).findViewById(R.id.user_action_more).performClick();
        SquareBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The menu restored by recreation is expected to close itself, so no fragment remains
        // under the moreDialog tag.
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("moreDialog"));
        screen.pause().stop().destroy();
    }

    @Test
    public void anArticleWithoutPicturesStillShowsItsRow() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000052");
        // The article is created directly through the request, with only content and the
        // PERSONAL_ARTICLE type and no pictures.
        HttpRequest article = new HttpRequest(InteractionActionType.SUBJECT_CREATE, true);
        article.addField("content", "新手入门的几点心得");
        article.addField("objectType", "PERSONAL_ARTICLE");
        SquareBackend.send(article);
        BaseActivity activity = SquareBackend.open(BaseActivity.class, null);
        PiazzaRecommendFragment feed = new PiazzaRecommendFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = ((PullRecyclerView) feed.getView().findViewById(R.id.pull_recyclerview)).getRecyclerView();
        SquareBackend.await(() -> feed.getDataList().size() == 3);

        View row = SquareBackend.row(list, 0);
        // The row is still drawn: the name shows empty, and the time line begins with the poster's
        // phone number followed by two spaces.
        assertEquals("", ((TextView) row.findViewById(R.id.user_name_tv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.user_time_tv)).getText().toString().startsWith("13900000052  "));
    }
}
