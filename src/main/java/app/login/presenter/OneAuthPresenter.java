/*
 * Queries one-auth information for the current authed user and passes the result to a subclass
 * hook. Requests use the inherited createRequest and requestManager.
 */
package app.login.presenter;

import app.account.RequestType;
import app.login.account.core.user.UserSession;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.View.IBaseView;
import com.common.lib.login.bean.OneAuthInfoBean;

public abstract class OneAuthPresenter<V extends IBaseView> extends BasePresenter<V> {
    public OneAuthPresenter(V view) {
        super(view);
    }

    /**
     * 一证通信息查询
     */
    public void queryOneAuthInfo() {
        HttpRequest request = createRequest(RequestType.ONE_AUTH_INFO_QUERY, true);
        request.setResultClass(OneAuthInfoBean.class);
        request.addParam("authedUserId", UserSession.getInstance().getAuthedUserId());
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object object) {
        // The endpoint is compared by identity. Other endpoints, or responses of another type, are
        // ignored; a matching bean is unwrapped to its nested info before the hook is called.
        if (request.getEndpoint() == RequestType.ONE_AUTH_INFO_QUERY && (object instanceof OneAuthInfoBean)) {
            onOneAuthInfoLoaded(((OneAuthInfoBean) object).getOneAuthInfo());
        }
    }

    protected abstract void onOneAuthInfoLoaded(OneAuthInfoBean.OneAuthInfo oneAuthInfo);
}
