/*
 * Adds to the login view the hand-off of a WeChat profile whose account still needs a phone.
 */
package app.account.sdk.core.view;

import app.login.account.core.view.UserCreateView;
import com.common.lib.login.bean.WeixinUserInfo;

public interface MoreQuickLoginView extends UserCreateView {
    void onWeixinUserInfo(WeixinUserInfo weixinUserInfo);
}
