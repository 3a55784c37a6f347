/*
 * Round-trips the contact card and share messages. The first test sends a ContactMessage through
 * RongIM and checks the delivered copy, in which the "[/u1F600]" token in the name has become the
 * matching character. The second test encodes a ShareMessage and rebuilds it from those bytes. It
 * checks that the sender info and burn settings come back, and that the title comes back only once
 * the type is set to 2.
 */
package io.rong.contactcard.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import io.rong.contactcard.message.contact.ContactMessage;
import io.rong.contactcard.message.share.ShareMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardMessageWireTest {

    @Test
    public void contactCardSentToAFriendArrivesWithEmojiTokensTurnedIntoCharacters() {
        // The client is connected before the message type is registered and anything is sent.
        RongIM.connect("5.ab12", null);
        // ContactMessage is registered so it can be sent and later read back as the conversation's
        // latest message.
        RongIM.registerMessageType(ContactMessage.class);
        // The list is filled only by onSuccess, so sent.get(0) below depends on the callback
        // having already run when sendMessage returns.
        final List<Message> sent = new ArrayList<>();
        // In ContactMessage.obtain, "42" is the card id, the name carries an emoji token, and the
        // last argument is the extra, left null.
        RongIM.getInstance().sendMessage(Message.obtain("8", Conversation.ConversationType.PRIVATE,
                ContactMessage.obtain("42", "Ann[/u1F600]", "http://img/a.png", 1, "名片", null)),
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override public void onAttached(Message message) { }
                    @Override public void onSuccess(Message message) { sent.add(message); }
                    @Override public void onError(Message message, RongIMClient.ErrorCode errorCode) { }
                });

        ContactMessage card = (ContactMessage) sent.get(0).getContent();
        assertEquals("42", card.getIdStr());
        assertEquals("Ann\uD83D\uDE00", card.getName());
        // A null extra stays null after sending and is not turned into an empty string.
        assertNull(card.getExtra());
        // The card sent to target "8" should also be the latest message of that private
        // conversation.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "8",
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override public void onSuccess(Conversation c) { assertTrue(c.getLatestMessage() instanceof ContactMessage); }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
    }

    @Test
    public void shareMessageCarriesSenderAndBurnSettingsButTheTitleOnlyForArticles() {
        // The type is 1, and the summary carries the token "[/u41]", which is expected to come
        // back as "A".
        ShareMessage post = ShareMessage.obtain("7", "Title", "sum[/u41]", "http://img/p.png", 1, "动态", "");
        post.setUserInfo(new UserInfo("5", "Bo", Uri.parse("http://img/b.png")));
        post.setDestruct(true);
        post.setDestructTime(30);

        // The message is rebuilt from its own encoded bytes, so every check below tests encode and
        // decode together.
        ShareMessage back = new ShareMessage(post.encode());
        // With type 1 the title is dropped in the round trip, even though "Title" was set.
        assertNull(back.getTitle());
        assertEquals("sumA", back.getSummary());
        assertEquals("Bo", back.getUserInfo().getName());
        assertEquals("http://img/b.png", back.getUserInfo().getPortraitUri().toString());
        assertTrue(back.isDestruct());
        assertEquals(30, back.getDestructTime());

        // Switching the same message to type 2 makes the title survive a fresh encode and decode.
        post.setType(2);
        assertEquals("Title", new ShareMessage(post.encode()).getTitle());
    }
}
