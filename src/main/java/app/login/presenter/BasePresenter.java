/*
 * Base for login presenters: it wires each presenter to an ApiRequestFactory sender and copies the
 * credentials from a multi-role login response into the UserSession singleton. Requests built here
 * carry 1 as the third constructor argument, which is the value SignatureInterceptor maps to
 * one-auth signing. saveLoginInfo writes each section of the response that is present and then
 * saves once.
 */
package app.login.presenter;

import android.text.TextUtils;

import app.account.ApiRequestFactory;
import app.login.account.core.user.UserSession;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.api.Endpoint;
import com.android.library.View.IBaseView;
import com.common.lib.login.bean.BaseMultipleRoleLoginBean;

public abstract class BasePresenter<V extends IBaseView> extends com.android.library.mvp.presenter.BasePresenter<V> {

    public BasePresenter(V view) {
        super(view);
        // requestManager is inherited from the library superclass and is assigned after
        // super(view) because the factory needs both this presenter and getContext(); subclasses
        // send through it.
        requestManager = new ApiRequestFactory(this, getContext());
    }

    protected HttpRequest createRequest(Endpoint endpoint, boolean isEnableCache) {
        // Subclasses of this class get 1 as the third argument, while RequestPresenter passes 2;
        // SignatureInterceptor switches on getOrder() with cases 0, 1 and 2.
        return new HttpRequest(endpoint, isEnableCache, 1);
    }

    public void saveLoginInfo(Object object) {
        // Any other object, including null, is ignored and nothing is saved.
        if (object instanceof BaseMultipleRoleLoginBean) {
            BaseMultipleRoleLoginBean loginBean = (BaseMultipleRoleLoginBean) object;
            UserSession dataProvider = UserSession.getInstance();

            //保存一证通信息
            if (loginBean.getOneAuthPlatformLogin() != null) {
                dataProvider.setOneAuthCryptKey(loginBean.getOneAuthPlatformLogin().getCryptKey());
                dataProvider.setOneAuthLoginKey(loginBean.getOneAuthPlatformLogin().getLoginKey());
                dataProvider.setOneAuthSignKey(loginBean.getOneAuthPlatformLogin().getSignKey());
                dataProvider.setOneAuthId(loginBean.getOneAuthPlatformLogin().getOneAuthId());
            }

            //保存sign信息
            if (loginBean.getUserPlatformLogin() != null) {
                dataProvider.setUserCryptKey(loginBean.getUserPlatformLogin().getCryptKey());
                dataProvider.setUserLoginKey(loginBean.getUserPlatformLogin().getLoginKey());
                dataProvider.setUserSignKey(loginBean.getUserPlatformLogin().getSignKey());
                // This user id is overwritten below whenever getLoginUserInfo() is present,
                // because that block runs later.
                dataProvider.setUserId(loginBean.getUserPlatformLogin().getUserId());
            }

            if (loginBean.getKkUserPlatformLogin() != null) {
                dataProvider.setKkCryptKey(loginBean.getKkUserPlatformLogin().getCryptKey());
                dataProvider.setKkLoginKey(loginBean.getKkUserPlatformLogin().getLoginKey());
                dataProvider.setKkSignKey(loginBean.getKkUserPlatformLogin().getSignKey());
                // A null or empty kk id leaves the stored kk id unchanged instead of clearing it.
                if (!TextUtils.isEmpty(loginBean.getKkPlatformUserId())) {
                    dataProvider.setKkUserId(loginBean.getKkPlatformUserId());
                }
            }

            //保存用户信息
            if (loginBean.getLoginUserInfo() != null) {
                dataProvider.setUserId(loginBean.getLoginUserInfo().getUserId());
                dataProvider.setUserName(loginBean.getLoginUserInfo().getUserName());
                dataProvider.setUserLogoUrl(loginBean.getLoginUserInfo().getUserLogoUrl());
            }

            // Repeats the kk id write so that the id is stored even when getKkUserPlatformLogin()
            // is null.
            if (!TextUtils.isEmpty(loginBean.getKkPlatformUserId())) {
                dataProvider.setKkUserId(loginBean.getKkPlatformUserId());
            }

            // Called once, after every present section has been written, so one save covers all of
            // them.
            dataProvider.save();
        }
    }

}
