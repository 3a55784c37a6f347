/*
 * Tests the contacts screen with several friends. The befriend helper creates each friend, has
 * them send a request to the test user and agrees to it, and this file's row helper reads one text
 * view from a list row. Both helpers lean on NewFriendListActivityTest's send, askFriend, friends
 * and badge, and on the server state kept by SignInTestBase. The test checks the sorting by
 * initial, the catalog letters, the new-friends badge, the side index bar and the intents that
 * rows and header items start.
 */
package io.rong.contactcard.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.library.net.http.HttpRequest;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.chat.ui.recommend.RecommendUserActivity;
import com.misavan.android.kkbuluo.mine.contact.ContactsActivity;
import com.misavan.android.kkbuluo.mine.contact.MineContactsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import io.rong.contactcard.R;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;
import server.Accounts;

public class ContactsActivityTest extends SignInTestBase {

    /**
     * The friend signs in, gets a role name and asks to befriend me. The test then signs back in
     * as me before the agree request, because that request is sent as whoever is signed in.
     */
    static void befriend(Accounts.User me, String cell, String name) {
        Accounts.User friend = signedIn(cell, "pw");
        server.signIn.addRole(friend, name, "F", false);
        NewFriendListActivityTest.askFriend(friend, me);
        signedIn(me);
        HttpRequest agree = new HttpRequest(ContactsEnum.AUDIT_FRIEND, true);
        // The newest entry in the server's apply list is the request askFriend just made.
        agree.addParam("id", server.contacts.applies.get(server.contacts.applies.size() - 1).id);
        agree.addParam("status", "AGREED");
        NewFriendListActivityTest.send(agree);
    }

    /**
     * Counts raw child views, where child 0 is the list header, and returns "" for a hidden text
     * view so hidden catalog letters compare as empty.
     */
    static String row(RecyclerView list, int position, int id) {
        TextView text = (TextView) list.getChildAt(position).findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** A tall screen shows the header and every friend row. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void friendsAreSortedByInitialUnderTheNewFriendsBadgeAndARowOpensTheChat() {
        // The account is only created here; befriend signs it in when it agrees each request.
        Accounts.User me = server.accounts.add("13900003001", "pw");
        befriend(me, "13900003002", "Zoe");
        befriend(me, "13900003003", "Amy");
        befriend(me, "13900003004", "Ada");
        ContactsActivity screen = open(ContactsActivity.class, new Intent());
        MineContactsFragment contacts = (MineContactsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_contacts);
        // Amy and Ada share the initial A, so either order between them is accepted, with Zoe
        // last.
        await(() -> "AmyAdaZoe".equals(NewFriendListActivityTest.friends(contacts))
                || "AdaAmyZoe".equals(NewFriendListActivityTest.friends(contacts)));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_contacts);
        // The catalog letter shows only on the first row of each initial: "A" at child 1, hidden
        // at child 2, and "Z" at child 3.
        assertEquals("A", row(list, 1, R.id.catalog));
        assertEquals("", row(list, 2, R.id.catalog));
        assertEquals("Z", row(list, 3, R.id.catalog));
        // The badge is expected to read 3, one for each request that befriend made.
        await(() -> "3".equals(NewFriendListActivityTest.badge(contacts).getText().toString())); // the count comes on its own

        View bar = screen.findViewById(R.id.sidebar_contacts);
        assertEquals(View.VISIBLE, bar.getVisibility());
        long now = SystemClock.uptimeMillis();
        // The touch lands 25.5/27 of the bar's height down, in the middle of the 26th of 27 equal
        // slots, and the tip is expected to show Z there.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 25.5f / 27, 0));
        assertEquals("Z", ((TextView) screen.findViewById(R.id.tv_side_tip)).getText().toString());

        // Child 3 is Zoe's row, and clicking it starts a rong conversation URI with her userId and
        // name as the title.
        list.getChildAt(3).performClick();
        Accounts.User zoe = server.accounts.user("13900003002");
        assertEquals("rong://com.misavan.android.kkbuluo/conversation/private?targetId=" + zoe.userId + "&title=Zoe",
                shadowOf(screen).getNextStartedActivity().getDataString());
        contacts.getMHeadView().findViewById(R.id.rl_my_recommend).performClick();
        assertEquals(RecommendUserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.rl_contacts_search).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchContactsFriendActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives all three friends as a parcelable list under "friend_list".
        assertEquals(3, search.getParcelableArrayListExtra("friend_list").size());
    }
}
