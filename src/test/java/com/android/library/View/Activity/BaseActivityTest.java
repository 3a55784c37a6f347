/*
 * Checks that BaseActivity.onFailed passes each error's name and message to the global handler
 * first. A true return means the handler took care of the error and no toast is shown. A false
 * return lets the error message appear as a toast.
 */
package com.android.library.View.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.library.View.Activity.handler.ErrorHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The global handler is process-wide state on a singleton, so it is cleared after each test.
     */
    @After
    public void clearHandler() {
        AppActivityManager.getInstance().setGlobalHandler(null);
    }

    @Test
    public void failedRequestGoesToTheGlobalHandlerElseItsMessageIsToasted() throws Exception {
        final List<String> handled = new ArrayList<>();
        AppActivityManager.getInstance().setGlobalHandler(new ErrorHandler() {
            @Override
            public boolean handleError(Activity activity, String name, String message) {
                handled.add(name);
                // Claims only USER_NOT_LOGIN, so every other error name falls through to the
                // toast.
                return "USER_NOT_LOGIN".equals(name);
            }

            @Override
            public void relogin(Activity activity) {
            }
        });
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class).setup().get();

        page.onFailed(null, new JSONObject("{\"name\":\"USER_NOT_LOGIN\",\"message\":\"请先登录\"}"), false);
        assertEquals(0, ShadowToast.shownToastCount());

        page.onFailed(null, new JSONObject("{\"name\":\"NAME_USED\",\"message\":\"名字已被使用\"}"), false);
        assertEquals("名字已被使用", ShadowToast.getTextOfLatestToast());
        // The handler saw both errors, including the one that was toasted, so it is consulted
        // before every toast.
        assertEquals(2, handled.size());
    }
}
