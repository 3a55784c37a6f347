/*
 * Drives the game detail page against the test base's server. It covers collecting a game and
 * finding it in the user's collections, and writing a review with a picture that is then shown and
 * liked. It also covers the share menu's four targets, and sharing before the game's detail has
 * loaded or with an icon that fails to load. The rest covers opening the page from a link or for a
 * server, plus the download button and the bridge calls its web views expose. The open(String)
 * helper waits until the bottom download button is shown, which the tests treat as the page having
 * loaded.
 */
package com.misavan.android.lib.game.h5;

import static com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivityTest.call;
import static com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.custom.lib.login.SignInTestBase;
import com.galvirex.imagegallery.library.entity.Photo;
import com.misavan.android.kkbuluo.mine.MineTest;
import com.misavan.android.lib.commonbusiness.ViewIds;
import com.misavan.android.lib.commonbusiness.h5.SchemeFilterActivity;
import com.misavan.android.lib.commonbusiness.network.errorhandling.SignConfig;
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentSimpleBean;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean;

import com.misavan.android.lib.commonbusiness.weibo.ui.writesubject.WriteSubjectActivity;
import com.misavan.android.lib.weibo.ui.collect.MyCollectGameFragment;
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity;
import com.android.library.tools.domain.base.DomainConfig;
import com.misavan.android.lib.weibo.ui.collect.MyDynamicListActivity;

import app.subject.query.SubjectApi;
import core.ui.app.base.R;
import io.rong.contactcard.message.game.GameMessage;
import io.rong.contactcard.ui.share.ShareMainActivity;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;


public class GameDetailActivityTest extends SignInTestBase {

