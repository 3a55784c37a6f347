/*
 * Opens the post detail screen the two ways it is reached, by its ARouter route and by its
 * Launcher, after preparing data on the backend through SquareBackend. The first test has a second
 * user like and forward-comment a first user's post. It then checks the counts, the hidden group
 * and game-card sections, each of the three tabs listing that second user, and that the collect
 * button is recorded on the server. The second test deletes a post before opening it and expects
 * the deleted state with the right-hand menu hidden. signedIn, startRoutes, open, started, await,
 * click and awaitToast come from SignInTestBase.
 */
package com.misavan.android.lib.weibo.ui.dynamic;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.android.library.ui.fragment.BaseListFragment;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.lib.weibo.bean.MyFollowTopicBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.subject.query.SubjectApi;

public class DynamicDetailActivityTest extends SignInTestBase {

    @Test
    public void theDetailOpenedByItsRouteShowsThePostAndListsItsForwardsCommentsAndLikes() throws Exception {
        signedIn("13900000061", "pw123456");
        String subjectId = SquareBackend.post("今晚八点开团");
        // Signing in as another user means the like and the comment below come from someone other
        // than the post's author.
        signedIn("13900000062", "pw123456");
        HttpRequest like = new HttpRequest(InteractionActionType.LIKE, true);
        like.addField("objectId", subjectId);
        like.addField("likeObjectType", "SUBJECT");
        SquareBackend.send(like);
        HttpRequest comment = new HttpRequest(CommentApi.COMMENT_CREATE, true);
        comment.addField("objectType", "SUBJECT");
        comment.addField("objectId", subjectId);
        comment.addField("content", "算我一个");
        // With transmit set and transmitContent given, the comment also counts as a forward. One
        // request therefore yields one forward and one comment, which, with the like, gives the
        // three counts of 1 below.
        comment.addField("transmit", "true");
        comment.addField("transmitContent", "算我一个//@13900000061:今晚八点开团");
        SquareBackend.send(comment);

        startRoutes();
        // The route navigation is recorded as a started intent, which started() returns for open
        // to build the screen from.
        ARouter.getInstance().build("/weibo_lib/DYNAMIC_DETAIL").withString("topicId", subjectId).navigation();
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, started());
        await(() -> "今晚八点开团".equals(text(detail, R.id.tv_dynamic_detail_desc)));
        assertEquals("转发 1", text(detail, R.id.tv_dynamic_detail_radio1));
        assertEquals("评论 1", text(detail, R.id.tv_dynamic_detail_radio2));
        assertEquals("赞 1", text(detail, R.id.tv_dynamic_detail_radio3));
        // A plain post has no group or game card attached, so all three of those sections stay
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.group_delete_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_dynamic_detail_group).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.gameCard_delete_layout).getVisibility());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.viewpager_homepage)).getAdapter();
        // Each of the three tabs (forwards, comments, likes) must load exactly one entry. Its
        // first row names the second signed-in cell, which made all three actions.
        for (int i = 0; i < 3; i++) {
            BaseListFragment<?> tab = (BaseListFragment<?>) tabs.getItem(i);
            await(() -> tab.getDataList().size() == 1);
            RecyclerView list = ((PullRecyclerView) tab.getView().findViewById(R.id.pull_recyclerview)).getRecyclerView();
            assertEquals("13900000062", ((TextView) SquareBackend.row(list, 0)
                    .findViewById(R.id.tv_dynamic_detail_item_name)).getText().toString());
        }

        // Collecting is checked twice: by the toast, and by querying the collect list as the
        // current user. That query is typed as MyFollowTopicBean, and its first entry must be this
        // post.
        click(detail, R.id.iv_dynamic_detail_bottom_collection);
        awaitToast("收藏成功");
        HttpRequest collected = new HttpRequest(SubjectApi.MY_COLLECT_QUERY, true);
        collected.addField("collectType", "SUBJECT");
        collected.setType(MyFollowTopicBean.class);
        assertEquals(subjectId, ((MyFollowTopicBean) SquareBackend.send(collected))
                .getTopicSimpleList().get(0).getTopicObject().getSubjectId());
    }

    @Test
    public void aDeletedPostOpenedByItsLauncherSaysSoAndHidesItsMenu() throws Exception {
        signedIn("13900000063", "pw123456");
        String subjectId = SquareBackend.post("马上删掉");
        HttpRequest delete = new HttpRequest(InteractionActionType.SUBJECT_DELETE, true);
        delete.addField("subjectId", subjectId);
        SquareBackend.send(delete);

        // Launching with the application context records the intent, and started() then returns
        // it.
        DynamicDetailActivity.Launcher.launch(RuntimeEnvironment.getApplication(), subjectId);
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, started());
        View content = detail.findViewById(R.id.layout_dynamic_detail);
        // The wait ends when the tab layout is gone from the content layout, which is how the
        // deleted state shows. By then the empty tip reads "文章已删除" and the right-hand menu is
        // hidden.
        await(() -> content.findViewById(R.id.tabLayout_dynamic_detail) == null);
        assertEquals("文章已删除", ((TextView) content.findViewById(R.id.emptyTipTv)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.text_right).getVisibility());
    }

    private static String text(DynamicDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
