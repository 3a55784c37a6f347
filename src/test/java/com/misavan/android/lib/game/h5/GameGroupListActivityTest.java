/*
 * Checks that the game group list, opened with a game id set on its intent, loads that game's chat
 * groups and that tapping a row starts the group's page. The base class supplies open, await and
 * started. Routes are started before each test so the tap has a route to follow, and Glide is torn
 * down after each test so no test inherits the previous test's image pool.
 */
package com.misavan.android.lib.game.h5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.game.login.ViewIds;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.custom.lib.login.SignInTestBase;

import com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageGroupActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameGroupListActivityTest extends SignInTestBase {

    @Before
    public void routes() {
        startRoutes();
    }

    @After
    public void dropTheImageLoader() {
        Glide.tearDown(); // its pool belongs to this test's application
    }

    @Test
    public void aGamesChatGroupsAreListedWithTheirMemberCountsAndATapOpensTheGroupsPage() {
        Intent intent = new Intent();
        GameGroupListActivity.Companion.setGroupGameId(intent, "1");
        GameGroupListActivity groups = open(GameGroupListActivity.class, intent);
        RecyclerView list = ((PullRecyclerView) groups.findViewById(ViewIds.rv_game_group)).getRecyclerView();
        // The list fills asynchronously, so await polls until the adapter has rows. Only the
        // measure and layout after it create child views; without them getChildAt(0) would return
        // null.
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("星海远征玩家群", ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_game_group_name)).getText().toString());
        assertEquals("人数：1", ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_game_member_count)).getText().toString());

        // The tap's launch is recorded rather than run, and started() hands back that intent. The
        // group's id travels in it as the "userId" extra.
        list.getChildAt(0).performClick();
        Intent group = started();
        assertEquals(HomePageGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g101", group.getStringExtra("userId"));
    }
}