    @Before
    public void startTheApp() {
        // Sign config must be initialised before each test because the page's requests depend on
        // it.
        SignConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Shadows the base class's open with a version that also waits for the download button, so
     * callers start from a loaded page.
     */
    private static GameDetailActivity open(String gameId) {
        GameDetailActivity page = open(GameDetailActivity.class, new Intent().putExtra("gameId", gameId));
        await(() -> page.findViewById(R.id.btn_bottom_layout_dowanload).isShown());
        return page;
    }

    private static String collectLabel(GameDetailActivity page) {
        return ((TextView) page.findViewById(R.id.tv_bottom_layout_collect)).getText().toString();
    }

    @Test
    public void aGameCollectedFromItsPageShowsAsCollectedThereAndInMyCollections() {
        signedIn("13900000021", "pw");
        GameDetailActivity page = open("1");
        // The collect label starts as not collected for a fresh user; the click below is expected
        // to turn it into the collected label.
        await(() -> "收藏".equals(collectLabel(page)));
        page.findViewById(R.id.tv_bottom_layout_collect).performClick();
        await(() -> "已收藏".equals(collectLabel(page)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second page for the same game shows collected straight away, so the state comes from
        // the server and not from the first page.
        GameDetailActivity again = open("1");
        await(() -> "已收藏".equals(collectLabel(again)));

        Intent mine = new Intent();
        MyDynamicListActivity.companion.setEnumName(mine, SubjectApi.MY_COLLECT_SUBJECT_QUERY.name());
        MyDynamicListActivity.companion.setTitle(mine, "我的收藏");
        MyDynamicListActivity collections = open(MyDynamicListActivity.class, mine);
        // The third radio button selects the games tab of the collections screen.
        collections.findViewById(app.drawable.ViewIds.ll_my_collect_radio3).performClick();
        Fragment tabs = collections.getSupportFragmentManager().getFragments().get(0);
        // The collections screen's first fragment hosts the tabs, and its child at index 1 is the
        // games tab.
        MyCollectGameFragment games = (MyCollectGameFragment) tabs.getChildFragmentManager().getFragments().get(1);
        await(() -> !games.getDataList().isEmpty());
        assertEquals("星海远征", games.getDataList().get(0).getName());
    }

    @Test
    public void aReviewWithAPictureWrittenOnTheGamePageShowsInItsReviewsTabAndIsLiked() throws Exception {
        signedIn("13900000022", "pw");
        GameDetailActivity page = open("1");
        page.findViewById(R.id.tv_bottom_layout_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(ViewIds.iv_pop_comment_pic).performClick();
        // The gallery opened from the review popup allows one photo only.
        assertEquals(1, started().getIntExtra("maxInsert", 0)); // the gallery, for one photo
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(new Photo(1, MineTest.picture().getPath()))));
        ((EditText) popup.getContentView().findViewById(ViewIds.et_pop_comment_content)).setText("附上截图");
        popup.getContentView().findViewById(ViewIds.tv_pop_comment_send).performClick();
        Fragment detail = page.getSupportFragmentManager().getFragments().get(0);
        GameCommentFragment reviews = (GameCommentFragment) detail.getChildFragmentManager().getFragments().get(0);
        // Waiting on both the list and the content's start avoids reading a stale first review;
        // the picture is stored as an upload_image tag after the text.
        await(() -> !reviews.getDataList().isEmpty() && reviews.getDataList().get(0).getContent().startsWith("附上截图<upload_image"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        await(() -> reviews.getView().findViewById(R.id.iv_dynamic_detail_item_desc) != null);
        View picture = reviews.getView().findViewById(R.id.iv_dynamic_detail_item_desc);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        Photo shown = started().<Photo>getParcelableArrayListExtra("images").get(0);
        assertTrue(shown.getPath(), shown.getPath().matches("http://127\\.0\\.0\\.1:\\d+/upload/img\\d+\\.jpg"));
        await(() -> reviews.getView().findViewById(com.game.app.base.R.id.ll_dynamic_detail_item_liked) != null);
        reviews.getView().findViewById(com.game.app.base.R.id.ll_dynamic_detail_item_liked).performClick();
        await(() -> reviews.getDataList().get(0).isLiked());
        // One like takes the count from 0 to 1, checked only after the liked flag has flipped.
        assertEquals(1L, reviews.getDataList().get(0).getLikeCount());
    }

    @Test
    public void theShareMenuSendsAChatCardOrAPostAndSaysQqAndWeChatAreAbsent() {
        signedIn("13900000023", "pw");
        GameDetailActivity page = open("1");
        // Sharing needs the game's detail bean, read by reflection from the private field until it
        // is set.
        await(() -> org.robolectric.util.ReflectionHelpers.getField(page, "mSimpleGameBean") != null); // the share needs the detail
        String[] started = new String[4];
        int[] items = {ViewIds.tv_share_to_friend, ViewIds.tv_share_to_piazza, ViewIds.tv_share_to_qq, ViewIds.tv_share_to_wx};
        Intent select = null;
        // Each pass reopens the share popup and taps one target, recording either the started
        // activity's class or, when nothing starts, the latest toast.
        for (int i = 0; i < items.length; i++) {
            page.findViewById(com.misavan.android.kkbuluo.R.id.extraRightTv).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(items[i]).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            // Only the first started intent, the chat share, is kept so its result can be
            // delivered below.
            select = select == null ? next : select;
            started[i] = next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getClassName();
        }
        assertEquals(ShareMainActivity.class.getName(), started[0]);
        // Returning a selected id from the share screen makes the page start a chat carrying a
        // game card for that target.
        shadowOf(page).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("selectId", "u9"));
        Intent card = started();
        assertEquals("u9", card.getStringExtra("targetId"));
        assertEquals("星海远征", ((GameMessage) card.getParcelableExtra("gameMessage")).getTitle());
        assertEquals(WriteSubjectActivity.class.getName(), started[1]);
        assertEquals("分享错误", started[2]);
        assertEquals("您未安装微信", started[3]);
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the share went on to WeChat's SDK
    }

    @Test
    public void sharingToTheSquareBeforeTheGameHasArrivedDoesNothing() {
        signedIn("13900000025", "pw");
        // Game "404" never gets its detail, so the share's bean stays null.
        GameDetailActivity page = open(GameDetailActivity.class, new Intent().putExtra("gameId", "404"));
        page.findViewById(com.misavan.android.kkbuluo.R.id.extraRightTv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(ViewIds.tv_share_to_piazza).performClick();
        // Main-looper work is run out so any activity the share might post is started before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded for real
    public void aGameWhosePictureCannotBeLoadedIsStillSharedToWeChat() {
        signedIn("13900000026", "pw");
        // The shared server content is changed in place, and the finally block puts the original
        // icon back so later tests see the unchanged game.
        JsonObject game = server.content.getAsJsonArray("games").get(0).getAsJsonObject();
        String icon = game.get("icon").getAsString();
        game.addProperty("icon", DomainConfig.url("http://img.example/games/missing.png"));
        try {
            GameDetailActivity page = open("1");
            await(() -> org.robolectric.util.ReflectionHelpers.getField(page, "mSimpleGameBean") != null);
            page.findViewById(com.misavan.android.kkbuluo.R.id.extraRightTv).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(ViewIds.tv_share_to_wx).performClick();
            assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
            await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the share went on without a thumbnail
        } finally {
            game.addProperty("icon", icon);
        }
    }

    @Test
    public void aLinkToAGameOpensThatGamesPage() {
        startRoutes();
        open(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("com.misavan.android.kkbuluo://kk/game_lib/GameDetailActivity?gameId=2")));
        GameDetailActivity page = open(GameDetailActivity.class, started());
        SimpleGameBean[] game = new SimpleGameBean[1];
        // A one-element array lets the lambda store the bean it reads, so the name can be checked
        // after the wait.
        await(() -> (game[0] = org.robolectric.util.ReflectionHelpers.getField(page, "mSimpleGameBean")) != null);
        assertEquals("田园物语", game[0].getName());
    }

    @Test
    public void aServersPageShowsThatServerAndOpensTheGamesGroups() {
        signedIn("13900000024", "pw");
        // keyPartId makes the page's web view load the server detail for that part instead of the
        // plain game page.
        GameDetailActivity page = open(GameDetailActivity.class, new Intent().putExtra("gameId", "1").putExtra("keyPartId", "11"));
        String url = page(page.findViewById(app.game.login.ViewIds.game_detail_web_view)).getLastLoadedUrl();
        assertTrue(url.startsWith(DomainConfig.url("https://m.h5-host.example/portal/server-detail?gameId=1&partId=11")));
        page.findViewById(R.id.tv_bottom_layout_group).performClick();
        // The group game id is read back through the companion's own accessor, so the key it uses
        // is not repeated here.
        assertEquals("1", GameGroupListActivity.Companion.getGroupGameId(started()));
    }

    @Test
    public void aGameWithoutADownloadUrlSaysItCannotBeDownloadedAndThePageOpensNoticesGroupsPostsAndPages() throws Exception {
        // No sign-in is done here; game "2" has no download URL, so the button only toasts.
        GameDetailActivity page = open("2");
        page.findViewById(R.id.btn_bottom_layout_dowanload).performClick();
        assertEquals("该游戏暂时无法下载", ShadowToast.getTextOfLatestToast());
        // The detail fragment's child at index 1 is the notices tab, whose web view loads the
        // notice page for the same game.
        Fragment notices = page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1);
        ShadowWebView noticePage = page(notices.getView().findViewById(app.game.login.ViewIds.game_web_view));
        await(() -> noticePage.getLastLoadedUrl() != null);
        assertTrue(noticePage.getLastLoadedUrl().startsWith(DomainConfig.url("https://m.portal.example/site/notice?gameId=2&")));

        ShadowWebView web = page(page.findViewById(app.game.login.ViewIds.game_detail_web_view));
        call(web, "showDialog", "开服公告", "S2 明日开启");
        // The dialog is shown from posted work, so the main looper is idled before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(app.game.login.ViewIds.titleTv);
        assertEquals("开服公告", title.getText().toString());
        call(web, "goChatGroup", "2");
        Intent groups = shadowOf(page).getNextStartedActivity();
        assertEquals(GameGroupListActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals("2", GameGroupListActivity.Companion.getGroupGameId(groups));
        // Routes are started only here because goArticleDetail opens its screen through them.
        startRoutes();
        call(web, "goArticleDetail", "5");
        Intent article = started();
        assertEquals(DynamicDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5", article.getStringExtra("topicId"));
        // The game page's bridge sends game links to a game page too, passing the id from the URL
        // as gameId.
        call(web, "openNewPage", DomainConfig.url("https://m.portal.example/site/game?gameId=1"));
        assertEquals("1", started().getStringExtra("gameId"));
    }
}
