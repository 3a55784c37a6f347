package com.custom.lib.login;

import static org.junit.Assert.assertTrue;

import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;

import org.junit.Test;

import app.game.login.ThirdLoginCallback;
import app.login.account.core.user.UserSession;
import server.Accounts;

public class GameRoleTokenTest extends SignInTestBase {

    @Test
    public void aResumedSessionFetchesAndKeepsTheGameToken() {
        Accounts.User user = server.accounts.add("13800001401", "secret1");
        UserSession session = UserSession.getInstance();
        session.setKkUserId(user.userId);
        session.setLoginKey(user.kk.loginKey);
        session.setSignKey(user.kk.signKey);
        new ThirdLoginCallback().onSessionResumed();
        await(() -> String.valueOf(SdkInfoHelper.getInstance().getGameToken()).startsWith(user.userId + "."));
    }
}
