/*
 * Holds an SMS id and two counts in seconds: a timeout and a wait before the next prepare.
 * RegisterSendSmsBean extends it with one more count.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

/**
  * 发送短信bean
  * @className SendSmsBean
 */

public class SendSmsBean extends BaseResponse {
    private String smsId;
    /**
     * Both counts are boxed Long, so an absent value stays null. It must be checked before
     * unboxing to long, or a NullPointerException follows.
     */
    private Long timeoutSeconds;
    private Long waitNextPrepareSeconds;

    public String getSmsId() {
        return smsId;
    }

    public Long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public Long getWaitNextPrepareSeconds() {
        return waitNextPrepareSeconds;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setTimeoutSeconds(Long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setWaitNextPrepareSeconds(Long waitNextPrepareSeconds) {
        this.waitNextPrepareSeconds = waitNextPrepareSeconds;
    }
}
