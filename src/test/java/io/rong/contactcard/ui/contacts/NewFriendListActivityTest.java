package io.rong.contactcard.ui.contacts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.tools.http.WrapperHttpHelper;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;

import org.json.JSONObject;
import org.junit.Test;

import io.rong.contactcard.R;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;
import server.Accounts;

public class NewFriendListActivityTest extends SignInTestBase {

    /** Sends the request as the signed-in user; answers whether it went through. */
    static boolean[] send(HttpRequest request) {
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
        await(() -> answer[0]);
        return answer;
    }

    /** A friend request from the signed-in user, as a user page's add-friend button sends it. */
    static void askFriend(Accounts.User from, Accounts.User to) {
        HttpRequest request = new HttpRequest(InteractionActionType.ADD_FRIEND, true);
        request.addParam("applyUserId", from.userId);
        request.addParam("recieveUserId", to.userId);
        send(request);
    }

    static TextView state(NewFriendListActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_new_friends);
        View row = list.getChildAt(1);
        return row == null ? null : (TextView) row.findViewById(R.id.ship_state);
    }

    @Test
    public void aRequestShowsForTheOtherUserWhoAgreesToIt() {
        Accounts.User bob = server.accounts.add("13900001002", "pw");
        Accounts.User alice = signedIn("13900001001", "pw");
        askFriend(alice, bob);

        signedIn(bob);
        NewFriendListActivity screen = open(NewFriendListActivity.class, new Intent());
        await(() -> state(screen) != null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_new_friends);
        assertEquals("近三天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ship_title)).getText().toString());
        assertEquals(alice.cell, ((TextView) list.getChildAt(1).findViewById(R.id.ship_name)).getText().toString());
        assertEquals("同意", state(screen).getText().toString());

        state(screen).performClick();
        await(() -> "已同意".equals(state(screen).getText().toString()));
    }

    @Test
    public void anAgreeTheServerRefusesIsShownAndLeavesTheRequestPending() {
        Accounts.User bob = server.accounts.add("13900001004", "pw");
        askFriend(signedIn("13900001003", "pw"), bob);
        signedIn(bob);
        NewFriendListActivity screen = open(NewFriendListActivity.class, new Intent());
        await(() -> state(screen) != null);
        // meanwhile the request is refused from another device
        HttpRequest refuse = new HttpRequest(ContactsEnum.AUDIT_FRIEND, true);
        refuse.addParam("id", server.contacts.applies.get(server.contacts.applies.size() - 1).id);
        refuse.addParam("status", "REFUSED");
        send(refuse);

        state(screen).performClick();
        awaitToast("该申请已处理或已过期");
        assertEquals("同意", state(screen).getText().toString());
    }
}
