/*
 * Request interceptor that stamps each request with a timestamp. For async requests it also adds
 * an identity, a login key and a GBK signature, chosen by the request order: 0 for the default
 * user, 1 for one-auth, 2 for the platform user. Credentials are read from UserSession at the
 * moment of interception.
 */
package app.session;

import app.login.account.core.user.UserSession;
import com.android.library.net.interceptor.RequestInterceptor;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.security.sign.SignUtils;

public class SignatureInterceptor implements RequestInterceptor {
    @Override
    public BaseRequest intercept(BaseRequest request) {
        // An existing timestamp is kept. Because it is added before signing, the timestamp is part
        // of the signed parameters.
        if (!request.getParams().containsKey("timestamp")) {
            request.addParam("timestamp", System.currentTimeMillis());
        }

        // Synchronous requests, and async requests with any order other than 0, 1 or 2, get only
        // the timestamp.
        if (request.isAsync()) {
            int order = request.getOrder();
            switch (order) {
                case 0:
                    signDefaultRequest(request);
                    break;
                case 1:
                    signOneAuthRequest(request);
                    break;
                case 2:
                    signUserRequest(request);
            }
        }

        return request;
    }

    /**
     * 对默认请求签名
     *
     * @param request
     * @return
     */
    protected BaseRequest signDefaultRequest(BaseRequest request) {
        request.addParam("authedUserId", UserSession.getInstance().getAuthedUserId());
        request.addParam("loginKey", UserSession.getInstance().getLoginKey());
        // The signature is computed after authedUserId and loginKey are added, so both are covered
        // by it; the two methods below follow the same pattern.
        request.addParam("sign", SignUtils.sign(UserSession.getInstance().getSignKey(),
                request.getParams(), "GBK"));
        return request;
    }

    /**
     * 对一证通请求签名
     *
     * @param request
     * @return
     */
    private BaseRequest signOneAuthRequest(BaseRequest request) {
        request.addParam("oneAuthId", UserSession.getInstance().getOneAuthId());
        request.addParam("loginKey", UserSession.getInstance().getOneAuthLoginKey());
        request.addParam("sign", SignUtils.sign(UserSession.getInstance().getOneAuthSignKey(),
                request.getParams(), "GBK"));
        return request;
    }


    /**
     * 对用户请求签名
     *
     * @param request
     * @return
     */
    private BaseRequest signUserRequest(BaseRequest request) {
        // Sends the platform user id under the same authedUserId key that the default signing
        // uses.
        request.addParam("authedUserId", UserSession.getInstance().getPlatformUserId());
        request.addParam("loginKey", UserSession.getInstance().getPlatformLoginKey());
        request.addParam("sign", SignUtils.sign(UserSession.getInstance().getPlatformSignKey(),
                request.getParams(), "GBK"));
        return request;
    }
}
