/*
 * Adds an untyped resultMap to the multiple-role login response; its keys and values come back as
 * Object. WXLoginBean and WeiXinLoginCellBindBean extend this class.
 */
package com.common.lib.login.bean;

import java.util.Map;

/**
 * 快速注册bean QuickRegisterBean、WXLoginBean
 * QuickRegisterBean
 *
 */
public class QuickRegisterBean extends BaseMultipleRoleLoginBean {

    private Map resultMap;

    public Map getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map resultMap) {
        this.resultMap = resultMap;
    }
}
