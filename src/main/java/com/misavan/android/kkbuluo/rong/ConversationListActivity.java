package com.misavan.android.kkbuluo.rong;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misavan.android.kkbuluo.MainActivity;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.lib_mim_rong.rong.server.utils.NLog;
import com.misavan.android.lib.lib_mim_rong.ui.BaseTitleActivity;
import com.misavan.android.lib.lib_mim_rong.ui.widget.LoadingDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;

/**
 * 融云 会话列表入口
 */
public class ConversationListActivity extends BaseTitleActivity {

    private static final String TAG = ConversationListActivity.class.getSimpleName();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        NLog.d(TAG, "intent:", getIntent());
        if (intent.getData() != null &&
                intent.getData().getScheme() != null &&
                intent.getData().getScheme().equals("rong") &&
                intent.getData().getQueryParameter("isFromPush") != null &&
                intent.getData().getQueryParameter("isFromPush").equals("true")) {
            // This branch does not check the connection status, so a push launch reconnects even
            // when already connected.
            RongPushClient.recordHWNotificationEvent(intent);
        } else {
            // Statuses such as CONNECTED or CONNECTING skip reconnecting entirely, and only
            // DISCONNECTED goes on to the token check.
            if (!RongIM.getInstance().getCurrentConnectionStatus().
                    equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
                // The return keeps checkLoginAndConnect from starting a connection after this
                // screen has already been replaced.
                return;
            }
        }
        checkLoginAndConnect();
    }

    private void checkLoginAndConnect() {
        String savedToken = SdkInfoHelper.getInstance().getLoginToken();
        // No saved token, or the value "default", is treated as not logged in and sends the user
        // to the login screen instead of connecting.
        if (savedToken == null || savedToken.equals("default")) {
            startActivity(new Intent(this, CommonLoginActivity.class));
            finish();
        } else {
            // Guarding on isShowing keeps a repeated call from showing the dialog twice.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            connectWithToken(savedToken);
        }
    }


    private void connectWithToken(String token) {
        // Every callback dismisses the loading dialog. onSuccess and onError replace this screen with
        // MainActivity, onTokenIncorrect with the login screen.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "---onTokenIncorrect--");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                startActivity(new Intent(ConversationListActivity.this, CommonLoginActivity.class));
                ConversationListActivity.this.finish();
            }

            @Override
            public void onSuccess(String userId) {
                Log.i(TAG, "---onSuccess--" + userId);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                startActivity(new Intent(ConversationListActivity.this, MainActivity.class));
                ConversationListActivity.this.finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.e(TAG, "---onError--" + e);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                startActivity(new Intent(ConversationListActivity.this, MainActivity.class));
                ConversationListActivity.this.finish();
            }
        });
    }
}
