/*
 * Exchanges the WeChat authorization code for a login result parsed as WXLoginBean. The reply
 * decides the branch. If it asks for phone binding, the view receives the WeChat profile and the
 * login waits. Otherwise the shared success handling runs at once with that profile.
 */
package app.account.sdk.core.presenter;

import app.account.WeixinLogin;
import app.account.sdk.core.view.MoreQuickLoginView;
import app.login.presenter.LoginSuccessPresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.lib.login.bean.WXLoginBean;

/**
 * WeChat login: trades the code WeChat gave for an account. An account with no phone yet goes on
 * to binding one, with the WeChat profile.
 */
public class MoreQuickLoginPresenter extends LoginSuccessPresenter<MoreQuickLoginView> {

    public MoreQuickLoginPresenter(MoreQuickLoginView view) {
        super(view);
    }

    public void requestWeixinUserInfo(String code) {
        HttpRequest request = createRequest(WeixinLogin.WEIXIN_LOGIN, false);
        request.setType(WXLoginBean.class);
        request.addField("code", code);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == WeixinLogin.WEIXIN_LOGIN && data instanceof WXLoginBean) {
            WXLoginBean bean = (WXLoginBean) data;
            // The profile is passed in both branches, so either the bind step or the finished
            // login has it.
            if (bean.isGotoCellBind()) {
                mView.onWeixinUserInfo(bean.getWeixinUserInfo());
            } else {
                onLoginSuccess(bean, bean.getWeixinUserInfo());
            }
        }
    }
}
