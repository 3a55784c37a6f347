/*
 * Walks a signed-in user from a mini app's web page to its about page and then to the app's guild
 * list. The path is the app page's more button, then the about entry in the dialog it shows. Each
 * screen is opened by hand from the intent the previous one started, because the test drives
 * activities directly rather than through a running back stack. Along the way it checks that
 * adding the app swaps the add control for the remove control. It also checks that tapping the
 * first guild row opens that guild's home page.
 */
package com.misavan.android.kkbuluo.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.tools.domain.base.DomainConfig;
import com.bumptech.glide.Glide;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageGuildActivity;
import com.misavan.android.kkbuluo.mine.AppListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WebAboutActivityTest extends SignInTestBase {

    @After
    public void dropTheImageLoader() {
        Glide.tearDown(); // its pool belongs to this test's application
    }

    @Test
    public void aMiniAppsAboutPageFromItsMenuAddsItAndListsItsGuilds() {
        signedIn("13900000032", "pw");
        startRoutes();
        String url = DomainConfig.url("https://m.webapp-host.example/apps/app1");
        // Both extras are needed: the URL is what the web view loads and the app id is what the
        // app's detail is fetched by.
        WebAppActivity app = open(WebAppActivity.class, new Intent().putExtra("web_url", url).putExtra("app_id", "app1"));
        await(() -> app.findViewById(R.id.btn_more).hasOnClickListeners()); // set once the app's detail is in
        app.findViewById(R.id.btn_more).performClick();
        // The more button shows a dialog, so the about entry is found on the latest dialog rather
        // than on the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.web_about_app).performClick();
        Intent about = started();
        assertEquals(WebAboutActivity.class.getName(), about.getComponent().getClassName());

        // The about page is opened with the exact intent the app page started, so whatever extras
        // the app page put on it reach the about page unchanged.
        WebAboutActivity page = open(WebAboutActivity.class, about);
        // The name arrives from the backend, so the test polls until it shows before clicking
        // anything that depends on the loaded app.
        await(() -> "签到助手".equals(((TextView) page.findViewById(ViewIds.tv_app_name)).getText().toString()));
        page.findViewById(ViewIds.tv_app_add).performClick();
        awaitToast("添加成功");
        // After a successful add, the remove control is the one shown, which proves the page
        // switched state instead of only toasting.
        assertTrue(page.findViewById(ViewIds.tv_app_remove).isShown());

        page.findViewById(ViewIds.app_guilds).performClick();
        AppListActivity guilds = open(AppListActivity.class, started());
        // The list screen holds a single fragment, so index 0 is the guild list whose data is read
        // below.
        GuildListFragment list = (GuildListFragment) guilds.getSupportFragmentManager().getFragments().get(0);
        await(() -> !list.getDataList().isEmpty());
        assertEquals("签到公会", list.getDataList().get(0).getGuildName());
        RecyclerView rows = ((PullRecyclerView) list.getView().findViewById(R.id.pull_recyclerview)).getRecyclerView();
        // Robolectric lays nothing out by itself; without this measure and layout the RecyclerView
        // has no child views and getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent guild = started();
        assertEquals(HomePageGuildActivity.class.getName(), guild.getComponent().getClassName());
        // The guild's id travels under the "userId" extra, so the guild home page is keyed the
        // same way as a user's page.
        assertEquals(list.getDataList().get(0).getGuildId(), guild.getStringExtra("userId"));
    }
}
