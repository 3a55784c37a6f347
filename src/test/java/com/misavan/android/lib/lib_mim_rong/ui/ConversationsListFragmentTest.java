/*
 * Runs the conversation list against the Rong IM client as set up in this test environment. A
 * private chat is opened through ConversationOpener and a text is sent from a hosted
 * ConversationFragment. The test then follows how the list rows, the unread badge listener, the
 * search screen, pinning and deletion react. The main looper is idled after each event because the
 * list's updates arrive as posts to it. The second test checks that a user info refresh with no
 * portrait still renames an existing row without adding one.
 */
package com.misavan.android.lib.lib_mim_rong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.misavan.android.lib.lib_mim_rong.ui.search.SealSearchActivity;

import app.chat.session.ChatSessionManager;
import app.chat.session.conversation.ConversationOpener;
import app.session.info.SessionType;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ConversationsListFragmentTest {

    /**
     * Adds the fragment to a fresh activity with commitNow, so the fragment's view exists by the
     * time host returns.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aMessageSentInAChatShowsInTheListAndAnAnswerCountsOnTheBadge() {
        RongIM.connect("100.s3cret", null);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("200", "Bob", Uri.parse("http://img/bob.png")));
        // A one-element array lets the lambda store the latest unread total. The -1 start means
        // the later asserts of 0 prove the listener actually ran.
        final long[] badge = {-1};
        ChatSessionManager.getInstance().registerUnreadListener(time -> badge[0] = time);
        ConversationsListFragment list = new ConversationsListFragment();
        FragmentActivity tab = host(list);
        assertEquals(View.VISIBLE, list.fl_list.findViewById(R.id.recordEmptyView).getVisibility());
        assertEquals("暂无消息记录", ((TextView) tab.findViewById(R.id.emptyTipTv)).getText().toString());

        // the chat a contacts row opens, and a text typed and sent there
        ConversationOpener.open(tab, SessionType.Sole, "200", "Bob");
        // ConversationOpener only starts an activity whose data is the private conversation URI.
        // Instead of running that activity, the test feeds the URI to a ConversationFragment it
        // hosts itself.
        Intent chat = shadowOf(tab).getNextStartedActivity();
        assertEquals("rong://com.misavan.android.kkbuluo/conversation/private?targetId=200&title=Bob", chat.getDataString());
        ConversationFragment conversation = new ConversationFragment();
        conversation.setUri(chat.getData());
        FragmentActivity screen = host(conversation);
        ((EditText) screen.findViewById(R.id.rc_edit_text)).setText("hello");
        screen.findViewById(R.id.rc_send_toggle).performClick();
        // The chat fragment is removed before the list is checked. The reply inserted later is
        // counted as unread with no chat screen open.
        screen.getSupportFragmentManager().beginTransaction().remove(conversation).commitNow();

        RecyclerView rows = list.rv_session_list;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.sessionAdapter.getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("Bob", text(row, R.id.tv_session_title));
        assertEquals("hello", text(row, R.id.tv_session_content));
        assertEquals(View.GONE, list.fl_list.findViewById(R.id.recordEmptyView).getVisibility());
        // The user's own sent message shows as the row content but does not count as unread, so
        // the badge total is 0.
        assertEquals(0, badge[0]);

        SealSearchActivity search = Robolectric.buildActivity(SealSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.seal_search_input)).setText("HEL");
        ListView found = (ListView) search.findViewById(R.id.seal_search_list);
        assertEquals("Bob\nhello", found.getAdapter().getItem(0));
        shadowOf(found).performItemClick(0);
        // Tapping the search result opens the same conversation URI the first chat used.
        assertEquals(chat.getDataString(), shadowOf(search).getNextStartedActivity().getDataString());

        // Inserting a message whose sender equals the target acts as the other side's reply. The
        // row's content becomes the newest text, its unread number shows 1, and the badge listener
        // receives 1.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "200", "200",
                TextMessage.obtain("hi there"), System.currentTimeMillis(), null);
        shadowOf(Looper.getMainLooper()).idle();
        row = rows.getChildAt(0);
        assertEquals("hi there", text(row, R.id.tv_session_content));
        assertEquals("1", text(row, R.id.tv_session_unread_num));
        assertEquals(1, badge[0]);

        // Each time after idling, the row is looked up again with getChildAt(0), because the list
        // rebinds its rows on every change. After pinning, the button reads "取消置顶" and the pin tag
        // is visible.
        row.findViewById(R.id.tv_session_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = rows.getChildAt(0);
        assertEquals("取消置顶", text(row, R.id.tv_session_top));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_session_top_tag).getVisibility());

        // Opening the row starts the chat screen. Deleting it then empties the adapter and brings
        // back the empty view, and the unread total ends at 0.
        row.findViewById(R.id.layout_session_content).performClick();
        assertNotNull(shadowOf(tab).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.tv_session_del).performClick();
        assertEquals(0, list.sessionAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.fl_list.findViewById(R.id.recordEmptyView).getVisibility());
        assertEquals(0, badge[0]);
        // Unregistering keeps the listener, which writes into this test's badge array, from firing
        // in later tests.
        ChatSessionManager.getInstance().unregisterUnreadObserver();
    }

    @Test
    public void aUserInfoRefreshWithoutPortraitStillRenamesTheRow() {
        RongIM.connect("100.s3cret", null);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("201", "Carl", Uri.parse("http://img/carl.png")));
        ConversationsListFragment list = new ConversationsListFragment();
        host(list);
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "201", "201",
                TextMessage.obtain("hi"), System.currentTimeMillis(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Carl", text(list.rv_session_list.getChildAt(0), R.id.tv_session_title));

        // The refresh carries a null portrait. The row keeps its count of 1 and its "hi" content
        // while the title changes, so the existing row is updated rather than a new one added.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("201", "Carla", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.sessionAdapter.getItemCount());
        View row = list.rv_session_list.getChildAt(0);
        assertEquals("Carla", text(row, R.id.tv_session_title));
        assertEquals("hi", text(row, R.id.tv_session_content));
    }
}
