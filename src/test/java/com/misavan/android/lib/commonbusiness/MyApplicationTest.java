/*
 * Runs the application's request interceptor over requests to check which host each one is
 * addressed to. The address it settles on is read back from the request's description. Robolectric
 * starts MyApplication through the Config annotation, so the interceptor under test is the one the
 * application registers on the shared HttpManager.
 */
package com.misavan.android.lib.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.util.net.manager.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.game.login.GameApiEndpoint;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyApplicationTest {

    /**
     * The interceptor writes the resolved address into the returned request's description, so
     * reading that back shows where the request would go.
     */
    private static String addressOf(BaseRequest request) {
        return HttpManager.getInstance().getRequestInterceptor().intercept(request).getDescription();
    }

    @Test
    public void orderThreeGoesToTheApiHostOthersToTheGameHostAndAGivenAddressStays() {
        // The third constructor argument selects the host: 3 resolves to the API host, and 1 on
        // the next line to the game host, for the same endpoint path.
        assertTrue(addressOf(new HttpRequest(GameApiEndpoint.GAME_ACCOUNTS, true, 3))
                .endsWith("api-dev.example/user/child/lists"));
        assertTrue(addressOf(new HttpRequest(GameApiEndpoint.GAME_ACCOUNTS, true, 1))
                .endsWith("game-dev.example/user/child/lists"));
        HttpRequest given = new HttpRequest(GameApiEndpoint.GAME_ACCOUNTS, true, 3);
        // A description set beforehand is kept as it is, even for a request that would otherwise
        // go to the API host.
        given.setDescription("http://own.example/x");
        assertEquals("http://own.example/x", addressOf(given));
    }
}
