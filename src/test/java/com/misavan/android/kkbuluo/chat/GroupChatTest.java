/*
 * Exercises the group chat screens end to end: creating a group with a portrait and two friends,
 * saving a notice, sending a message, loading chat names, listing a guild's groups and sharing a
 * card into a group. It also holds helpers that sibling tests import. next waits for and removes
 * the activity a screen started most recently. call sends an endpoint request as the current
 * session and waits for its JSON answer. @Before prepares the same chat store as the other chat
 * tests and grants camera and storage permissions before any screen runs.
 */
package com.misavan.android.kkbuluo.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.net.http.api.Endpoint;
import com.android.library.tools.http.WrapperHttpHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.custom.lib.login.SignInTestBase;
import com.galvirex.imagegallery.library.entity.Photo;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.RongExtensionHolder;
import com.misavan.android.kkbuluo.api.ApiEndpoint;
import com.misavan.android.kkbuluo.chat.ui.discussion.ConversationActivity;
import com.misavan.android.kkbuluo.chat.ui.discussion.GroupDetailActivity;
import com.misavan.android.kkbuluo.chat.ui.discussion.GroupNoticeActivity;
import com.misavan.android.kkbuluo.chat.ui.friend.CreateGroupActivity;
import com.misavan.android.kkbuluo.chat.ui.friend.SelectFriendsActivity;
import com.misavan.android.kkbuluo.chat.ui.recommend.GroupListActivity;
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.kkbuluo.chat.ui.userIndex.GuildGroupListActivity;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import app.drawable.ViewIds;
import org.robolectric.shadows.ShadowDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.login.account.core.user.UserSession;
import io.rong.contactcard.ChatShareUtils;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;
import io.rong.contactcard.ui.share.ContactDetailActivity;
import io.rong.contactcard.ui.share.ShareMainActivity;
import io.rong.contactcard.ui.share.ShareToGroupActivity;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import server.Accounts;
import server.Contacts;

/** Group chats from their screens against the backend stand-in. */
public class GroupChatTest extends SignInTestBase {

