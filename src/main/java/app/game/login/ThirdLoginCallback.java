/*
 * On session resume, sends a THRID_ROLE_LOGIN request. When that request succeeds, it reads the
 * token from the JSON reply and saves it through SdkInfoHelper.
 */
package app.game.login;

import app.session.SessionListenerAdapter;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 第三方登录回调
 */
public class ThirdLoginCallback extends SessionListenerAdapter {

    @Override
    public void onSessionResumed() {
        HttpRequest request = new HttpRequest(GameApiEndpoint.THRID_ROLE_LOGIN, true);
        requestManager.sendRequest(request);
    }

    @Override
    public void onSessionPaused() {

    }

    @Override
    public void onSessionCleared() {

    }

    @Override
    public void onFailed(BaseRequest request, JSONObject errorObject, boolean otherError) {

    }

    @Override
    public void onSuccess(BaseRequest request, Object parsedObject) {
        // Enum constants are singletons, so == picks out exactly the THRID_ROLE_LOGIN reply. A
        // success for any other endpoint passes through without action.
        if (request.getEndpoint() == GameApiEndpoint.THRID_ROLE_LOGIN) {
            try {
                // If the reply has no token key, getString throws JSONException and the catch
                // skips both setToken and commit, so SdkInfoHelper is not touched.
                JSONObject resObj = (JSONObject) parsedObject;
                //登录成功会返回Token
                String token = resObj.getString("token");
                Logger.d("游戏登录token=***");
                SdkInfoHelper.getInstance().setToken(token);
                SdkInfoHelper.getInstance().commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
