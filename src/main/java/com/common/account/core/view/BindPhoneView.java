/*
 * User-creation view for binding a phone: it receives the code countdown with a message, a
 * quick-login bean, the bind result bean and a final success notice.
 */
package com.common.account.core.view;

import app.login.account.core.view.UserCreateView;
import com.common.lib.login.bean.PhoneQuickLoginBean;
import com.common.lib.login.bean.WeiXinLoginCellBindBean;

public interface BindPhoneView extends UserCreateView {
    void onVerifyCodeSent(long millisInFuture, String message);

    void onPhoneQuickLogin(PhoneQuickLoginBean bean);

    void onCellBindResult(WeiXinLoginCellBindBean bean);

    void onBindSuccess();
}
