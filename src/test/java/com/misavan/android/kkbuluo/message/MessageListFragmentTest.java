/*
 * Drives the chat tab end to end: it connects the IM client, hosts the tab fragment in a plain
 * activity, and shows that an incoming message replaces the empty view with a session row. It then
 * checks three screens the tab leads to. The search icon starts the search screen. One chat's
 * record search finds the message whatever its case, and a found row opens that chat's
 * conversation link. The plus button's popup starts the create-group and add-friend screens,
 * closing itself after a choice.
 */
package com.misavan.android.kkbuluo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.friend.CreateGroupActivity;
import com.misavan.android.kkbuluo.chat.ui.friend.search.SearchByCellActivity;
import com.misavan.android.lib.lib_mim_rong.rong.model.SealSearchConversationResult;
import com.misavan.android.lib.lib_mim_rong.ui.search.SealSearchActivity;
import com.misavan.android.lib.lib_mim_rong.ui.search.SealSearchChattingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

    @Test
    public void theChatTabListsChatsAndItsSearchAndPlusButtonOpenTheirScreens() {
        // The client is connected before the fragment exists, so the tab is created against an
        // already connected session; the null callback means nothing waits on the outcome here.
        RongIM.connect("100.s3cret", null);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MessageListFragment tab = new MessageListFragment();
        // commitNow attaches the fragment at once, so its views can be found on the next line; a
        // plain commit would leave them missing until the main looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.recordEmptyView).getVisibility());

        // The list refreshes through the main looper, so the looper is idled before the empty view
        // and the row text are checked.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "300", "300",
                TextMessage.obtain("see you at nine"), System.currentTimeMillis(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, host.findViewById(R.id.recordEmptyView).getVisibility());
        assertEquals("see you at nine", ((TextView) host.findViewById(R.id.tv_session_content)).getText().toString());

        host.findViewById(R.id.ac_iv_search).performClick();
        // getNextStartedActivity takes the intent off the queue, so each later check of the host
        // sees only the screen started after it.
        assertEquals(SealSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the records of one chat, as a chat's detail screen opens them
        SealSearchConversationResult result = new SealSearchConversationResult();
        // The detail screen is given one private chat with target 300 and an empty filter; the
        // title set here comes back as the title parameter of the link checked after the row
        // click.
        Conversation chat = new Conversation();
        chat.setTargetId("300");
        chat.setConversationType(Conversation.ConversationType.PRIVATE);
        result.setConversation(chat);
        result.setTitle("Carol");
        SealSearchChattingDetailActivity records = Robolectric.buildActivity(SealSearchChattingDetailActivity.class,
                new Intent().putExtra("searchConversationResult", result).putExtra("filterString", "")).setup().get();
        ((EditText) records.findViewById(R.id.seal_search_input)).setText("NINE");
        ListView found = (ListView) records.findViewById(R.id.seal_search_list);
        assertEquals(1, found.getAdapter().getCount());
        // The row's string form ends with a newline and the message text, so the message is its
        // last line.
        assertTrue(String.valueOf(found.getAdapter().getItem(0)).endsWith("\nsee you at nine"));
        shadowOf(found).performItemClick(0);
        assertEquals("rong://com.misavan.android.kkbuluo/conversation/private?targetId=300&title=Carol",
                shadowOf(records).getNextStartedActivity().getDataString());

        View plus = host.findViewById(R.id.seal_more);
        plus.performClick();
        // The popup is fetched from the application shadow, the latest one shown anywhere in the
        // app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pop_create_group).performClick();
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Choosing an item dismisses the popup, so the second press of the plus button shows a new
        // one, which is looked up again rather than reusing the old reference.
        assertTrue(!popup.isShowing());
        plus.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_add_friend).performClick();
        assertEquals(SearchByCellActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