    @Before
    public void openTheChatStore() {
        UserInfoManager.initialize(RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().openDB();
        SealAppContext.init(RuntimeEnvironment.getApplication(), UserInfoManager.getInstance());
        // The permissions are granted up front, so the portrait and photo screens find them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void groupCreatedWithTwoFriendsIsListedAndOpensItsChat() throws Exception {
        // `me` is only added here, not signed in. Each loop pass signs in as the requesting
        // account and sends ADD_FRIEND to `me`'s id.
        Accounts.User me = server.accounts.add("13900000001", "abc12345");
        for (String cell : new String[]{"13900000002", "13900000003"}) {
            signedIn(cell, "abc12345");
            call(InteractionActionType.ADD_FRIEND, "recieveUserId", me.userId);
        }
        // Switches the session to `me` by writing the stored keys directly, instead of signing in
        // again.
        become(me);
        for (Contacts.Apply apply : server.contacts.applies) {
            // Every pending apply held by `server` is approved as `me`.
            call(ContactsEnum.AUDIT_FRIEND, "id", apply.id, "status", "AGREED");
        }

        CreateGroupActivity create = open(CreateGroupActivity.class, new Intent());
        click(create, R.id.img_Group_portrait);
        // Tapping the portrait opens a chooser dialog, and its local-photos button starts the
        // picker whose intent is taken next.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_localPhotosBtn).performClick();
        Intent picker = next(create);
        // A real 8x8 PNG is written to a temp file, so the upload has a readable image behind the
        // path.
        File picture = File.createTempFile("portrait", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo();
        photo.setPath(picture.getPath());
        // The picker's answer is simulated: RESULT_OK with a one-photo list under
        // RET_SELECTED_PHOTO_LIST. This is what triggers the upload and its success toast.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("RET_SELECTED_PHOTO_LIST", new ArrayList<>(Collections.singletonList(photo))));
        awaitToast("上传成功");

        type(create, R.id.create_groupname, "周末开黑");
        click(create, R.id.extraRightTv);
        Intent pick = next(create);
        SelectFriendsActivity select = open(SelectFriendsActivity.class, pick);
        ListView friends = select.findViewById(R.id.lv_select_friends);
        // Only the two approved friends can be picked. The test waits for both to load and then
        // checks both rows.
        await(() -> friends.getAdapter().getCount() == 2);
        friends.setItemChecked(0, true);
        friends.setItemChecked(1, true);
        click(select, R.id.extraRightTv);
        ShadowActivity picked = shadowOf(select);
        // The friend selection is returned to the create screen, which then creates the group and
        // opens its chat through a rong: URI.
        shadowOf(create).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        Intent chat = next(create);
        assertEquals("rong", chat.getData().getScheme());

        GroupListActivity list = open(GroupListActivity.class, new Intent());
        RecyclerView rows = ((PullRecyclerView) list.findViewById(R.id.rv_group_list)).getRecyclerView();
        await(() -> rows.getChildCount() == 1);
        // The "(3)" is the member count: the creator plus the two picked friends.
        assertEquals("周末开黑(3)", ((TextView) rows.getChildAt(0).findViewById(R.id.groupNameTv)).getText().toString());
        rows.getChildAt(0).performClick();
        // Tapping the row opens the same conversation URI that creation opened.
        assertEquals(chat.getData(), next(list).getData());
    }

    @Test
    public void noticeIsSavedAndAStrangerIsRefused() {
        Accounts.User owner = signedIn("13900000011", "abc12345");
        String groupId = call(ApiEndpoint.GROUP_CHAT_CREATE,
                "groupName", "攻略组", "inviteUserIds", owner.userId).optString("groupId");
        // GroupNoticeActivity reads the group id from the extra "targetId". GroupDetailActivity,
        // opened below, reads it from "TargetId", so the two keys differ in case.
        Intent intent = new Intent().putExtra("targetId", groupId);
        GroupNoticeActivity notice = open(GroupNoticeActivity.class, intent);
        EditText area = notice.findViewById(R.id.edit_area);
        area.setText("周六晚八点集合");
        click(notice, R.id.extraRightTv);
        awaitToast(notice.getString(R.string.update_success));
        EditText again = open(GroupNoticeActivity.class, intent).findViewById(R.id.edit_area);
        await(() -> "周六晚八点集合".equals(again.getText().toString()));
        GroupDetailActivity page = open(GroupDetailActivity.class, new Intent().putExtra("TargetId", groupId)
                .putExtra("conversationType", Conversation.ConversationType.GROUP));
        TextView shown = page.findViewById(R.id.tv_notice);
        await(() -> "周六晚八点集合".contentEquals(shown.getText()));

        signedIn("13900000012", "abc12345");
        open(GroupNoticeActivity.class, intent);
        // A user outside the group opening the notice screen gets a membership error toast.
        awaitToast("你不是该群成员");
    }

    @Test
    public void messageSentInAGroupChatShowsInIt() {
        Accounts.User me = signedIn("13900000021", "abc12345");
        RongIMClient.connect(me.userId, null);
        String groupId = call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "副本车队", "inviteUserIds", me.userId).optString("groupId");
        // The title query parameter sets the activity title directly. setPackage keeps the deep
        // link inside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/conversation/group?targetId=" + groupId + "&title=副本车队")).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity chat = open(ConversationActivity.class, intent);
        assertEquals("副本车队", ((TextView) chat.findViewById(R.id.activityTitleTv)).getText().toString());
        TextView menu = chat.findViewById(R.id.rc_menu_title);
        // Before any message is sent, the group chat's menu shows its default title, which is the
        // group home page entry.
        await(() -> "群主页".contentEquals(menu.getText()));
        type(chat, R.id.rc_edit_text, "今晚打本吗");
        click(chat, R.id.rc_send_toggle);
        ListView messages = chat.findViewById(R.id.rc_list);
        await(() -> messages.getAdapter().getCount() == 1);
        // Each row of the message list is rendered as a TextView holding the message text, so the
        // first row is read by inflating position 0.
        assertEquals("今晚打本吗", ((TextView) messages.getAdapter().getView(0, null, messages)).getText().toString());
        click(chat, R.id.extraRightTv);
        // In a group chat, the settings button leads to GroupDetailActivity.
        assertEquals(GroupDetailActivity.class.getName(), next(chat).getComponent().getClassName());
    }

    @Test
    public void chatNamesComeFromTheServer() {
        signedIn("13900000031", "abc12345");
        Accounts.User friend = server.accounts.add("13900000032", "abc12345");
        // The friend gets a role name on `server`. The fetch below has to bring that name into the
        // Rong user cache.
        server.signIn.addRole(friend, "阿飞", "M", false);
        UserInfoManager.getInstance().getUserInfo(friend.userId);
        await(() -> RongUserInfoManager.getInstance().getUserInfo(friend.userId) != null);
        assertEquals("阿飞", RongUserInfoManager.getInstance().getUserInfo(friend.userId).getName());
    }

    @Test
    public void guildGroupsAreListedAndAnUnknownGuildIsReported() {
        signedIn("13900000041", "abc12345");
        // The guild is selected by the guildId extra. Guild 301 has one group with a single
        // member, and 999 is unknown and produces an error toast.
        GuildGroupListActivity guild = open(GuildGroupListActivity.class, new Intent().putExtra("guildId", "301"));
        RecyclerView rows = ((PullRecyclerView) guild.findViewById(R.id.rv_group_list)).getRecyclerView();
        await(() -> rows.getChildCount() == 1);
        assertEquals("星海远征玩家群(1)", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name_tv)).getText().toString());

