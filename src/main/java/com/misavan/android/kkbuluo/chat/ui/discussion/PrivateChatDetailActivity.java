/*
 * Reads the conversation's target id and type from the intent and names the other side from the
 * chat SDK's user-info cache. The clear button calls that SDK's clearMessages for the same
 * conversation and reports the outcome with a toast.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion;

import android.view.View;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import app.ui.util.UiExtensions;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The settings of a private chat (extras TargetId, conversationType): who it is with, and clearing
 * its history.
 */
public class PrivateChatDetailActivity extends BaseCommonActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void initView() {
        final String targetId = getIntent().getStringExtra("TargetId");
        // The type extra must be the SDK's ConversationType enum put as a Serializable; the clear
        // call needs it together with the id.
        final Conversation.ConversationType type = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        setTitle(R.string.group_info);
        // With no cached info, the raw target id is shown instead of a name.
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        ((TextView) findViewById(R.id.tv_chat_detail_name)).setText(user == null ? targetId : user.getName());
        findViewById(R.id.btn_chat_detail_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the SDK call's success or error is reported; the screen stays open either
                // way.
                RongIM.getInstance().clearMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        UiExtensions.showToast(PrivateChatDetailActivity.this, R.string.clear_success);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        UiExtensions.showToast(PrivateChatDetailActivity.this, R.string.clear_failure);
                    }
                });
            }
        });
    }
}
