/*
 * Drives the games home tab hosted in a bare FragmentActivity: its tag row, the ViewPager it keeps
 * in step with, and the web page of the first pager page. The test checks that tags and script
 * calls both move the pager, and that script calls start other screens. The page and call helpers
 * come from the common web view test, so the script bridge is exercised the same way in both
 * tests. SignConfig is set up before the fragment is added. Routes are started only before the
 * script calls that navigate.
 */
package com.misavan.android.lib.game.h5;

import static com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivityTest.call;
import static com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.game.login.ViewIds;

import com.android.library.tools.domain.base.DomainConfig;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.network.errorhandling.SignConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class GameHomeFragmentTest extends SignInTestBase {

    @Test
    public void theGamesTabShowsTheStandInsTabsSwitchesOnATagAndOnThePageAndItsPageOpensPostsAndGroups() throws Exception {
        SignConfig.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameHomeFragment home = new GameHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView tags = activity.findViewById(ViewIds.rv_game_tag);
        // The tag adapter is set asynchronously. Until await sees it, tags.getAdapter() is null
        // and the item count below would throw.
        await(() -> tags.getAdapter() != null);
        tags.measure(0, 0);
        // A 1080 by 120 layout is tall enough to create the tag rows, so getChildAt(1) exists for
        // both the text check and the click.
        tags.layout(0, 0, 1080, 120);
        assertEquals(3, tags.getAdapter().getItemCount());
        assertEquals("热门", ((TextView) tags.getChildAt(1).findViewById(ViewIds.tv_tag)).getText().toString());

        ViewPager pager = activity.findViewById(ViewIds.viewpager_game_home);
        assertEquals(3, pager.getAdapter().getCount());
        // The first child fragment is the RECOMMEND page. Only a prefix of its loaded address is
        // compared, built through DomainConfig.url so it follows whichever server the run points
        // at; the query after the "?" is not fixed here.
        GameWebFragment first = (GameWebFragment) home.getChildFragmentManager().getFragments().get(0);
        ShadowWebView page = page(first.getView().findViewById(ViewIds.game_web_view));
        assertTrue(page.getLastLoadedUrl().startsWith(DomainConfig.url("https://m.portal.example/site/recommend-by-category/RECOMMEND?")));

        // Syncing is checked in both directions. Tag index 1 selects pager page 1, and the page's
        // own switchRecommendTab call with NEW moves the pager to page 2.
        tags.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        call(page, "switchRecommendTab", "NEW");
        assertEquals(2, pager.getCurrentItem());

        startRoutes();
        call(page, "goArticleDetail", "5"); // a post needs a login first
        assertEquals(CommonLoginActivity.class.getName(), started().getComponent().getClassName());
        // After signedIn, the same goArticleDetail call opens the post instead of the login screen
        // and carries its id as the "topicId" extra.
        signedIn("13900000025", "pw");
        call(page, "goArticleDetail", "5");
        assertEquals("5", started().getStringExtra("topicId"));
        // goChatGroup passes its id through the companion accessor that the group list test uses
        // to set it, so the two tests agree on how the id is stored on the intent.
        call(page, "goChatGroup", "1");
        assertEquals("1", GameGroupListActivity.Companion.getGroupGameId(started()));
    }
}