        open(GuildGroupListActivity.class, new Intent().putExtra("guildId", "999"));
        awaitToast("公会号不存在");
    }

    @Test
    public void aCardSharedIntoAChosenGroupNamesTheGroupOnTheConfirmScreen() {
        Accounts.User me = signedIn("13900000051", "abc12345");
        call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "Raiders", "inviteUserIds", me.userId);
        // The contact-card extension is registered first, and a bare Activity serves as the host
        // that starts the share flow.
        RongExtensionHolder.registrar.register();
        Activity page = open(Activity.class, new Intent());
        ChatShareUtils.startSelect(page);
        ShareMainActivity chats = open(ShareMainActivity.class, next(page));
        click(chats, R.id.select_group);
        Intent pick = next(chats);
        ShareToGroupActivity groups = open(ShareToGroupActivity.class, pick);
        RecyclerView rows = ((PullRecyclerView) groups.findViewById(R.id.rv_groups)).getRecyclerView();
        await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // The picked group is returned to the share main screen by hand, and that screen's result
        // is then passed into shareGROUP.
        shadowOf(chats).receiveResult(pick, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        // The request code and the id and name arguments are passed as written. The confirm screen
        // is expected to show "Raiders", the group chosen in the list, rather than the name passed
        // here.
        ChatShareUtils.shareGROUP(page, 0x37, shadowOf(chats).getResultCode(), shadowOf(chats).getResultIntent(), "7", "周末车队", "");
        ContactDetailActivity confirm = open(ContactDetailActivity.class, next(page));
        assertEquals("Raiders", ((TextView) confirm.findViewById(R.id.contact_detail_target)).getText().toString());
    }

    /** The activity the screen started next (the base's started() reads the queue twice). */
    static Intent next(Activity activity) {
        // Peeking first lets the wait leave the queue untouched. getNextStartedActivity then
        // removes the intent, so successive calls return successive activities.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Copies both key sets of a stored user into the singleton session: the kk login and sign keys
     * and the platform login and sign keys. Both the kk user id and the user id are set to the
     * same userId.
     */
    private static void become(Accounts.User user) {
        UserSession session = UserSession.getInstance();
        session.setKkUserId(user.userId);
        session.setLoginKey(user.kk.loginKey);
        session.setSignKey(user.kk.signKey);
        session.setUserId(user.userId);
        session.setUserLoginKey(user.platform.loginKey);
        session.setUserSignKey(user.platform.signKey);
    }

    /** Sends the operation as the signed-in user and waits for its answer. */
    public static JSONObject call(Endpoint endpoint, String... fields) {
        // The one-slot array lets the listener hand its result back to this method.
        JSONObject[] answer = new JSONObject[1];
        HttpRequest request = new HttpRequest(endpoint, true);
        // fields are read as name and value pairs, so (X, "groupName", "A", "inviteUserIds",
        // "1,2") adds two fields. An odd count makes fields[i + 1] throw an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            request.addField(fields[i], fields[i + 1]);
        }
        new WrapperHttpHelper(new ResultListener<Object>() {
            public void onSuccess(BaseRequest request, Object result) {
                // Every successful answer is expected to be a JSONObject, and the cast fails
                // otherwise.
                answer[0] = (JSONObject) result;
            }

            public void onFailed(BaseRequest request, JSONObject error, boolean localError) {
                // A failed request throws an AssertionError carrying the error JSON, and answer[0]
                // is left null.
                throw new AssertionError(error);
            }
        }).send(request);
        await(() -> answer[0] != null);
        return answer[0];
    }
}
