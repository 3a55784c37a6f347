/*
 * Shared base for the responses of several login paths. MultipleRoleLoginBean, PhoneQuickLoginBean
 * and QuickRegisterBean extend it, and QuickRegisterBean's own subclasses WXLoginBean and
 * WeiXinLoginCellBindBean inherit it too. It carries a platform user id, two flags and four nested
 * objects, reached only through getters and setters, with no checks or derived state.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

/**
  * 多角色登录bean
  * @className BaseMultipleRoleLoginBean
  * @package com.common.lib.login.bean
 */

public class BaseMultipleRoleLoginBean extends BaseResponse {

    private String kkPlatformUserId;

    /**
     * Both flags are primitives, so isGotoUserCreate and isGotoUserList return false when the
     * value was never set.
     */
    private boolean gotoUserCreate;
    private boolean gotoUserList;

    private UserSimple loginUserInfo;
    /**
     * kkUserPlatformLogin and userPlatformLogin share the type UserPlatformLoginSimple but are
     * separate fields, so setting one leaves the other untouched.
     */
    private UserPlatformLoginSimple kkUserPlatformLogin;
    /**
     * This is the same OneAuthPlatformLoginSimple type that RegisterBean carries.
     */
    private OneAuthPlatformLoginSimple oneAuthPlatformLogin;
    private UserPlatformLoginSimple userPlatformLogin;

    public String getKkPlatformUserId() {
        return kkPlatformUserId;
    }

    public UserPlatformLoginSimple getKkUserPlatformLogin() {
        return kkUserPlatformLogin;
    }

    public UserSimple getLoginUserInfo() {
        return loginUserInfo;
    }

    public OneAuthPlatformLoginSimple getOneAuthPlatformLogin() {
        return oneAuthPlatformLogin;
    }

    public UserPlatformLoginSimple getUserPlatformLogin() {
        return userPlatformLogin;
    }

    public boolean isGotoUserCreate() {
        return gotoUserCreate;
    }

    public boolean isGotoUserList() {
        return gotoUserList;
    }

    public void setGotoUserCreate(boolean gotoUserCreate) {
        this.gotoUserCreate = gotoUserCreate;
    }

    public void setGotoUserList(boolean gotoUserList) {
        this.gotoUserList = gotoUserList;
    }

    public void setKkPlatformUserId(String kkPlatformUserId) {
        this.kkPlatformUserId = kkPlatformUserId;
    }

    public void setKkUserPlatformLogin(UserPlatformLoginSimple kkUserPlatformLogin) {
        this.kkUserPlatformLogin = kkUserPlatformLogin;
    }

    public void setLoginUserInfo(UserSimple loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public void setOneAuthPlatformLogin(OneAuthPlatformLoginSimple oneAuthPlatformLogin) {
        this.oneAuthPlatformLogin = oneAuthPlatformLogin;
    }

    public void setUserPlatformLogin(UserPlatformLoginSimple userPlatformLogin) {
        this.userPlatformLogin = userPlatformLogin;
    }
}
