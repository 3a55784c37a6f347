/*
 * Runs the contact-card share flow end to end under Robolectric. A provider that lists one friend
 * is registered, and a plain activity opens the chat picker. The friend is picked from the contact
 * list, and a card is confirmed and sent to them. Each screen is reached through the intent the
 * previous one started, and results are carried back by passing one activity's result code and
 * intent into the next call.
 */
package io.rong.contactcard.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.chat.session.ChatSessionManager;

import io.rong.contactcard.ChatShareUtils;
import io.rong.contactcard.ContactCardExtensionModule;
import io.rong.contactcard.IContactCardInfoProvider;
import io.rong.contactcard.R;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {

    /**
     * Fails with both class names when the intent starts some other screen; otherwise it runs the
     * activity through setup so its views can be found and clicked.
     */
    static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void aUserCardSharedWithAFriendShowsInThatChat() {
        final UserInfo bob = new UserInfo("200", "Bob", Uri.parse("http://img/bob.png"));
        RongExtensionManager.getInstance().registerExtensionModule(new ContactCardExtensionModule(new IContactCardInfoProvider() {
            @Override
            public void getContactAllInfoProvider(IContactCardInfoCallback callback) {
                // Every contact-list request answers with Bob alone, so the row at position 0
                // clicked below is always Bob.
                callback.getContactCardInfoCallback(Collections.singletonList(bob));
            }

            @Override
            public void getContactAppointedInfoProvider(String userId, String name, String portrait, IContactCardInfoCallback callback) {
            }
        }, null, null, null, null, null, null));
        RongIM.connect("100.s3cret", null);
        // Bob is put in the user cache, and the confirm screen is later expected to show his name
        // as the target.
        RongIM.getInstance().refreshUserInfoCache(bob);

        // a user page's share menu picks the chat: a friend, from the friend list
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ChatShareUtils.startSelect(page);
        ShareMainActivity chats = open(ShareMainActivity.class, shadowOf(page).getNextStartedActivity());
        chats.findViewById(R.id.select_friend).performClick();
        Intent pick = shadowOf(chats).getNextStartedActivity();
        ContactListActivity friends = open(ContactListActivity.class, pick);
        // The contact list is expected to be the first child of layout_container, and the cast
        // fails if another view sits there.
        ListView list = (ListView) ((android.view.ViewGroup) friends.findViewById(R.id.layout_container)).getChildAt(0);
        shadowOf(list).performItemClick(0);
        // Robolectric does not deliver activity results on its own, so the friend list's result is
        // handed to the picker here, under the same pick intent it was started with.
        shadowOf(chats).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        assertTrue(chats.isFinishing());

        // The picker's result code and intent are passed on the way the user page's
        // onActivityResult would pass them. The card is for user 42, Ann, with an empty portrait,
        // and Bob is the receiver.
        ChatShareUtils.sharePERSONAL(page, 0x37, shadowOf(chats).getResultCode(), shadowOf(chats).getResultIntent(), "42", "Ann", "");
        ContactDetailActivity confirm = open(ContactDetailActivity.class, shadowOf(page).getNextStartedActivity());
        assertEquals("Bob", ((TextView) confirm.findViewById(R.id.contact_detail_target)).getText().toString());
        assertEquals("Ann", ((TextView) confirm.findViewById(R.id.rc_name)).getText().toString());
        confirm.findViewById(R.id.contact_detail_send).performClick();
        // Runs whatever the send click posted to the main looper, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());

        // Expects the newest session to be Bob's chat, with the card's summary as its last
        // message.
        ChatSessionManager.getInstance().loadSessions(sessions -> {
            assertEquals("200", sessions.get(0).getSessionId());
            assertEquals("[个人名片]", sessions.get(0).getLastMessage().getText().toString());
        });
    }
}
