/*
 * Brings up a local BackendServer from a JSON fixture on a free port and points the property named
 * by DomainConfig.SERVER_PROPERTY at it. It gives square tests helpers to set up the app's HTTP
 * handling, register and sign in users, send requests and wait for answers. As a rule, before
 * starts the server; after closes every screen opened through open, then stops the server. The
 * server, its base address and the opened-screen list are static, so the helpers work without the
 * rule instance but share one state across tests. Tests call wire before signIn and before any
 * send or post.
 */
package com.misavan.android.lib.weibo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.library.tools.domain.base.DomainConfig;
import com.android.library.util.net.manager.HttpManager;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.network.JsonResponseHandler;
import com.misavan.android.lib.commonbusiness.network.errorhandling.ResponseHandler;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.tools.http.WrapperHttpHelper;

import com.android.library.net.http.HttpRequest;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.account.core.user.UserSession;
import app.session.SessionManager;
import server.Accounts;
import server.BackendServer;

/**
 * The backend stand-in for the square tests, the app pointed at it, and a signed-in user. As a
 * test's @Rule it also closes the screens the test opened, so none hears a later test's events.
 */
public class SquareBackend extends ExternalResource {
    /**
     * Public so tests can look up registered users through server.accounts. It is replaced on
     * every start.
     */
    public static BackendServer server;
    /**
     * The base address returned by server.start. call posts to it directly, outside the app's
     * request handling.
     */
    private static String base;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        closeScreens();
        stop();
    }

    /**
     * Holds every controller created by open, so closeScreens can run each one through teardown
     * and then empty the list for the next test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen that is closed after the test. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Pause, stop and destroy run in lifecycle order, so each screen's teardown callbacks
            // run just as when a screen closes normally.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    public static void start() throws Exception {
        server = new BackendServer("stubs/server/content.json");
        // Port 0 lets the server pick a free port. The returned base address becomes the value of
        // the DomainConfig server property.
        base = server.start(0);
        System.setProperty(DomainConfig.SERVER_PROPERTY, base);
    }

    public static void stop() {
        server.stop();
        // Clearing the property keeps later tests from being sent to a server that is no longer
        // running.
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
    }

    /** What the application sets up at start: the transport and the base URL of every request. */
    public static void wire() {
        SdkInfoHelper.init(RuntimeEnvironment.getApplication());
        HttpManager.getInstance().setResponseHandler(new JsonResponseHandler());
        // Only requests with an empty description get one. It is built from DomainConfig.url of
        // the game host followed by the endpoint's URL; a request that already has a description
        // passes through unchanged. The ResponseHandler is installed as the second interceptor.
        HttpManager.getInstance().setInterceptors(request -> {
            if (TextUtils.isEmpty(request.getDescription())) {
                request.setDescription(DomainConfig.url("http://game.example") + request.getEndpoint().getUrl());
            }
            return request;
        }, new ResponseHandler());
    }

    /** Registers cell on the backend and signs the app in as that user. */
    public static Accounts.User signIn(String cell) throws Exception {
        // Registration goes through call, a raw form post, only when the backend does not know the
        // cell yet. Signing in again with the same cell therefore reuses the account instead of
        // failing to register twice.
        if (server.accounts.user(cell) == null) {
            call("service=REGISTER&cell=" + cell + "&password=pw&verifyPassword=pw");
        }
        Accounts.User user = server.accounts.user(cell);
        UserSession session = UserSession.getInstance();
        // Both user ids are set to the backend's id for the user. The login and sign keys come
        // from the account's kk record, so the app's later signed requests match what the server
        // issued.
        session.setKkUserId(user.userId);
        session.setUserId(user.userId);
        session.setLoginKey(user.kk.loginKey);
        session.setSignKey(user.kk.signKey);
        SessionManager.getInstance().pauseSession();
        return user;
    }

    /** Runs the main looper until done holds (the answers arrive on it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep followed by idling the main looper, which is roughly
        // five seconds, stopping early once done holds. The sleep gives the server time to answer,
        // and the idle delivers callbacks posted to the main looper. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row at position of a list that is not attached to a window, laid out on a phone screen. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout make the unattached RecyclerView create holders
        // for the positions that fit. For a position outside that area,
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A post written by the signed-in user; its subject id. */
    public static String post(String content) throws Exception {
        HttpRequest create = new HttpRequest(InteractionActionType.SUBJECT_CREATE, true);
        create.addField("content", content);
        // On failure, send returns the error JSONObject instead of a result. getString then throws
        // unless that object also carries a subjectId.
        return ((JSONObject) send(create)).getString("subjectId");
    }

    /** Sends request as the signed-in user through the app's sender and returns what it answered. */
    public static Object send(BaseRequest request) throws InterruptedException {
        // A one-element array is filled by either callback and polled by await. A failure
        // therefore returns its error object rather than timing out. A success with a null result
        // looks like no answer and ends in await's assertion.
        Object[] answer = new Object[1];
        new WrapperHttpHelper(new ResultListener<Object>() {
            public void onSuccess(BaseRequest r, Object result) {
                answer[0] = result;
            }

            public void onFailed(BaseRequest r, JSONObject error, boolean localError) {
                answer[0] = error;
            }
        }).send(request);
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** One unsigned form post of the given fields to the backend. */
    static String call(String form) throws Exception {
        // Posts directly over HttpURLConnection to the service endpoint, bypassing the app's
        // interceptors and signing; setDoOutput makes it a POST. The fields are sent as UTF-8 and
        // the whole response body is read back as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/game.example/client/service.json").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
