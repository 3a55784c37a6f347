/*
 * Checks the user, guild and group home pages and the follow list, mostly reaching them through
 * ChatNavigator the way the app does. The @Before method starts routes so that started() can read
 * each routed intent. route opens whichever page ChatNavigator sends an id to and checks that it
 * is the expected class. rows picks a StarActivity tab's list, and data reads a list's adapter
 * items. Tests build their state through GroupChatTest.call and the `server` fixtures, then await
 * view text, because every page loads asynchronously.
 */
package com.misavan.android.kkbuluo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.library.View.RecyclerView.PullRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.api.ApiEndpoint;
import com.misavan.android.kkbuluo.chat.ui.discussion.GroupDetailActivity;
import com.misavan.android.kkbuluo.chat.ui.recommend.StarActivity;
import com.misavan.android.kkbuluo.chat.ui.userIndex.GuildGroupListActivity;
import com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageGroupActivity;
import com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageGuildActivity;
import com.misavan.android.kkbuluo.chat.ui.userIndex.HomePageUserActivity;
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imlib.model.Conversation;

import server.Accounts;

/** The home pages of users, guilds and groups, and the follow list, reached as the app reaches them. */
public class HomePageTest extends SignInTestBase {

    @Before
    public void routes() {
        startRoutes();
    }

    @Test
    public void aSuspendedGuildsPageSaysSoAndClosesOnConfirm() {
        signedIn("13900000103", "abc12345");
        JsonObject guild = server.content.getAsJsonArray("applications").get(0).getAsJsonObject()
                .getAsJsonArray("guildList").get(0).getAsJsonObject();
        guild.addProperty("outOfService", true);
        try {
            Activity page = open(HomePageGuildActivity.class, new Intent().putExtra("userId", "301"));
            // The suspension notice appears only after the page has loaded the guild, so the test
            // waits for a dialog that is actually showing.
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
            assertTrue(page.isFinishing());
        } finally {
            guild.remove("outOfService");
        }
    }

    @Test
    public void userPageShowsTheProfileFollowsAndAsksForFriendship() {
        Accounts.User other = server.accounts.add("13900000101", "abc12345");
        server.signIn.addRole(other, "夜行者", "M", false);
        signedIn(other);
        GroupChatTest.call(InteractionActionType.SUBJECT_CREATE, "content", "今晚开黑");
        signedIn("13900000102", "abc12345");
        Activity page = route(other.userId, "USER", HomePageUserActivity.class);
        TextView name = page.findViewById(R.id.tv_homepage_username);
        await(() -> "夜行者".contentEquals(name.getText()));
        RecyclerView posts = ((PullRecyclerView) page.findViewById(R.id.pull_recyclerview)).getRecyclerView();
        // The page's list holds exactly the one post created above.
        await(() -> data(posts).size() == 1);
        TextView follow = page.findViewById(R.id.tv_homepage_add_focus);
        follow.performClick();
        // Each tap flips the follow state, and the button text follows the server's answer each
        // time.
        await(() -> "已关注".contentEquals(follow.getText()));
        follow.performClick();
        await(() -> "+ 关注".contentEquals(follow.getText()));
        click(page, R.id.tv_homepage_chat);
        // The visitor is not a friend, so the chat button sends a friend request and reports it in
        // a toast instead of opening a chat.
        awaitToast("已向对方申请好友,等待对方同意");
    }

