/*
 * Extends SendSmsBean with an intervalSeconds value.
 */
package com.common.lib.login.bean;

/**
  * 注册发送短信bean RegisterSendSmsBean
  * @className RegisterSendSmsBean
  * @package com.common.lib.login.bean
 */
public class RegisterSendSmsBean extends SendSmsBean {

    /**
     * A boxed Long, so it is null when unset, and unboxing that null into a long throws
     * NullPointerException.
     */
    private Long intervalSeconds;

    public Long getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(Long intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }
}
