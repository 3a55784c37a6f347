/*
 * Runs the app end to end under Robolectric against a BackendServer. The server starts once per
 * class from a JSON content file, and its address goes into the system property DomainConfig
 * reads. Each test rebuilds ARouter's routes for its fresh application, then drives screens
 * through helpers: launch goes from splash to main, signIn types into the login screen, tab finds
 * a bottom tab, and write sends a chat message. seeUnread and shows poll the views through await,
 * which alternates short sleeps with draining the main looper. The server and its accounts persist
 * across the tests of a class, so each test uses its own phone numbers.
 */
package com.misavan.android.kkbuluo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.tools.domain.base.DomainConfig;
import com.misavan.android.kkbuluo.api.ApiEndpoint;
import com.misavan.android.kkbuluo.chat.GroupChatTest;
import com.misavan.android.kkbuluo.chat.ui.discussion.ConversationActivity;
import com.misavan.android.kkbuluo.mine.AccountSettingActivity;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.route.RouteRegistry;
import com.misavan.android.lib.commonbusiness.widget.maintab.MainTabLayout;
import com.misavan.android.lib.weibo.SquareBackend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import server.Accounts;
import server.BackendServer;

/**
 * The app from its launcher, as the manifest starts it (App, SplashActivity, MainActivity), against
 * the backend stand-in. Its own graphics mode gives it a sandbox of its own, so App's base URLs are
 * read after the stand-in's address is set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Shared by every test here and in StartApp; startServer sets it before any test application
     * reads the server address.
     */
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer("stubs/server/content.json");
        // start(0) lets the server pick a free port; the address it returns is put where App reads
        // its base URLs.
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property leaves no server address behind for later classes in the same JVM.
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
    }

    /** ARouter keeps the application of its first start; each test has a new one. */
    @Before
    public void routesForThisApplication() {
        ARouter.openDebug();
        // destroy drops what ARouter holds from the previous test's application, so
        // RouteRegistry.init can register routes against this one.
        ARouter.getInstance().destroy();
        RouteRegistry.init(RuntimeEnvironment.getApplication());
    }

    /** The splash, then after 800 ms the main screen it opens. */
    static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks due within 800 ms, which include the splash's delayed start of
        // MainActivity.
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Robolectric only records the start, so the intent is turned into a real activity here.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static View tab(Activity main, int position) {
        // The tabs begin at child 2 of the constraint layout, so positions 0 to 3 map to children
        // 2 to 5.
        return ((ViewGroup) main.findViewById(R.id.main_constraint_layout)).getChildAt(2 + position);
    }

    static Intent started() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. Each poll consumes the
        // oldest recorded start, so any stale start still queued is returned before the awaited
        // one.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in on the login screen as a user would, with an account the stand-in holds; gives the main screen it opens. */
    static Intent signIn(String cell, String password) {
        Activity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(cell);
        View pwd = login.findViewById(R.id.view_pwd);
        ((EditText) (pwd instanceof EditText ? pwd : ((ViewGroup) pwd).getChildAt(0))).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The login talks to the server off the main thread, so the started main screen is polled
        // for.
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    static void await(BooleanSupplier done) {
        // Checks before each sleep, so a condition that already holds returns at once. Otherwise
        // 500 rounds of 10 ms plus a looper drain give about five seconds before failing.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("not reached");
    }

    @Test
    public void theLauncherOpensTheMainScreenWithFourTabsAndTheGamesTabsOfTheStandIn() {
        MainActivity main = launch();
        MainTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        assertEquals(4, tabs.getTabSize());
        assertEquals(0, tabs.getViewPager().getCurrentItem());
        RecyclerView gameTags = main.findViewById(R.id.rv_game_tag);
        // Three tags show that the server's content has reached the games tab.
        await(() -> gameTags.getAdapter() != null && gameTags.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aVisitorTappingTheSquareTabIsSentToTheLoginScreen() {
        MainActivity main = launch();
        tab(main, 1).performClick();
        Intent login = started();
        assertEquals(CommonLoginActivity.class.getName(), login.getComponent().getClassName());
        // The visitor extra marks the login as opened by a guest, and the pager stays on tab 0.
        assertTrue(login.getBooleanExtra("visitor", false));
        assertEquals(0, MainActivity.mainTabLayout.getViewPager().getCurrentItem());
    }

    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        // contentEquals compares the String with any CharSequence, so styled text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        // The loop condition includes the ViewGroup check, so a leaf view ends the walk and
        // returns false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signedInEachTabShowsItsContent() throws Exception {
        server.signIn.addRole(server.accounts.add("13800001401", "secret1"), "阿明", "M", false);
        signIn("13800001401", "secret1");
        // Posted as the signed-in user before launch, so the square tab has this post to show.
        SquareBackend.post("第一次来广场");
        MainActivity main = launch();
        MainTabLayout tabs = MainActivity.mainTabLayout;
        String[] content = {"第一次来广场", "hi there", "阿明"};
        for (int i = 1; i < 4; i++) {
            tab(main, i).performClick();
            assertEquals(i, tabs.getViewPager().getCurrentItem());
            // The message is inserted while the chat tab is open, as incoming from user 200, so a
            // session row for it should appear.
            if (i == 2) {
                RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "200", "200",
                        TextMessage.obtain("hi there"), System.currentTimeMillis(), null);
            }
            View page = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(i).getView();
            // content pairs tab 1 with the square post, tab 2 with the chat message and tab 3 with
            // the role name.
            String text = content[i - 1];
            await(() -> shows(page, text));
        }
    }

    /** Sends the text from the conversation screen, as typed in its input bar. */
    static void write(String type, String targetId, String text) {
        // The rong URI, with the package name as host, the conversation type as path and targetId
        // as query, opens ConversationActivity on that conversation.
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/" + type + "?targetId=" + targetId))).setup();
        ((EditText) chat.get().findViewById(R.id.rc_edit_text)).setText(text);
        chat.get().findViewById(R.id.rc_send_toggle).performClick();
        chat.pause().stop().destroy(); // left with Back, so it reads no later message
    }

    /** Signs in and opens the chat tab of the main screen that opens. */
    static Activity signInToChats(String cell) {
        // Builds the main screen straight from the login's intent, skipping the splash that launch
        // goes through.
        Activity main = Robolectric.buildActivity(MainActivity.class, signIn(cell, "secret1")).setup().get();
        tab(main, 2).performClick();
        return main;
    }

    /** Awaits the chat tab's rows, each with the text and one unread, and the tab's badge; gives the rows. */
    static RecyclerView seeUnread(Activity main, String badge, String... texts) {
        RecyclerView rows = main.findViewById(R.id.rv_session_list);
        TextView total = main.findViewById(R.id.tv_chat_total_num);
        await(() -> {
            // Rows are read by child index, so texts must be given top row first. Every listed row
            // must show an unread count of 1, and the badge must equal the given total.
            boolean shown = rows.getChildCount() >= texts.length && badge.contentEquals(total.getText());
            for (int i = 0; shown && i < texts.length; i++) {
                shown = texts[i].contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_session_content)).getText())
                        && "1".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_session_unread_num)).getText());
            }
            return shown;
        });
        return rows;
    }

    /** An account of the stand-in with password secret1 and a role of that name. */
    static Accounts.User account(String cell, String name) {
        // Every account shares the password secret1, which signInToChats relies on.
        Accounts.User user = server.accounts.add(cell, "secret1");
        server.signIn.addRole(user, name, "M", false);
        return user;
    }

    @Test
    public void messagesReachTheFriendAndTheGroupAndTheReplyComesBack() {
        Accounts.User a = account("13800001411", "阿甲");
        Accounts.User b = account("13800001412", "阿乙");
        signIn("13800001411", "secret1");
        // Creates the group as the signed-in first account, inviting both users, and reads the
        // group id from the JSON reply.
        String group = GroupChatTest.call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "副本车队",
                "inviteUserIds", a.userId + "," + b.userId).optString("groupId");
        write("group", group, "今晚打本吗");
        write("private", b.userId, "在吗");

        // The second account sees two unread rows, the private message above the group one, with a
        // badge of 2.
        seeUnread(signInToChats("13800001412"), "2", "在吗", "今晚打本吗");
        write("private", a.userId, "在的");
        // The first account sees the reply as its only unread row.
        seeUnread(signInToChats("13800001411"), "1", "在的");
    }

    /**
     * Robolectric keeps A's main screen, which the login screen's CLEAR_TASK closes on a device: its
     * chat tab, loaded before B's chat connects, stands for the one of B's new main screen.
     */
    @Test
    public void afterASignOutTheNextAccountSeesOnlyItsOwnChats() {
        account("13800001421", "换号甲");
        Accounts.User b = account("13800001422", "换号乙");
        Activity main = signInToChats("13800001421");
        write("private", b.userId, "我先下线了");
        // A message to a target other than the second account; after the switch it must not
        // appear.
        write("private", "99999", "只给别人看的话");
        Activity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // Logging out asks for confirmation, and okBtn confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertEquals(CommonLoginActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // earlier tests' Apps' listeners open it too

        signIn("13800001422", "secret1");
        // Exactly one row, the message sent to the second account, shows that the first account's
        // other conversation did not carry over.
        assertEquals(1, seeUnread(main, "1", "我先下线了").getChildCount());
    }
}
