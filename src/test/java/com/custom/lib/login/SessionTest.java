/*
 * Checks what LoginResultHandler does as a SessionManager listener: after a password login it
 * keeps the chat token and brings the RongIM connection up, and when the session is cleared it
 * starts the login screen and drops the login key. The handler is added before each test and
 * removed after, so it never reacts to sessions in other tests.
 */
package com.custom.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.misavan.android.kkbuluo.LoginResultHandler;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.drawable.ViewIds;
import app.login.account.core.user.UserSession;
import app.session.SessionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import server.Accounts;

/** What the session listener does after a sign-in and on logout. */
public class SessionTest extends SignInTestBase {
    private final LoginResultHandler handler = new LoginResultHandler();

    @Before
    public void listenToTheSession() {
        // SealAppContext is initialised with the test's application before the login, since the
        // connect step runs when the handler reacts to it.
        SealAppContext.init(RuntimeEnvironment.getApplication(), null);
        SessionManager.getInstance().addListener(handler);
    }

    @After
    public void stopListening() {
        // Removes only this test's handler; the base class also clears all listeners before each
        // test.
        SessionManager.getInstance().getListeners().remove(handler);
    }

    @Test
    public void afterSignInTheChatTokenIsKeptAndTheChatConnects() {
        Accounts.User user = server.accounts.add("13800001501", "secret1");
        server.signIn.addRole(user, "阿明", "M", false);
        CommonLoginActivity login = open(CommonLoginActivity.class, null);
        type(login, ViewIds.et_login_mobile, "13800001501");
        type(login, ViewIds.view_pwd, "secret1");
        click(login, ViewIds.btn_login);
        // Connecting happens after the login answer, so the test waits for RongIM to report
        // CONNECTED.
        await(() -> RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // The kept login token is expected to begin with the user's id followed by a dot.
        assertTrue(SdkInfoHelper.getInstance().getLoginToken().startsWith(user.userId + "."));
    }

    @Test
    public void loggingOutLeadsBackToTheLoginScreen() {
        signedIn("13800001301", "secret1");
        // Clearing the session makes the handler start the login screen right away and leaves no
        // login key in UserSession.
        SessionManager.getInstance().clearSession();
        assertEquals(CommonLoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(UserSession.getInstance().getLoginKey());
    }
}
