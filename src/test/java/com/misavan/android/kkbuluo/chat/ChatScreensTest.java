/*
 * Drives the chat screens under Robolectric as a signed-in user and checks both what the views
 * show and what `server` holds afterwards. Each test signs in through the base class, creates
 * groups with GroupChatTest.call, opens activities with open, and uses await before asserting,
 * because the screens load their data asynchronously. The @Before method runs ahead of every test
 * so that the screens and the Rong user-info cache share one opened UserInfoManager store. The
 * private result helper turns a lambda into a RongIMClient callback, and any error reported to
 * that callback fails the test.
 */
package com.misavan.android.kkbuluo.chat;

import static com.misavan.android.kkbuluo.chat.GroupChatTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.api.ApiEndpoint;
import com.misavan.android.kkbuluo.chat.ui.discussion.ConversationActivity;
import com.misavan.android.kkbuluo.chat.ui.discussion.GroupDetailActivity;
import com.misavan.android.kkbuluo.chat.ui.discussion.GuildChatDetailActivity;
import com.misavan.android.kkbuluo.chat.ui.recommend.GroupListActivity;
import com.misavan.android.kkbuluo.chat.ui.recommend.RecommendUserActivity;
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.kkbuluo.widget.MyTabLayout;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.db.Groups;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.login.account.core.user.UserSession;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Accounts;

/** Group settings, a guild chat's served menus, my groups' tabs, recommendations and the chat info provider. */
public class ChatScreensTest extends SignInTestBase {
    /**
     * Shorthand for the conversation type that the Rong calls and the detail-page intents in this
     * class take.
     */
    private static final Conversation.ConversationType GROUP = Conversation.ConversationType.GROUP;