    @Test
    public void guildPageListsItsGroupsAndChatsOnlyWhenFollowed() {
        signedIn("13900000111", "abc12345");
        Activity page = route("301", "GUILD_INDEX", HomePageGuildActivity.class);
        TextView name = page.findViewById(R.id.tv_homepage_username);
        await(() -> "签到公会".contentEquals(name.getText()));
        RecyclerView groups = page.findViewById(R.id.rc_my_groups);
        await(() -> groups.getChildCount() == 1);
        assertEquals("星海远征玩家群", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_user_item_name)).getText().toString());
        groups.getChildAt(0).performClick();
        // The tapped group row started the group home page, and that intent is opened to read the
        // id it shows.
        TextView number = open(HomePageGroupActivity.class, started()).findViewById(R.id.tv_homepage_id);
        await(() -> "ID:101".contentEquals(number.getText()));
        click(page, R.id.tv_homepage_chat);
        awaitToast(page.getString(R.string.must_to_follow_guild));
        click(page, R.id.tv_homepage_see_all_group);
        Intent all = started();
        assertEquals(GuildGroupListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("301", all.getStringExtra("guildId"));
    }

    @Test
    public void followedGuildsAndUsersAreListedApartAndOpenTheirPage() {
        Accounts.User idol = server.accounts.add("13900000122", "abc12345");
        server.signIn.addRole(idol, "夜游神", "F", false);
        signedIn("13900000121", "abc12345");
        GroupChatTest.call(InteractionActionType.USER_FOLLOW_CREATE, "objectId", idol.userId);
        Activity guild = open(HomePageGuildActivity.class, new Intent().putExtra("userId", "301"));
        TextView follow = guild.findViewById(R.id.tv_homepage_add_focus);
        // The follow button is read only after it becomes visible, which happens once the guild
        // has loaded.
        await(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        await(() -> "已关注".contentEquals(follow.getText()));

        StarActivity star = open(StarActivity.class, new Intent());
        RecyclerView guilds = rows(star, 0);
        await(() -> data(guilds).size() == 1);
        assertEquals("签到公会", ((TextView) guilds.getChildAt(0).findViewById(R.id.groupNameTv)).getText().toString());
        RecyclerView users = rows(star, 1);
        await(() -> data(users).size() == 1);
        assertEquals("夜游神", ((TextView) users.getChildAt(0).findViewById(R.id.groupNameTv)).getText().toString());
        guilds.getChildAt(0).performClick();
        Intent next = started();
        assertEquals(HomePageGuildActivity.class.getName(), next.getComponent().getClassName());
        // The guild row reopens the guild page with the same "userId" extra that was used to open
        // it above.
        assertEquals("301", next.getStringExtra("userId"));
    }

    @Test
    public void joiningAGroupOpensItsChatLeavingItShowsJoinAgainAndAMissingGroupIsReported() {
        Accounts.User owner = signedIn("13900000131", "abc12345");
        String groupId = GroupChatTest.call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "夜猫子团", "inviteUserIds", owner.userId).optString("groupId");
        signedIn("13900000132", "abc12345");
        HomePageGroupActivity page = route(groupId, " TRIBE_CHANNEL", HomePageGroupActivity.class);
        TextView join = page.findViewById(R.id.tv_homepage_add_focus);
        await(() -> page.getString(R.string.apply_join).contentEquals(join.getText()));
        join.performClick();
        // Joining asks for confirmation. Only the ok button sends the request that turns the
        // button into the joined text.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        await(() -> page.getString(R.string.is_join).contentEquals(join.getText()));
        Intent chat = started();
        assertEquals(groupId, chat.getData().getQueryParameter("targetId"));
        // This class does not set up the chat store in @Before, so it is opened here before the
        // detail page needs it.
        UserInfoManager.initialize(RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().openDB();
        SealAppContext.init(RuntimeEnvironment.getApplication(), UserInfoManager.getInstance());
        Activity detail = open(GroupDetailActivity.class, new Intent().putExtra("TargetId", groupId)
                .putExtra("conversationType", Conversation.ConversationType.GROUP));
        click(detail, ViewIds.group_quit);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // The group page, still open, updates its button after the quit made on the detail page.
        await(() -> page.getString(R.string.apply_join).contentEquals(join.getText()));

        open(HomePageGroupActivity.class, new Intent().putExtra("userId", "404"));
        awaitToast("群不存在");
    }

    @Test
    public void aMemberWhoQuitsFromTheGroupPageCanApplyToJoinAgain() {
        Accounts.User member = server.accounts.add("13900000134", "abc12345");
        Accounts.User owner = signedIn("13900000133", "abc12345");
        String groupId = GroupChatTest.call(ApiEndpoint.GROUP_CHAT_CREATE, "groupName", "早起团",
                "inviteUserIds", owner.userId + "," + member.userId).optString("groupId");
        signedIn(member);
        HomePageGroupActivity page = route(groupId, " TRIBE_CHANNEL", HomePageGroupActivity.class);
        TextView join = page.findViewById(R.id.tv_homepage_add_focus);
        await(() -> page.getString(R.string.is_join).contentEquals(join.getText()));
        UserInfoManager.initialize(RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().openDB();
        SealAppContext.init(RuntimeEnvironment.getApplication(), UserInfoManager.getInstance());
        Activity detail = open(GroupDetailActivity.class, new Intent().putExtra("TargetId", groupId)
                .putExtra("conversationType", Conversation.ConversationType.GROUP));
        click(detail, ViewIds.group_quit);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        await(() -> page.getString(R.string.apply_join).contentEquals(join.getText()));

        join.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        await(() -> page.getString(R.string.is_join).contentEquals(join.getText()));
        assertEquals(groupId, started().getData().getQueryParameter("targetId"));
    }

    /** Opens the page that ChatNavigator routes the id to, as the app does. */
    private static <T extends Activity> T route(String id, String type, Class<T> page) {
        // ChatNavigator is called with the application context, so the routed intent is read
        // through started() rather than from any activity.
        ChatNavigator.routeToChatPage(RuntimeEnvironment.getApplication(), id, type);
        Intent intent = started();
        // Checking the class before opening makes a wrong route fail here, instead of failing
        // later in open.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return open(page, intent);
    }

    private static RecyclerView rows(StarActivity star, int tab) {
        // The fragment at index tab is taken as that tab's list, so the fragment manager's order
        // must match the tab order. The fragment's view must already exist.
        Fragment list = star.getSupportFragmentManager().getFragments().get(tab);
        return ((PullRecyclerView) list.getView().findViewById(R.id.pull_recyclerview)).getRecyclerView();
    }

    private static List<?> data(RecyclerView rows) {
        // The adapter's data list is what the tests count, because it fills in before rows are
        // laid out as child views.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }
}
