package com.common.lib.login.bean;

/**
 * 手机号码快捷登录bean
 */
public class PhoneQuickLoginBean extends BaseMultipleRoleLoginBean {

}
