/*
 * Opens a mini app's more-info screen by app id alone and checks the creator, privacy and record
 * fields it fills from the backend.
 */
package com.misavan.android.kkbuluo.webapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.ViewIds;

import org.junit.Test;

public class WebMoreInfoActivityTest extends SignInTestBase {

    @Test
    public void aMiniAppsMoreInfoShowsWhatTheStandInHoldsForIt() {
        WebMoreInfoActivity info = open(WebMoreInfoActivity.class, new Intent().putExtra("app_id", "app1"));
        TextView creator = info.findViewById(ViewIds.tv_creator);
        // All three fields are filled by one response, so once the creator shows, the other two
        // can be read without waiting again.
        await(() -> "运营团队".equals(creator.getText().toString()));
        assertEquals("仅读取昵称和头像", ((TextView) info.findViewById(ViewIds.tv_userPrivacy)).getText().toString());
        assertEquals("备案号 0001", ((TextView) info.findViewById(ViewIds.tv_record)).getText().toString());
    }
}
