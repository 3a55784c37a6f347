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
import org.robolectric.annotation.GraphicsMode;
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
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer("stubs/server/content.json");
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
    }

    /** ARouter keeps the application of its first start; each test has a new one. */
    @Before
    public void routesForThisApplication() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        RouteRegistry.init(RuntimeEnvironment.getApplication());
    }

    /** The splash, then after 800 ms the main screen it opens. */
    static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static View tab(Activity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.main_constraint_layout)).getChildAt(2 + position);
    }

    static Intent started() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in on the login screen as a user would, with an account the stand-in holds. */
    static void signIn(String cell, String password) {
        Activity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(cell);
        View pwd = login.findViewById(R.id.view_pwd);
        ((EditText) (pwd instanceof EditText ? pwd : ((ViewGroup) pwd).getChildAt(0))).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    static void await(BooleanSupplier done) {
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
        await(() -> gameTags.getAdapter() != null && gameTags.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aVisitorTappingTheSquareTabIsSentToTheLoginScreen() {
        MainActivity main = launch();
        tab(main, 1).performClick();
        Intent login = started();
        assertEquals(CommonLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("visitor", false));
        assertEquals(0, MainActivity.mainTabLayout.getViewPager().getCurrentItem());
    }

    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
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
        SquareBackend.post("第一次来广场");
        MainActivity main = launch();
        MainTabLayout tabs = MainActivity.mainTabLayout;
        String[] content = {"第一次来广场", "hi there", "阿明"};
        for (int i = 1; i < 4; i++) {
            tab(main, i).performClick();
            assertEquals(i, tabs.getViewPager().getCurrentItem());
            if (i == 2) {
                RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "200", "200",
                        TextMessage.obtain("hi there"), System.currentTimeMillis(), null);
            }
            View page = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(i).getView();
            String text = content[i - 1];
            await(() -> shows(page, text));
        }
    }

    /** Sends the text from the conversation screen, as typed in its input bar. */
    static void write(String type, String targetId, String text) {
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("rong://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/" + type + "?targetId=" + targetId))).setup().get();
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
        chat.findViewById(R.id.rc_send_toggle).performClick();
    }

    /** Signs in and opens the chat tab; awaits its rows, each with the text and one unread, and the tab's badge. */
    static void signInAndSeeUnread(String cell, String badge, String... texts) {
        signIn(cell, "secret1");
        MainActivity main = launch();
        tab(main, 2).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_session_list);
        await(() -> rows.getChildCount() >= texts.length);
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_session_content)).getText().toString());
            assertEquals("1", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_session_unread_num)).getText().toString());
        }
        assertEquals(badge, ((TextView) main.findViewById(R.id.tv_chat_total_num)).getText().toString());
    }

    @Test
    public void messagesReachTheFriendAndTheGroupAndTheReplyComesBack() {
        Accounts.User a = server.accounts.add("13800001411", "secret1");
        Accounts.User b = server.accounts.add("13800001412", "secret1");
        server.signIn.addRole(a, "阿甲", "M", false);
        server.signIn.addRole(b, "阿乙", "M", false);
        signIn("13800001411", "secret1");
        String group = GroupChatTest.call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "副本车队",
                "inviteUserIds", a.userId + "," + b.userId).optString("groupId");
        write("group", group, "今晚打本吗");
        write("private", b.userId, "在吗");

        signInAndSeeUnread("13800001412", "2", "在吗", "今晚打本吗");
        write("private", a.userId, "在的");
        signInAndSeeUnread("13800001411", "1", "在的");
    }
}
