/*
 * Lists a signed-in user's game sub-accounts grouped by game, then opens one game's accounts. The
 * game list shows each game's name and account count. A tap on a row starts the detail screen with
 * that game's id, and the test opens the detail with that intent and reads its first account row.
 * Two helpers wait for a list to fill, lay it out and read text from a given row.
 */
package com.misavan.android.lib.game.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.game.login.ViewIds;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.custom.lib.login.SignInTestBase;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;

public class GameAccountListActivityTest extends SignInTestBase {

    /**
     * Waits until the adapter has at least one item, then measures and lays the list out at a
     * fixed size; without layout the RecyclerView has no child rows to read or click.
     */
    private static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = ((PullRecyclerView) screen.findViewById(id)).getRecyclerView();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Only works for rows created by layout, so it must be called after list() has laid the
     * RecyclerView out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @After
    public void dropTheImageLoader() {
        Glide.tearDown(); // its pool belongs to this test's application
    }

    @Test
    public void myGameSubAccountsAreListedByGameAndATapShowsThatGamesAccounts() {
        signedIn("13900000011", "pw");
        GameAccountListActivity games = open(GameAccountListActivity.class, new Intent());
        RecyclerView list = list(games, ViewIds.rv_game_account);
        assertEquals("星海远征", text(list, 0, ViewIds.tv_game_name));
        assertEquals("2个小号", text(list, 0, ViewIds.tv_account_num));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(games).getNextStartedActivity();
        // The game row passes its id as a string extra, which the detail screen loads its accounts
        // by.
        assertEquals("1", next.getStringExtra("gameId"));
        GameAccountDetailActivity detail = open(GameAccountDetailActivity.class, next);
        RecyclerView accounts = list(detail, ViewIds.rv_account_list);
        assertEquals("星海远征", ((TextView) detail.findViewById(ViewIds.tv_game_name)).getText().toString());
        assertEquals("舰长一号", text(accounts, 0, ViewIds.tv_game_account_name));
        assertEquals("创建:2026.01.01 00:00", text(accounts, 0, ViewIds.tv_account_create));
    }
}