    /**
     * Runs before each test. UserInfoManager is initialized and its database is opened before the
     * instance is handed to SealAppContext, so chat code reached through SealAppContext uses that
     * opened store. theOwnerRenamesAGroupBeforeTheChatStoreIsOpen later closes it on purpose.
     */
    @Before
    public void openTheChatStore() {
        UserInfoManager.initialize(RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().openDB();
        SealAppContext.init(RuntimeEnvironment.getApplication(), UserInfoManager.getInstance());
    }

    @Test
    public void groupSettingsPinMuteClearQuitRenameAndDismiss() {
        Accounts.User owner = signedIn("13900000101", "abc12345");
        Accounts.User me = server.accounts.add("13900000102", "abc12345");
        // The request is sent as the owner and invites both users, so the group starts with two
        // members. That is why the detail page later has to read "共2人".
        String groupId = call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "周末车队",
                "inviteUserIds", owner.userId + "," + me.userId).optString("groupId");
        // The session switches to the second user, and Rong is connected as that user. The message
        // sent next gives the conversation a history, so the later clear step has something to
        // remove.
        signedIn(me);
        RongIMClient.connect(me.userId, null);
        RongIM.getInstance().sendMessage(Message.obtain(groupId, GROUP, TextMessage.obtain("到了吗")), null, null, null);
        Activity conversation = open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("rong://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/group?targetId=" + groupId)));
        click(conversation, R.id.extraRightTv);
        // This intent is kept. It is reused to deliver the quit result back to the chat and to
        // reopen the detail page as the owner.
        Intent intent = GroupChatTest.next(conversation);
        GroupDetailActivity page = open(GroupDetailActivity.class, intent);
        TextView size = page.findViewById(R.id.group_size);
        TextView name = page.findViewById(R.id.group_name);
        // Both the member count and the name are awaited, because both arrive from the server
        // after the page opens.
        await(() -> "共2人".contentEquals(size.getText()) && "周末车队".contentEquals(name.getText()));

        click(page, R.id.sw_group_top);
        click(page, R.id.sw_group_notfaction);
        // The one-slot array lets the lambda store the conversation. The asserts read chat[0]
        // straight after the call, so they rely on the callback having run before getConversation
        // returns.
        Conversation[] chat = new Conversation[1];
        RongIM.getInstance().getConversation(GROUP, groupId, result(c -> chat[0] = c));
        assertTrue(chat[0].isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, chat[0].getNotificationStatus());

        click(page, R.id.group_clean);
        // Clearing asks for confirmation first. Only the dialog's ok button actually performs the
        // clear that the success toast and the empty history confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_dialog_button_ok).performClick();
        awaitToast(page.getString(R.string.clear_success));
        RongIMClient.getInstance().getLatestMessages(GROUP, groupId, 10, result(list -> assertTrue(list.isEmpty())));

        click(page, R.id.group_quit);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        awaitToast(page.getString(R.string.quit_success));
        // Hands the detail page's result back to the chat screen by hand, the way the framework
        // would. The chat screen then finishes itself, because its member has left the group.
        shadowOf(conversation).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(conversation.isFinishing());
        assertFalse(server.contacts.groups.get(groupId).members.contains(me.userId));

        signedIn(owner);
        // Reopens the same group with the same intent, now as the owner, whose page shows the
        // dismiss button. Awaiting that button also waits for the page to finish loading.
        GroupDetailActivity own = open(GroupDetailActivity.class, intent);
        TextView dismiss = own.findViewById(R.id.group_dismiss);
        await(dismiss::isShown);
        click(own, R.id.ll_group_name);
        // The rename dialog's EditText is searchC. The positive button sends the new name, and the
        // test then checks that both the page and `server` carry it.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.searchC)).setText("周末新车队");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast(own.getString(R.string.update_success));
        assertEquals("周末新车队", ((TextView) own.findViewById(R.id.group_name)).getText().toString());
        assertEquals("周末新车队", server.contacts.groups.get(groupId).groupName);
        // Dismissing needs the okBtn confirmation. The page then finishes, and `server` no longer
        // has the group at all.
        dismiss.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        await(own::isFinishing);
        assertFalse(server.contacts.groups.containsKey(groupId));

        signedIn(me);
        open(GroupDetailActivity.class, intent);
        // A former member opening a dismissed group gets an error toast instead of the page.
        awaitToast("群不存在");
    }

    @Test
    public void aGuildChatShowsItsServedMenusAndSettingsAnUnknownGuildTheDefaultMenu() {
        signedIn("13900000111", "abc12345");
        // Routes are started, so tapping a menu resolves to a started web page whose web_url extra
        // the test can read through started().
        startRoutes();
        Activity chat = open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("rong://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/private?targetId=K_301&title=签到公会")));
        TextView menu = chat.findViewById(R.id.rc_menu_title);
        await(() -> "每日签到".contentEquals(menu.getText()));
        menu.performClick();
        assertEquals("https://m.webapp-host.example/apps/sign", started().getStringExtra("web_url"));
        // The second child beside the first menu title is the second top-level menu. It opens a
        // list of sub-items, and item 1 is the second entry of that list.
        TextView guides = (TextView) ((ViewGroup) menu.getParent()).getChildAt(1);
        assertEquals("攻略", guides.getText().toString());
        guides.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("https://m.webapp-host.example/apps/raids", started().getStringExtra("web_url"));
        click(chat, R.id.extraRightTv);
        // The settings button of a guild chat leads to the guild detail screen, not to the group
        // detail screen.
        assertEquals(GuildChatDetailActivity.class.getName(), GroupChatTest.next(chat).getComponent().getClassName());

        // An id the guild data does not know still opens a chat, but its menu title stays the
        // default text.
        TextView unknown = open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("rong://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/private?targetId=K_999")))
                .findViewById(R.id.rc_menu_title);
        await(() -> "公会号主页".contentEquals(unknown.getText()));
    }

    @Test
    public void myCreatedGroupsTabListsOnlyMineByInitialAndAllAreStored() {
        Accounts.User other = signedIn("13900000121", "abc12345");
        Accounts.User me = server.accounts.add("13900000122", "abc12345");
        String joined = call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "星际群", "inviteUserIds", other.userId + "," + me.userId).optString("groupId");
        signedIn(me);
        call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "攻略组", "inviteUserIds", me.userId);
        call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "副本队", "inviteUserIds", me.userId);

        GroupListActivity list = open(GroupListActivity.class, new Intent());
        RecyclerView rows = ((PullRecyclerView) list.findViewById(R.id.rv_group_list)).getRecyclerView();
        // The first tab lists every group the user belongs to: the joined one plus the two created
        // ones, which makes three rows.
        await(() -> rows.getChildCount() == 3);
        ((MyTabLayout) list.findViewById(R.id.tab_group_type)).getTabAt(1).select();
        // Tab 1 keeps only the groups the user created, which makes two rows.
        await(() -> rows.getChildCount() == 2);
        // "副本队" is expected above "攻略组" even though it was created second, so the list is not in
        // creation order. The "(1)" is each group's single member.
        assertEquals("副本队(1)", ((TextView) rows.getChildAt(0).findViewById(R.id.groupNameTv)).getText().toString());
        assertEquals("攻略组(1)", ((TextView) rows.getChildAt(1).findViewById(R.id.groupNameTv)).getText().toString());
        // The joined group, although hidden on this tab, is still written into the local group
        // store by loading the list.
        await(() -> UserInfoManager.getInstance().findGroup(joined) != null);
    }

    @Test
    public void theOwnerRenamesAGroupBeforeTheChatStoreIsOpen() {
        Accounts.User owner = signedIn("13900000151", "abc12345");
        String groupId = call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "夜跑团", "inviteUserIds", owner.userId).optString("groupId");
        UserInfoManager.getInstance().closeDB();
        // The detail page is opened directly with the TargetId and conversationType extras, not
        // through a chat screen.
        GroupDetailActivity page = open(GroupDetailActivity.class, new Intent().putExtra("TargetId", groupId)
                .putExtra("conversationType", GROUP));
        TextView name = page.findViewById(R.id.group_name);
        await(() -> "夜跑团".contentEquals(name.getText()));
        click(page, R.id.ll_group_name);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.searchC)).setText("晨跑团");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast(page.getString(R.string.update_success));
        assertEquals("晨跑团", name.getText().toString());
    }

    @Test
    public void myRecommendationsListTheInvitedWhoRegistered() {
        Accounts.User me = signedIn("13900000131", "abc12345");
        server.signIn.addRole(server.accounts.add("13900000132", "abc12345"), "小林", "M", false);
        server.chats.invite(me, "13900000132");
        server.chats.invite(me, "13900000133");

        RecommendUserActivity page = open(RecommendUserActivity.class, new Intent());
        RecyclerView rows = ((PullRecyclerView) page.findViewById(R.id.pull_recyclerview)).getRecyclerView();
        // The test waits for both the adapter data and a rendered child, because rows can only be
        // read once the view has been laid out.
        await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() > 0);
        assertEquals("13900000132", ((TextView) rows.getChildAt(0).findViewById(R.id.cellTv)).getText().toString());
        assertEquals("小林", ((TextView) rows.getChildAt(0).findViewById(R.id.groupNameTv)).getText().toString());
    }

    @Test
    public void aRefusedChatTokenIsFetchedAgainAndGuildAndGroupNamesAreFound() {
        Accounts.User me = signedIn("13900000141", "abc12345");
        // The user's crypt key is put into the session before connecting, so the token fetch that
        // follows can run as this user.
        UserSession.getInstance().setCryptKey(me.kk.cryptKey);
        RongIM.connect("", SealAppContext.getInstance().getConnectCallback());
        await(() -> me.userId.equals(RongIMClient.getInstance().getCurrentUserId()));

        // Asking UserInfoManager for a guild id fills the Rong user cache. The guild's name is
        // then served as the user name.
        UserInfoManager.getInstance().getUserInfo("K_301");
        await(() -> RongUserInfoManager.getInstance().getUserInfo("K_301") != null);
        assertEquals("签到公会", RongUserInfoManager.getInstance().getUserInfo("K_301").getName());

        // A group saved only in the local store is still handed to the Rong group cache when it is
        // asked for.
        UserInfoManager.getInstance().saveGroup(new Groups("9001", "本地群", ""));
        UserInfoManager.getInstance().getGroupInfo("9001");
        await(() -> RongUserInfoManager.getInstance().getGroupInfo("9001") != null);
        assertEquals("本地群", RongUserInfoManager.getInstance().getGroupInfo("9001").getName());
    }

    /**
     * Adapts a Consumer into a RongIMClient result callback. A successful value goes to the
     * consumer, and any error code is rethrown as an AssertionError, so a failed Rong call fails
     * the test.
     */
    private static <T> RongIMClient.ResultCallback<T> result(java.util.function.Consumer<T> then) {
        return new RongIMClient.ResultCallback<T>() {
            public void onSuccess(T t) {
                then.accept(t);
            }

            public void onError(RongIMClient.ErrorCode e) {
                throw new AssertionError(e);
            }
        };
    }
}
