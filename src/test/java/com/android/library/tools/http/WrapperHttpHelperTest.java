/*
 * Sends requests through ApiRequestFactory to a BackendServer loaded from a stub file, and once to
 * a one-off HttpServer, to check how answers reach an HttpCallback. send() wires HttpManager's
 * response handler and an interceptor that sets each request's full address, hands the requests to
 * ApiRequestFactory, then blocks on a Recorder until every request has answered. The server's base
 * address travels through the DomainConfig.SERVER_PROPERTY system property, which is set before
 * the first test and cleared after the last. A test that changes it must put it back, or later
 * tests in the class lose the server.
 */
package com.android.library.tools.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpCallback;
import com.android.library.net.http.HttpRequest;
import com.android.library.tools.domain.base.DomainConfig;
import com.android.library.util.net.manager.HttpManager;
import com.common.lib.login.bean.RegisterBean;
import com.misavan.android.lib.commonbusiness.login.bean.CommonLoginUrlEnum;
import com.misavan.android.lib.commonbusiness.network.JsonResponseHandler;
import com.misavan.android.lib.commonbusiness.network.errorhandling.ResponseHandler;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.ApiRequestFactory;
import app.account.RequestType;
import app.login.account.core.user.UserSession;
import app.session.SessionManager;
import server.Accounts;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WrapperHttpHelperTest {
    /**
     * Shared by all tests in the class, so accounts registered by one test are still there for the
     * next; each test therefore uses its own cell number.
     */
    private static BackendServer server;

    /** Records what the sender reports, and checks it arrives on the main thread. */
    static class Recorder implements HttpCallback<Object> {
        /**
         * Successes and failures are counted together by await, so one request gives exactly one
         * entry in either list.
         */
        final List<Object> results = new ArrayList<>();
        final List<JSONObject> errors = new ArrayList<>();
        /**
         * Holds "start" and "finish <success>" in the order the callbacks arrive, which tests
         * compare as a whole list.
         */
        final List<String> events = new ArrayList<>();

        public void onStartRequest() {
            events.add("start");
        }

        public void onFinishRequest(boolean success) {
            events.add("finish " + success);
        }

        public void onSuccess(BaseRequest request, Object result) {
            // Fails the test if a success is delivered on a worker thread instead of being posted
            // to the main looper.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(result);
        }

        public void onFailed(BaseRequest request, JSONObject error, boolean localError) {
            // Only server-side failures are expected here, so a failure raised on the client side
            // fails the test.
            assertFalse(localError);
            errors.add(error);
        }

        /**
         * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
         * round so answers posted from the network thread get delivered; it then asserts the exact
         * count, so a surplus answer also fails.
         */
        void await(int answers) throws InterruptedException {
            for (int i = 0; i < 500 && results.size() + errors.size() < answers; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(answers, results.size() + errors.size());
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; start returns the base address that
        // DomainConfig reads from the property.
        server = new BackendServer("stubs/server/content.json");
        System.setProperty(DomainConfig.SERVER_PROPERTY, server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(DomainConfig.SERVER_PROPERTY);
    }

    /**
     * The handler and interceptors are set on the HttpManager singleton on every call, since other
     * test classes in the same sandbox may have replaced them.
     */
    private static Recorder send(BaseRequest... requests) throws InterruptedException {
        HttpManager.getInstance().setResponseHandler(new JsonResponseHandler());
        HttpManager.getInstance().setInterceptors(request -> {
            // Overwrites the description on every request with the server base plus the endpoint
            // path, so the request goes to whatever address the property holds at send time.
            request.setDescription(DomainConfig.url("http://game.example") + request.getEndpoint().getUrl());
            return request;
        }, new ResponseHandler());
        Recorder recorder = new Recorder();
        new ApiRequestFactory(recorder, null).send(Arrays.asList(requests));
        recorder.await(requests.length);
        return recorder;
    }

    /**
     * Builds a register request whose answer is parsed into RegisterBean; the same password is
     * sent as both password and verifyPassword.
     */
    private static HttpRequest register(String cell, String password) {
        HttpRequest request = new HttpRequest(RequestType.REGISTER, true, 1);
        request.setType(RegisterBean.class);
        request.addField("cell", cell);
        request.addField("password", password);
        request.addField("verifyPassword", password);
        return request;
    }

    @Test
    public void registerComesBackParsedIntoItsBeanOnTheMainThread() throws Exception {
        Recorder recorder = send(register("13800000001", "pw1"));
        assertEquals(Arrays.asList("start", "finish true"), recorder.events);
        RegisterBean bean = (RegisterBean) recorder.results.get(0);
        // The server's one-auth id is expected to start with "A".
        assertTrue(bean.getOneAuthPlatformLogin().getOneAuthId().startsWith("A"));
        assertEquals(19, bean.getNowDate().length());
    }

    @Test
    public void requestsAreSignedByOrderAndEachOfAListIsReported() throws Exception {
        // Registers the account first so the server knows its keys, then copies them into
        // UserSession the way a login would.
        send(register("13800000002", "pw2"));
        Accounts.User user = server.accounts.user("13800000002");
        UserSession session = UserSession.getInstance();
        session.setKkUserId(user.userId);
        session.setLoginKey(user.kk.loginKey);
        session.setSignKey(user.kk.signKey);
        session.setOneAuthId(user.oneAuth.id);
        session.setOneAuthLoginKey(user.oneAuth.loginKey);
        session.setOneAuthSignKey(user.oneAuth.signKey);
        SessionManager.getInstance().pauseSession();

        // Order 0 signs with the app's own keys, order 1 with the one-auth keys; the server finds
        // the user only through a matching sign.
        HttpRequest token = new HttpRequest(CommonLoginUrlEnum.RCLOUD_TLS_USER_TOKEN_GET, true);
        token.addField("loginKey", session.getLoginKey());
        HttpRequest info = new HttpRequest(RequestType.ONE_AUTH_INFO_QUERY, true, 1);
        HttpRequest wrongPassword = new HttpRequest(RequestType.USER_LOGIN, true, 1);
        wrongPassword.addField("cell", "13800000002");
        wrongPassword.addField("loginPassword", "nope");
        Recorder recorder = send(token, info, wrongPassword);
        // Three requests give two successes and one failure; the loop checks each success by
        // whichever key it carries, so it does not depend on their order.
        assertEquals(2, recorder.results.size());
        for (Object result : recorder.results) {
            JSONObject data = (JSONObject) result;
            assertTrue(data.has("oneAuthInfo") ? data.getJSONObject("oneAuthInfo").getString("cell").equals("13800000002")
                    : data.getJSONObject("rCloudInfo").getString("userToken").length() > 0);
        }
        // The wrong password is refused by the server with a named error instead of a transport
        // failure.
        assertEquals("LOGIN_FAILED", recorder.errors.get(0).getString("name"));

        // With a sign key the server never issued, the signed request no longer matches a user and
        // comes back as SIGN_ERROR, and the finish event reports false.
        session.setSignKey("forged");
        recorder = send(new HttpRequest(CommonLoginUrlEnum.RCLOUD_TLS_USER_TOKEN_GET, true));
        assertEquals("SIGN_ERROR", recorder.errors.get(0).getString("name"));
        assertEquals(Arrays.asList("start", "finish false"), recorder.events);
    }

    @Test
    public void anAnswerWithAFailedCodeIsReportedWithItsMessage() throws Exception {
        // Listens on a free loopback port and answers every path with HTTP 200 whose JSON body
        // carries a failing code, so the failure must be detected from the body and not from the
        // status.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"服务繁忙\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        // Keeps the BackendServer address in standIn so the finally block can restore it for the
        // other tests in the class.
        String standIn = System.getProperty(DomainConfig.SERVER_PROPERTY);
        System.setProperty(DomainConfig.SERVER_PROPERTY, "http://127.0.0.1:" + busy.getAddress().getPort());
        try {
            Recorder recorder = send(register("13800000003", "pw3"));
            // The error passed to onFailed carries the fixed name and the server's msg text as its
            // message.
            assertEquals("ShangHaiRequestFailed", recorder.errors.get(0).getString("name"));
            assertEquals("服务繁忙", recorder.errors.get(0).getString("message"));
        } finally {
            System.setProperty(DomainConfig.SERVER_PROPERTY, standIn);
            busy.stop(0);
        }
    }
}
