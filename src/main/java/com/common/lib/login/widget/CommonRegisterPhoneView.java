/*
 * Phone-number registration form: the user enters a mobile number, requests an SMS code, types it
 * in, and continues to the password step. initData reads a mobile number from the hosting
 * activity's intent, and initView puts it in the mobile field. The verify button validates the
 * number and asks the presenter to send an SMS; onSmsSent then starts the countdown on that button
 * and sets verifySent. A register click needs a valid number, a sent code and a valid code before
 * the presenter checks it, and onSmsVerified stops the countdown and hands mobile, code and sign
 * to the callback.
 */
package com.common.lib.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.RegisterPhoneListener;
import app.login.RegisterSmsPresenter;
import app.account.sdk.core.validate.InputValidator;
import com.app.auth.account.view.RegisterSmsView;

import com.common.lib.login.widget.CommonTimerCountButton;
import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.toast.ToastUtils;

/**
 * 通过手机注册视图
 */
public class CommonRegisterPhoneView extends CommonBaseView<RegisterSmsPresenter, RegisterPhoneListener>
        implements RegisterSmsView, TextWatcher, View.OnClickListener {

    private EditText mobileInput;
    private EditText verifyInput;
    private TextView agreementView;
    private CommonTimerCountButton verifyButton;
    private Button registerButton;
    private Button quickRegisterButton;
    private CheckBox agreeCheckBox;
    /**
     * Value of the launching intent's "mobile" extra, null when the extra is absent.
     */
    private String mobile;
    /**
     * Set by onSmsSent and never cleared, so register clicks are refused until at least one SMS
     * has been sent during this view's lifetime.
     */
    private boolean verifySent = false;

    public CommonRegisterPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRegisterPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSmsSent(long curTime, String verifyCellSign) {
        // curTime is treated as seconds: setTimer turns it into a countdown of curTime times 1000
        // ms with one tick per second, so 60 gives 60000 ms.
        verifyButton.setTimer(curTime);
        verifyButton.startTimer();
        verifyInput.requestFocus();
        ToastUtils.showReusable("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
        verifySent = true;
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = a.getResourceId(
                R.styleable.CommonLayoutId_common_layout_id,
                LayoutIds.widget_view_register_phone);
        a.recycle();
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initListener() {
        agreementView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        quickRegisterButton.setOnClickListener(this);
        mobileInput.addTextChangedListener(this);
        verifyInput.addTextChangedListener(this);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                registerButton.setEnabled(
                        !TextUtils.isEmpty(mobileInput.getText().toString())
                                && !TextUtils.isEmpty(verifyInput.getText().toString())
                                && isChecked);
            }
        });
    }

    @Override
    public void onSmsVerified(String mobile, String verifyCellCode, String verifyCellSign) {
        // Cancels the countdown and runs its finish step at once, which restores the button's
        // text, color and enabled state. finishTimer throws if no countdown was ever started on
        // the button.
        verifyButton.cancelTimer();
        verifyButton.finishTimer();
        if (callback != null) {
            // Forwards the mobile number the presenter reports, which shadows the field of the
            // same name.
            callback.openRegisterPwd(mobile, verifyCellCode, verifyCellSign);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterSmsPresenter(this);
    }

    @Override
    protected void initView() {
        mobileInput = (EditText) rootView.findViewById(ViewIds.et_register_mobile);
        verifyInput = (EditText) rootView.findViewById(ViewIds.et_register_verify);
        agreementView = (TextView) rootView.findViewById(ViewIds.tv_register_agreement);
        verifyButton = (CommonTimerCountButton) rootView.findViewById(ViewIds.btn_register_verify);
        registerButton = (Button) rootView.findViewById(ViewIds.btn_register);
        quickRegisterButton = (Button) rootView.findViewById(ViewIds.btn_quick_register);
        agreeCheckBox = (CheckBox) rootView.findViewById(ViewIds.cb_register);
        // Puts the number that initData read from the intent into the field, then sizes the font
        // by whether the field has text.
        mobileInput.setText(mobile);
        mobileInput.setTextSize(TextUtils.isEmpty(mobileInput.getText().toString()) ? 13 : 24);
    }

    @Override
    protected void initData() {
        // The cast requires an activity context; any other context makes this line throw
        // ClassCastException.
        Intent intent = ((Activity) getContext()).getIntent();
        mobile = intent.getStringExtra("mobile");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_register_verify) {
            // The number is trimmed for both the check and the send, so surrounding spaces never
            // reach the presenter.
            if (!InputValidator.checkMobile(
                    getContext(),
                    mobileInput.getText().toString().trim())) {
                return;
            }
            presenter.sendSms(mobileInput.getText().toString().trim());
        } else if (id == ViewIds.tv_register_agreement) {
            if (callback != null) {
                callback.openProtocol("user_protocol");
            }
        } else if (id == ViewIds.btn_register) {
            // This local shadows the intent-derived field; the submit uses only the trimmed input.
            String mobile = mobileInput.getText().toString().trim();
            String code = verifyInput.getText().toString().trim();

            if (!InputValidator.checkMobile(getContext(), mobile)) {
                return;
            }

            // Runs after the number check but before the code check, so a valid number with no SMS
            // sent yet shows a toast instead of reaching the code validator.
            if (!verifySent) {
                ToastUtils.showToast(getContext(), "\u8bf7\u83b7\u53d6\u9a8c\u8bc1\u7801");
                return;
            }

            if (!InputValidator.checkVerifyCode(getContext(), code)) {
                return;
            }

            // A successful check comes back through onSmsVerified.
            presenter.validateSms(mobile, code);
        } else if (id == ViewIds.btn_quick_register) {
            if (callback != null) {
                // Switches to the quick-register flow, when a callback is set.
                callback.openQuickRegister();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same enablement rule as the checkbox listener, but it reads the box's current state
        // instead of being passed it.
        registerButton.setEnabled(!TextUtils.isEmpty(mobileInput.getText().toString())
                && !TextUtils.isEmpty(verifyInput.getText().toString())
                && agreeCheckBox.isChecked());

        mobileInput.setTextSize(TextUtils.isEmpty(mobileInput.getText().toString()) ? 13 : 24);
        verifyInput.setTextSize(TextUtils.isEmpty(verifyInput.getText().toString()) ? 13 : 24);
    }
}
