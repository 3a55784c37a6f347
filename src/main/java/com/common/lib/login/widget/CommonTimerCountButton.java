/*
 * Text view that works as an SMS-code button with a countdown. setTimer or setDuration stores the
 * total length and the tick interval. startTimer then disables the view, swaps in the disabled
 * color and runs an Android CountDownTimer whose ticks show the remaining whole seconds. When the
 * countdown ends, or finishTimer forces the end, the finish text, the enabled state and the saved
 * color come back.
 */
package com.common.lib.login.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 获取短信验证码计时器
 */
public class CommonTimerCountButton extends AppCompatTextView {
    // 原始文字颜色
    private int originalTextColor;
    // 禁用文字颜色
    private int disabledTextColor = 0xFFBFBFBF;
    // 倒计时结束后显示的文字
    private String finishText = "\u83b7\u53d6\u9a8c\u8bc1\u7801";

    // 倒计时总时长（毫秒）
    private long millisInFuture;
    // 倒计时间隔（毫秒）
    private long countDownInterval;

    // 是否正在倒计时
    private boolean counting;

    /**
     * A new timer is created on each startTimer; this stays null until the first start.
     */
    private CountDownTimerTask countDownTimer;

    public CommonTimerCountButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CommonTimerCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public CommonTimerCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /**
     * 设置倒计时总时长与间隔
     *
     * @param millisInFuture    总时长，单位为秒
     * @param countDownInterval 间隔，单位为秒
     */
    public void setDuration(long millisInFuture, long countDownInterval) {
        // Arguments are seconds and are stored as milliseconds, so setDuration(60, 1) stores 60000
        // and 1000.
        this.millisInFuture = millisInFuture * 1000L;
        this.countDownInterval = countDownInterval * 1000L;
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void finishTimer() {
        if (countDownTimer == null) {
            // Calling this before any startTimer throws.
            throw new NullPointerException("CountDownTimer has not been initialized");
        }

        countDownTimer.cancel();
        // Runs the finish step directly, because cancel alone would leave the countdown text,
        // disabled state and disabled color in place.
        countDownTimer.onFinish();
    }

    /**
     * 倒计时方法
     */
    public void startTimer() {
        setEnabled(false);
        countDownTimer = new CountDownTimerTask(millisInFuture, countDownInterval);
        // Saved before the disabled color is applied, so onFinish can restore it.
        originalTextColor = getCurrentTextColor();
        setTextColor(disabledTextColor);
        countDownTimer.start();
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setTimer(long timer){
        // Always uses a one-second tick interval.
        setDuration(timer, 1L);
    }

    /**
     * 倒计时
     */
    private class CountDownTimerTask extends CountDownTimer {
        CountDownTimerTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setText(finishText);
            setEnabled(true);
            setTextColor(originalTextColor);
            counting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45500 ms remaining shows as "45s".
            setText(millisUntilFinished / 1000L + "s");
        }
    }
}
