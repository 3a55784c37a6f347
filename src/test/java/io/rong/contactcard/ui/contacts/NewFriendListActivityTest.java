/*
 * Tests the new-friend request list and also holds helpers that ContactsActivityTest shares. The
 * send helper runs a request through WrapperHttpHelper as the signed-in user and blocks until a
 * callback fires, and askFriend builds a friend request on top of it. Four more helpers read the
 * screen: state reads the first request row's state label, contacts hosts a ContactsFragment,
 * friends reads the names in the contacts list, and badge reads the new-friends badge. The tests
 * switch users with signedIn, and every request goes as whoever signed in last. One test covers a
 * request agreed end to end, and the other covers an agree the server refuses.
 */
package io.rong.contactcard.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.tools.http.WrapperHttpHelper;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import io.rong.contactcard.R;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;
import server.Accounts;

public class NewFriendListActivityTest extends SignInTestBase {

    /** Sends the request as the signed-in user; answers whether it went through. */
    static boolean[] send(HttpRequest request) {
        // answer[0] means a callback has fired and answer[1] means it was a success, so a failure
        // sets only the first slot.
        boolean[] answer = new boolean[2];
        new WrapperHttpHelper(new ResultListener<Object>() {
            @Override
            public void onSuccess(BaseRequest request, Object result) {
                answer[0] = answer[1] = true;
            }

            @Override
            public void onFailed(BaseRequest request, JSONObject error, boolean localError) {
                answer[0] = true;
            }
        }).send(request);
        // Blocks until either callback runs, so the caller gets a settled result.
        await(() -> answer[0]);
        return answer;
    }

    /** A friend request from the signed-in user, as a user page's add-friend button sends it. */
    static void askFriend(Accounts.User from, Accounts.User to) {
        HttpRequest request = new HttpRequest(InteractionActionType.ADD_FRIEND, true);
        request.addParam("applyUserId", from.userId);
        // "recieveUserId" is the parameter name the request uses, spelling and all.
        request.addParam("recieveUserId", to.userId);
        // The result is ignored, so a repeated request that fails does not stop the caller.
        send(request);
    }

    static TextView state(NewFriendListActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_new_friends);
        // Child 0 is the section title and child 1 is the first request row, and this returns null
        // until that row exists, which is why callers poll for non-null.
        View row = list.getChildAt(1);
        return row == null ? null : (TextView) row.findViewById(R.id.ship_state);
    }

    static ContactsFragment contacts() {
        ContactsFragment fragment = new ContactsFragment();
        // The fragment is hosted in a bare BaseActivity, and commitNow makes its view exist by the
        // time the method returns.
        Robolectric.buildActivity(BaseActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The friend names the contacts list shows, below its header. */
    static String friends(ContactsFragment contacts) {
        RecyclerView list = (RecyclerView) contacts.getView().findViewById(R.id.rv_contacts);
        StringBuilder names = new StringBuilder();
        // Starts at 1 to skip the header, and joins the names with no separator, so three friends
        // read like "AmyAdaZoe".
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.friendname);
            names.append(name == null ? "" : name.getText());
        }
        return names.toString();
    }

    static TextView badge(ContactsFragment contacts) {
        // The badge is taken as the second child of the view that holds rl_new_friends.
        return (TextView) ((ViewGroup) contacts.getMHeadView().findViewById(R.id.rl_new_friends).getParent()).getChildAt(1);
    }

    @Test
    public void aRequestShowsForTheOtherUserAndAgreedPutsEachInTheOthersContacts() {
        // Bob is only created; Alice signs in so that both askFriend calls are sent as her.
        Accounts.User bob = server.accounts.add("13900001002", "pw");
        server.signIn.addRole(bob, "Bob", "M", false);
        Accounts.User alice = signedIn("13900001001", "pw");
        server.signIn.addRole(alice, "Alice", "F", false);
        askFriend(alice, bob);
        askFriend(alice, bob); // a second tap asks no second time

        signedIn(bob);
        ContactsFragment bobsContacts = contacts();
        // The badge must read 1 after two requests, which shows the repeated tap did not add a
        // second pending request.
        await(() -> "1".equals(badge(bobsContacts).getText().toString()) && badge(bobsContacts).getVisibility() == View.VISIBLE);
        bobsContacts.getMHeadView().findViewById(R.id.rl_new_friends).performClick();
        // The screen is opened with the intent the badge row's click started.
        NewFriendListActivity screen = open(NewFriendListActivity.class, shadowOf(bobsContacts.getActivity()).getNextStartedActivity());
        await(() -> state(screen) != null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_new_friends);
        // Child 0 is the section title for requests from the last three days.
        assertEquals("近三天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ship_title)).getText().toString());
        assertEquals("Alice", ((TextView) list.getChildAt(1).findViewById(R.id.ship_name)).getText().toString());
        assertEquals("同意", state(screen).getText().toString());

        state(screen).performClick();
        await(() -> "已同意".equals(state(screen).getText().toString()));
        // Delivers the result the fragment waits for with REQUEST_NEW_FRIEND, so it reloads its
        // list and badge.
        bobsContacts.onActivityResult(ContactsFragment.REQUEST_NEW_FRIEND, 0, null);
        await(() -> "Alice".equals(friends(bobsContacts)));
        // With no request left pending, the badge hides.
        await(() -> badge(bobsContacts).getVisibility() == View.GONE);

        signedIn(alice);
        ContactsFragment alicesContacts = contacts();
        // The agreement works both ways: Alice's list now shows Bob, and clicking his row opens a
        // private chat with him.
        await(() -> "Bob".equals(friends(alicesContacts)));
        ((RecyclerView) alicesContacts.getView().findViewById(R.id.rv_contacts)).getChildAt(1).performClick();
        assertEquals("rong://com.misavan.android.kkbuluo/conversation/private?targetId=" + bob.userId + "&title=Bob",
                shadowOf(alicesContacts.getActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAgreeTheServerRefusesIsShownAndLeavesTheRequestPending() {
        Accounts.User bob = server.accounts.add("13900001004", "pw");
        // signedIn returns the user, who is then used as the sender of the request.
        askFriend(signedIn("13900001003", "pw"), bob);
        signedIn(bob);
        NewFriendListActivity screen = open(NewFriendListActivity.class, new Intent());
        await(() -> state(screen) != null);
        // meanwhile the request is refused from another device
        HttpRequest refuse = new HttpRequest(ContactsEnum.AUDIT_FRIEND, true);
        // The newest apply is the request made above, and it is refused while the screen still
        // shows it as pending.
        refuse.addParam("id", server.contacts.applies.get(server.contacts.applies.size() - 1).id);
        refuse.addParam("status", "REFUSED");
        send(refuse);

        state(screen).performClick();
        awaitToast("该申请已处理或已过期");
        // After the refused agree, the label stays at "同意" instead of moving to "已同意".
        assertEquals("同意", state(screen).getText().toString());
    }
}
