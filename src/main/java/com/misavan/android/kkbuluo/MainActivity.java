package com.misavan.android.kkbuluo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.util.Logger;
import com.misavan.android.kkbuluo.chat.ui.discussion.b.ConversationListItemAdapter;
import com.misavan.android.kkbuluo.message.MessageListFragment;
import com.misavan.android.kkbuluo.mine.MineFragment;
import com.misavan.android.kkbuluo.mine.event.MineInfoUpdateEvent;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.commonbusiness.widget.maintab.DefaultMainTabView;
import com.misavan.android.lib.commonbusiness.widget.maintab.MainTabLayout;
import com.misavan.android.lib.game.h5.GameHomeFragment;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;

import app.session.callback.TimeListener;
import app.chat.session.ChatSessionManager;
import app.piazza.home.PiazzaHomeFragment;

import io.rong.contactcard.ui.contacts.NewFriendListActivity;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen with four tabs in the order game, square, chat, me. The tab indexes used by
 * selectTab follow this order.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView unreadCountView;

    /**
     * This is static, so it always refers to the layout of the most recently created MainActivity.
     */
    public static MainTabLayout mainTabLayout;

    private ConversationListFragment conversationListFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        compat(findViewById(R.id.main_top), Color.WHITE);
        initTabs();
    }

    @Override
    protected void onDestroy() {
        // Removes the unread listener registered in initData, so it stops updating this activity's
        // view after destroy.
        ChatSessionManager.getInstance().unregisterUnreadObserver();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only moves the task to the background. The activity is not finished, so later
            // launches arrive through onNewIntent.
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift anywhere while a view has focus hides the keyboard. The event is then
        // consumed, and the result reports whether the keyboard was hidden.
        if (getCurrentFocus() != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        0);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 初始化
     */
    private void initTabs() {
        mainTabLayout = (MainTabLayout) findViewById(R.id.main_tab_layout);
        mainTabLayout.setDividerShowEnable(true);
        mainTabLayout.setBackgroundColor(Color.WHITE);
        mainTabLayout.addLottieTab("游戏", R.raw.game, new GameHomeFragment());
        mainTabLayout.addLottieTab(getString(R.string.square), R.raw.square, new PiazzaHomeFragment());

        MessageListFragment messageListFragment = new MessageListFragment();
        // The chat tab uses a custom view so it can carry the unread badge that initData updates.
        DefaultMainTabView view = new DefaultMainTabView(this, R.layout.layout_main_tab_chat);
        unreadCountView = (TextView) view.findViewById(R.id.tv_chat_total_num);
        mainTabLayout.addTab(view, messageListFragment);
        mainTabLayout.addLottieTab(getString(R.string.me), R.raw.mine, new MineFragment());

        // Swiping between pages is disabled, so only tab taps change pages.
        mainTabLayout.setViewPagerScrollEnable(false);
        // A limit of 4 with four tabs keeps every tab's fragment alive when switching.
        mainTabLayout.setViewPagerOffscreenPageLimit(4);
        mainTabLayout.setFragmentManager(getSupportFragmentManager());
        mainTabLayout.selectTab(0, false);

        // Must run after unreadCountView is assigned above, because the listener writes to it.
        initData();
    }

    protected void initData() {
        ChatSessionManager.getInstance().registerUnreadListener(new TimeListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The tick value is used as the unread total. 0 hides the badge, 1 to 99 shows the
                // number (for example "42"), and anything else shows the no_read_message text.
                long unreadCount = millisUntilFinished;
                if (unreadCount == 0) {
                    unreadCountView.setVisibility(View.GONE);
                } else if (unreadCount > 0 && unreadCount < 100) {
                    unreadCountView.setVisibility(View.VISIBLE);
                    unreadCountView.setText(String.valueOf(unreadCount));
                } else {
                    unreadCountView.setVisibility(View.VISIBLE);
                    unreadCountView.setText(R.string.no_read_message);
                }
                ViewUtilsKt.setUnreadNumDrawable(unreadCountView);
            }
        });
        // Both handlers read the launch intent, so they only react to the intent that created this
        // activity.
        handlePushIntent();
        handlePushMessageLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("切换用户");
        // Any new intent posts a profile refresh event. The extra "systemconversation" also
        // switches back to tab 0.
        EventBus.getDefault().post(new MineInfoUpdateEvent("",true));
        if (intent.getBooleanExtra("systemconversation",false)){
            mainTabLayout.selectTab(0,false);
        }
        // The returned fragment is ignored here. The first call builds the list; later calls
        // restore its UI.
        showConversationList();
    }

    private void handlePushMessageLink(){
        Intent intent = getIntent();
        // Only rong-scheme links whose path contains "push_message" are handled. Without a login
        // token the login screen opens; with a token, a connection starts unless one is already
        // connected.
        if (intent != null && intent.getData() != null && "rong".equals(intent.getData().getScheme())) {
            String path = intent.getData().getPath();
            if (path != null && path.contains("push_message")){
                String userToken = SdkInfoHelper.getInstance().getLoginToken();
                if (TextUtils.isEmpty(userToken)){
                    Intent intent1 = new Intent(this,CommonLoginActivity.class);
                    startActivity(intent1);
                }else{
                    if(!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)){
                         RongIM.connect(userToken,SealAppContext.getInstance().getConnectCallback());
                    }
                }
            }
        }
    }

    private void handlePushIntent() {
        // Both extras must be present. The type string has to match a ConversationType constant
        // name exactly, or valueOf throws.
        if (getIntent() != null && getIntent().hasExtra("PUSH_CONVERSATIONTYPE") && getIntent().hasExtra(
                "PUSH_TARGETID")) {
            final String conversationType = getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
            final String targetId = getIntent().getStringExtra("PUSH_TARGETID");

            RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId,
                    new RongIMClient.ResultCallback<Conversation>() {
                        @Override
                        public void onSuccess(Conversation conversation) {
                            if (conversation != null) {
                                if (conversation.getLatestMessage() instanceof ContactNotificationMessage) {
                                    Intent intent = new Intent(MainActivity.this, NewFriendListActivity.class);
                                    startActivity(intent);
                                } else {
                                    Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                                            .appendPath("conversation").appendPath(
                                                    conversationType).appendQueryParameter(
                                                    "targetId", targetId).build();
                                    Intent intent = new Intent("android.intent.action.VIEW",
                                            uri);
                                    startActivity(intent);
                                }

                            }
                        }

                        // Lookup errors are ignored, so nothing opens.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
        }
    }

    private Fragment showConversationList() {
        try {
            if (conversationListFragment == null) {

                ConversationListFragment fragment = new ConversationListFragment();

                ConversationListItemAdapter adapter = new ConversationListItemAdapter(RongContext.getInstance());

                fragment.setAdapter(adapter);

                // The list is limited to system conversations; private and group are flagged
                // false.
                Uri uri = Uri.parse("rong://" +
                        getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversationlist")
                        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                        .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                        .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                        .build();

                fragment.setUri(uri);

                conversationListFragment = fragment;
                return conversationListFragment;
            } else {
                conversationListFragment.onRestoreUI();
                return conversationListFragment;
            }

        } catch (Exception e) {
            return null;
        }
    }
}
