/*
 * Follows a clicked push notification from its broadcast receiver to the chat entry screen.
 * Without a login token, the entry sends the user to login. With one, it connects the IM client
 * and opens the main screen. Once connected, a plain conversation-list link goes on even with no
 * token. The entry helper builds the entry activity on a link, requires it to finish, and returns
 * the class of the screen it started.
 */
package com.misavan.android.kkbuluo.rong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.misavan.android.kkbuluo.MainActivity;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    /** The chat entry opened on the link; the screen it went on to. */
    static String entry(Intent link) {
        // setup runs create through resume, so the entry has already decided and started its next
        // screen when this returns.
        Activity entry = Robolectric.buildActivity(ConversationListActivity.class, link).setup().get();
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aClickedPushOpensTheChatEntryWhichSignsInOrConnectsThenShowsTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SdkInfoHelper.init(app);
        // Clearing the token first makes the first entry go to login.
        SdkInfoHelper.getInstance().setLoginToken(null);
        // the click the manifest routes to the receiver, delivered to it as the system does
        Intent click = new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName());
        // The manifest must route the click action to this receiver before onReceive is called
        // directly with the same intent.
        assertEquals(SealNotificationReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(click, 0).get(0).activityInfo.name);
        new SealNotificationReceiver().onReceive(app, click);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("rong://com.misavan.android.kkbuluo/conversationlist?isFromPush=true", link.getDataString());
        // The link must resolve, through the manifest, to the chat entry screen.
        assertEquals(ConversationListActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        assertEquals(CommonLoginActivity.class.getName(), entry(link));
        SdkInfoHelper.getInstance().setLoginToken("100.s3cret");
        assertEquals(MainActivity.class.getName(), entry(link));
        // The token entry must leave the client connected, with the current user reported as 100.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        assertEquals("100", RongIMClient.getInstance().getCurrentUserId());

        // once connected, a link that is no push click goes straight on, token or not
        SdkInfoHelper.getInstance().setLoginToken(null);
        assertEquals(MainActivity.class.getName(),
                entry(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.misavan.android.kkbuluo/conversationlist"))));
    }
}
