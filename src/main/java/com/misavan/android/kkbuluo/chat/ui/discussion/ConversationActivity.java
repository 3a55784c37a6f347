package com.misavan.android.kkbuluo.chat.ui.discussion;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.android.library.util.Logger;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.server.utils.NToast;
import com.misavan.android.lib.lib_mim_rong.ui.BaseTitleActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class ConversationActivity extends BaseTitleActivity implements View.OnClickListener {


    /**
     * Parsed from the launch uri in onCreate. It stays null when the intent has no data, and
     * updateTitle then returns early.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Set from the launch uri, and overwritten by openConversationDetail from the fragment's uri.
     * The typing listener compares incoming ids against its current value.
     */
    private String targetId;
    private GuildConversationFragment conversationFragment;
    private Button rightButton;
    /**
     * The raw "title" query parameter. The literal text "null" makes setPrivateTitle look up the
     * cached user name instead of showing it.
     */
    private String title;

    /**
     * Handles the right button. Public service types open the service profile. Every other type
     * re-reads targetId from the uri of the UriFragment at index 0. An empty id shows a
     * toast and stops the method.
     */
    private void openConversationDetail() {
        Intent intent = null;
        if (conversationType == Conversation.ConversationType.PUBLIC_SERVICE
                || conversationType == Conversation.ConversationType.APP_PUBLIC_SERVICE) {
            RongIM.getInstance().startPublicServiceProfile(ConversationActivity.this, conversationType, targetId);
            return;
        } else {
            // Relies on the conversation fragment being the first fragment held by the manager,
            // because its uri is the source of the id used below.
            UriFragment fragment =
                    (UriFragment) getSupportFragmentManager().getFragments().get(0);
            Uri uri = fragment.getUri();
            targetId = uri.getQueryParameter("targetId");
            if (TextUtils.isEmpty(targetId)) {
                NToast.shortToast(mContext, "讨论组尚未创建成功");
                return;
            }
            Logger.d("mTargetId会话id=" + targetId);

            // Only GROUP and PRIVATE build an intent. Other types keep intent null, so nothing is
            // started unless the id has the K_ prefix.
            if (conversationType == Conversation.ConversationType.GROUP) {
                intent = new Intent(ConversationActivity.this, GroupDetailActivity.class);
                intent.putExtra("conversationType", Conversation.ConversationType.GROUP);
            } else if (conversationType == Conversation.ConversationType.PRIVATE) {
                intent = new Intent(ConversationActivity.this, PrivateChatDetailActivity.class);
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
            }
            // A "K_" id is handled before the intent is used. The fragment queries the guild menu
            // and starts GuildChatDetailActivity from its onSuccess, so any intent built above is
            // dropped.
            if (targetId.startsWith("K_")) {
                conversationFragment.openGuildChat();
                return;
            }
            if (intent != null) {
                intent.putExtra("TargetId", targetId);
                // Request code 500 is also used by the fragment's guild detail launch.
                // onActivityResult only looks at the result code.
                startActivityForResult(intent, 500);
            }
        }
    }

    /**
     * Adds the fragment only when the intent carries a data uri. The uri itself is not re-read
     * here; the type and id already parsed from it in onCreate are passed instead.
     */
    private void handleIntentData(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {

                loadConversationFragment(conversationType, targetId);
            }
        }
    }

    private void loadConversationFragment(Conversation.ConversationType conversationType, String targetId) {
        conversationFragment = new GuildConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        Log.e("sxs", uri.toString());
        conversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, conversationFragment);
        // Allows the commit even after the activity state has been saved, so a late call does not
        // throw. The fragment add may then be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Types other than the four checked here, such as public services, leave the header title
     * untouched. The handler also calls this with code 0 to restore the title once nobody is
     * typing.
     */
    private void updateTitle(Conversation.ConversationType conversationType, String targetId) {
        if (conversationType == null) {
            return;
        }
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            setPrivateTitle(targetId);
        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            setGroupTitle(targetId);
        } else if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
            setTitle(title);
        } else if (conversationType.equals(Conversation.ConversationType.SYSTEM)) {
            setTitle(R.string.de_actionbar_system);
        }
    }

    /**
     * Prefers the uri's title parameter; otherwise the raw group id is shown.
     */
    private void setGroupTitle(String targetId) {

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            return;
        }

        setTitle(targetId);
    }

    /**
     * A non-empty title other than "null" wins. With "null", the cached UserInfo name for the id
     * is shown, and the title is left unchanged if the id is empty or no user info is cached. With
     * an empty title, the raw id is shown.
     */
    private void setPrivateTitle(String targetId) {
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("null")) {
                if (TextUtils.isEmpty(targetId)) {
                    return;
                } else {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                    if (userInfo == null) {
                        return;
                    }
                    targetId = userInfo.getName();
                }
            } else {
                targetId = title;
            }
        }
        setTitle(targetId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result code 501 from a child screen makes SealAppContext close every activity it tracks.
        if (resultCode == 501) {
            SealAppContext.getInstance().popAllActivity();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the location-sharing quit dialog is shown. Every other path,
        // including when the fragment consumes the back press, returns false.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {

            if (conversationFragment != null && !conversationFragment.onBackPressed()) {

                if (conversationFragment.isLocationSharing()) {
                    conversationFragment.showQuitLocationSharingDialog(this);
                    return true;
                }

                if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {

                    SealAppContext.getInstance().popActivity(this);
                } else {

                    SealAppContext.getInstance().popActivity(this);
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        openConversationDetail();
    }

    private Handler handler;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isCompat = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        rightButton = getHeadRightButton();
        Intent intent = getIntent();
        // Without a data uri, no title, fragment, typing listener or SealAppContext push is set
        // up, and conversationType stays null. onDestroy still pops the activity.
        if (intent == null || intent.getData() == null) {
            return;
        }

        targetId = intent.getData().getQueryParameter("targetId");
        // For example, ".../conversation/private" becomes PRIVATE. A segment that names no enum
        // constant makes valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        updateTitle(conversationType, targetId);
        // Only these four types show the more button. For the others it is hidden and made
        // unclickable, but the click listener below is still attached.
        if (conversationType.equals(Conversation.ConversationType.GROUP) || conversationType.equals(Conversation.ConversationType.PRIVATE) || conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE) || conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
            rightButton.setBackground(getResources().getDrawable(R.drawable.ic_conversition_right_more));
        } else {
            rightButton.setVisibility(View.GONE);
            rightButton.setClickable(false);
        }

        rightButton.setOnClickListener(this);


        handleIntentData(intent);

        // Bound to the thread running onCreate. 0 restores the normal title, 1 shows the typing
        // notice, 2 shows the speaking notice, and any other code is ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        updateTitle(conversationType, targetId);
                        break;
                    case 1:
                        setTitle("对方正在输入...");
                        break;
                    case 2:
                        setTitle("对方正在讲话...");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // A static, process-wide listener, so a later registration replaces it and onDestroy
        // clears it. It hands title changes to the handler rather than setting the title itself.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                //当输入状态的会话类型和targetID与当前会话一致时，才需要显示
                if (type.equals(conversationType) && targetId.equals(ConversationActivity.this.targetId)) {
                    int count = typingStatusSet.size();
                    //count表示当前会话中正在输入的用户数量
                    if (count > 0) {
                        Iterator iterator = typingStatusSet.iterator();
                        // Only the first status in the set is inspected. Its content type is
                        // matched against the MessageTag values of TextMessage and VoiceMessage,
                        // and any other type leaves the title as it is.
                        TypingStatus status = (TypingStatus) iterator.next();
                        String objectName = status.getTypingContentType();

                        Class<? extends MessageContent> messageContent = TextMessage.class;

                        //匹配对方正在输入的是文本消息还是语音消息
                        MessageTag textTag = messageContent.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);

                        if (objectName.equals(textTag.value())) {
                            handler.sendEmptyMessage(1);//显示“对方正在输入”
                        } else if (objectName.equals(voiceTag.value())) {
                            //显示“对方正在讲话”
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(0);//恢复会话标题
                    }
                }
            }
        });

        // Paired with the pop in onDestroy and onKeyDown, so SealAppContext's popAllActivity can
        // reach this screen.
        SealAppContext.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {

        RongIMClient.setTypingStatusListener(null);
        SealAppContext.getInstance().popActivity(this);
        super.onDestroy();
    }
}
