/*
 * Checks that resuming a session through ThirdLoginCallback fetches a game token from the server
 * and keeps it in SdkInfoHelper, waiting until the token starts with the user's id and a dot.
 */
package com.custom.lib.login;

import static org.junit.Assert.assertTrue;

import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;

import org.junit.Test;

import app.game.login.ThirdLoginCallback;
import server.Accounts;

public class GameRoleTokenTest extends SignInTestBase {

    @Test
    public void aResumedSessionFetchesAndKeepsTheGameToken() {
        Accounts.User user = signedIn("13800001401", "secret1");
        new ThirdLoginCallback().onSessionResumed();
        // String.valueOf turns a still-missing token into "null", so the check can poll without a
        // null check.
        await(() -> String.valueOf(SdkInfoHelper.getInstance().getGameToken()).startsWith(user.userId + "."));
    }
}
