package com.misavan.android.kkbuluo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.tools.domain.base.DomainConfig;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.route.RouteRegistry;
import com.misavan.android.lib.commonbusiness.widget.maintab.MainTabLayout;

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
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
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


}
