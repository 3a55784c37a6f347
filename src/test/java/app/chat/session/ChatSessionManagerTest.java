/*
 * Robolectric tests for the chat session. The first test connects, saves a group, and expects a
 * cache miss in the chat library to come back as a Group event with the saved name. It then
 * expects sign-out to disconnect and to stop findGroup from finding the saved group. The second
 * test drives the main screen's unread badge through inserted messages and a clear. The await
 * helper lets background work and main-looper posts finish between steps.
 */
package app.chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.misavan.android.kkbuluo.MainActivity;
import com.misavan.android.kkbuluo.R;

import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.lib.lib_mim_rong.rong.db.Groups;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatSessionManagerTest {

    /** Hears the group the chat caches were given. */
    public static class Heard {
        /**
         * Volatile because the event may be delivered on a thread other than the one polling in
         * await.
         */
        volatile Group group;

        /**
         * Registered on the EventBus, so any posted Group is recorded here for the test to read.
         */
        public void onEvent(Group group) {
            this.group = group;
        }
    }

    /**
     * Polls up to 200 times with a 10 ms sleep and a main-looper idle each round, so about two
     * seconds at most. It returns the final state instead of throwing. The callers here ignore
     * that result and let the following assertion fail.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void aConnectionOpensTheChatDatabaseTheCachesAskAndSignOutClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // In the app's main process, the process name equals the package name.
        assertEquals(app.getPackageName(), ChatSessionManager.getCurrentProcessName(app));
        UserInfoManager.initialize(app);
        ChatSessionManager chat = ChatSessionManager.getInstance();
        // The session is initialised with the user info manager before connect, and the connection
        // is checked before any group is saved.
        chat.init2(app, null, UserInfoManager.getInstance());
        chat.connect("7.a1b2");
        assertEquals(ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());

        UserInfoManager.getInstance().saveGroup(new Groups("g1", "Team", "http://img/team.png"));
        // The saved group must be readable before the cache is asked. Otherwise the lookup started
        // by the miss below could find nothing.
        await(() -> UserInfoManager.getInstance().findGroup("g1") != null);
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        // The first read is expected to miss. That miss should start the lookup whose result
        // arrives as the Group event awaited next, after which the cache answers with the name.
        assertNull(RongContext.getInstance().getGroupInfoFromCache("g1"));
        await(() -> heard.group != null);
        assertEquals("Team", RongContext.getInstance().getGroupInfoFromCache("g1").getName());

        // After logout, findGroup returning null shows the saved group is no longer reachable.
        chat.logout2();
        assertEquals(ConnectionStatus.DISCONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        assertNull(UserInfoManager.getInstance().findGroup("g1"));
    }

    @Test
    public void theMainScreensChatBadgeFollowsTheUnreadTotal() {
        // The connection comes before MainActivity is built, so the badge exists while messages
        // arrive.
        RongIM.connect("300.c0ffee", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_chat_total_num);
        assertEquals(View.GONE, badge.getVisibility());
        // Each insert is followed by an idle so the badge updates before the check. Counts 1 to 99
        // show the number, and the 100th message shows "99+".
        for (int i = 1; i <= 100; i++) {
            RongIMClient.getInstance().insertIncomingMessage(ConversationType.PRIVATE, "400", "400",
                    TextMessage.obtain("m" + i), System.currentTimeMillis(), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i < 100 ? String.valueOf(i) : "99+", badge.getText().toString());
        }
        // Clearing the only conversation's unread status brings the total to zero, which hides the
        // badge rather than showing 0.
        RongIMClient.getInstance().clearMessagesUnreadStatus(ConversationType.PRIVATE, "400", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
