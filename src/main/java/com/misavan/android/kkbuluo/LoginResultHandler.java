/*
 * Reacts to session events from SessionManager. On resume it requests a chat user token; when the
 * reply arrives in onSuccess it decrypts the token with the session key, stores and saves it, and
 * connects the chat session. On clear it wipes the session and stored tokens, logs the chat out
 * and sends the user to the login screen in a fresh task. Pause and failure events are ignored.
 */
package com.misavan.android.kkbuluo;

import android.content.Intent;

import app.login.account.core.user.UserSession;
import app.session.SessionListenerAdapter;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.Logger;
import com.android.library.util.TripleDesDecryptor;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.login.bean.CommonLoginUrlEnum;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;

import app.chat.session.ChatSessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultHandler extends SessionListenerAdapter {
    public LoginResultHandler() {
    }

    @Override
    public void onSessionPaused() {
    }

    @Override
    public void onSessionResumed() {
        HttpRequest request = new HttpRequest(CommonLoginUrlEnum.RCLOUD_TLS_USER_TOKEN_GET, true);
        request.addField("loginKey", UserSession.getInstance().getLoginKey());
        // The reply is delivered to onSuccess below, which tells it apart by its endpoint.
        requestManager.send(request);
    }

    /**
     * session cleared, user should login again
     * */
    @Override
    public void onSessionCleared() {
        UserSession.getInstance().clear();
        SdkInfoHelper.getInstance().clearTokens();
        ChatSessionManager.getInstance().logout2();
        Intent intent = new Intent();
        intent.setClass(SealAppContext.getInstance().getContext(), CommonLoginActivity.class);
        // NEW_TASK is needed because the start comes from a context that is not an Activity;
        // CLEAR_TASK drops the existing back stack, so the user cannot return to screens from the
        // cleared session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SealAppContext.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void onSuccess(BaseRequest request, Object object) {
        // Compares against the enum constant by identity; replies for any other endpoint are
        // ignored.
        if (request.getEndpoint() == CommonLoginUrlEnum.RCLOUD_TLS_USER_TOKEN_GET) {
            try {
                // Expects data shaped as {"rCloudInfo":{"userToken":...}}; a missing key throws
                // JSONException, which is caught below, so no token is stored and no connection is
                // made.
                JSONObject data = (JSONObject) object;
                JSONObject rCloudObject = data.getJSONObject("rCloudInfo");
                String userToken = rCloudObject.getString("userToken");
                // The encrypted token is decrypted with Triple DES, keyed by the current session
                // key.
                TripleDesDecryptor decryptor = new TripleDesDecryptor(
                        UserSession.getInstance().getKey());
                String decryptedToken = decryptor.decrypt(userToken);
                SdkInfoHelper.getInstance().setLoginToken(decryptedToken);
                SdkInfoHelper.getInstance().saveTokens();
                Logger.d("登录token获取成功");
                ChatSessionManager.getInstance().connect(decryptedToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject data, boolean isCache) {
    }
}
