/*
 * Base for the sign-in screen tests: it starts one BackendServer per test class, points the client
 * at it through the DomainConfig.SERVER_PROPERTY system property, and before each test rewires the
 * HttpManager, the session singletons and the main route for the new Robolectric application.
 * Tests open screens with open(), act with type() and click(), and wait with await(), started() or
 * awaitToast(), which idle the main looper while answers come back from the server thread. Screens
 * opened during a test are torn down after it, so views from one test stay out of the next.
 */
package com.custom.lib.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.library.BaseApplication;
import com.android.library.tools.domain.base.DomainConfig;
import com.android.library.util.net.manager.HttpManager;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.network.JsonResponseHandler;
import com.misavan.android.lib.commonbusiness.network.errorhandling.ResponseHandler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.misavan.android.lib.commonbusiness.route.RouteRegistry;

import app.drawable.ViewIds;
import app.login.account.core.user.UserSession;
import app.session.SessionManager;
import c.j.a.a.route.ActivityRoutes;
import server.Accounts;
import server.BackendServer;

/** Runs the sign-in screens against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public abstract class SignInTestBase {
    /**
     * Static so that subclasses can read accounts and sent codes from the same server their
     * screens talk to.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer("stubs/server/content.json");
        // Port 0 picks a free port; the returned base address is what DomainConfig resolves
        // requests against.
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property after the class keeps later classes from reaching a server that is
        // no longer running.
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
    }

    @Before
    public void wireTheClient() {
        HttpManager.getInstance().setResponseHandler(new JsonResponseHandler());
        HttpManager.getInstance().setInterceptors(request -> {
            // A description set before sending is kept; only requests without one get the server
            // base plus the endpoint path.
            if (TextUtils.isEmpty(request.getDescription())) {
                request.setDescription(DomainConfig.url("http://game.example") + request.getEndpoint().getUrl());
            }
            return request;
        }, new ResponseHandler());
        SessionManager.getInstance().getListeners().clear(); // App starts of earlier tests in this sandbox left theirs
        SessionManager.getInstance().pauseSession();
        // Each test runs with a new application, so both helpers are initialised again against it.
        UserSession.init(RuntimeEnvironment.getApplication());
        SdkInfoHelper.init(RuntimeEnvironment.getApplication());
        // Mapping the main path to plain Activity gives a started intent that tests can check by
        // that class name.
        ActivityRoutes.putActivityClass(ActivityRoutes.mainPath, Activity.class);
    }

    /**
     * Static and cleared after every test, so it only ever holds the screens of the running test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Starts ARouter for this test's application as App does. ARouter keeps the context of its
     * first init for good, and every test has a new application, so the last one is dropped first.
     */
    protected static void startRoutes() {
        // Debug mode must be switched on before init to have effect; destroy then drops the state
        // of an earlier application before init runs again.
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStartedYet) {
            // nothing to drop
        }
        RouteRegistry.init(RuntimeEnvironment.getApplication());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, so its views are ready when
        // this returns.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Closes the screens a test opened, so none outlives it (their views leave the event bus). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Runs the remaining lifecycle steps in order, so each screen ends in the destroyed
            // state.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** A new account whose keys the session holds, as after a login. */
    protected static Accounts.User signedIn(String cell, String password) {
        return signedIn(server.accounts.add(cell, password));
    }

    /** The session holds this account's keys. */
    protected static Accounts.User signedIn(Accounts.User user) {
        UserSession session = UserSession.getInstance();
        session.setKkUserId(user.userId);
        session.setLoginKey(user.kk.loginKey);
        session.setSignKey(user.kk.signKey);
        session.setOneAuthId(user.oneAuth.id);
        session.setOneAuthLoginKey(user.oneAuth.loginKey);
        session.setOneAuthSignKey(user.oneAuth.signKey);
        session.setUserId(user.userId);
        session.setUserLoginKey(user.platform.loginKey);
        session.setUserSignKey(user.platform.signKey);
        return user;
    }

    /** Lets the main looper run until the condition holds (answers come from the server thread). */
    protected static void await(BooleanSupplier done) {
        // Checks before each wait and gives up after 500 rounds of 10 ms, about five seconds;
        // idling the main looper runs the callbacks the network thread has posted.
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
        // The latest toast usually tells why a flow stopped, so it goes into the failure message.
        throw new AssertionError("not reached; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Types into the field, or into the text box inside a password view. */
    protected static void type(Activity activity, int id, String text) {
        // Password views wrap their EditText as first child, so a view that is not an EditText is
        // assumed to be a ViewGroup holding one at index 0.
        View view = activity.findViewById(id);
        ((EditText) (view instanceof EditText ? view : ((ViewGroup) view).getChildAt(0))).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The next screen started from the app. */
    protected static Intent started() {
        // getNextStartedActivity takes intents off the queue one at a time, so each call returns
        // the next screen started; the array lets the lambda hand the intent back.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Asks for a code for the cell and types the one the server sent. */
    protected static void sendAndTypeCode(Activity activity, String cell) {
        // Relies on the screen using the register field ids for the cell and the code, as the bind
        // and change-phone screens do.
        type(activity, ViewIds.et_register_mobile, cell);
        click(activity, ViewIds.btn_register_verify);
        awaitToast("验证码已发送，请注意查收");
        type(activity, ViewIds.et_register_verify, server.signIn.lastCode(cell));
    }

    protected static void awaitToast(String text) {
        // Compares with the latest toast only, so an expected toast that has already been replaced
        // by another does not count.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
