/*
 * Handles phone-and-SMS-code login: the user enters a mobile number, requests a code, then logs in
 * with it through PhoneQuickLoginPresenter. The presenter is given this view and calls
 * onVerifyCodeSent after a code goes out. That call starts the countdown on the code button and
 * sets codeSent. Login is refused until that flag is set and both inputs pass InputValidator. The
 * mobile field can be prefilled from the host Activity's "mobile" Intent extra.
 */
package com.common.lib.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.PhoneQuickLoginListener;
import app.account.sdk.core.presenter.PhoneQuickLoginPresenter;
import app.account.sdk.core.validate.InputValidator;
import app.account.sdk.core.view.PhoneQuickLoginView;

import com.common.lib.login.widget.CommonTimerCountButton;
import com.android.library.toast.ToastUtils;
import com.common.lib.login.widget.base.BaseCommonLoginView;

public class CommonPhoneQuickLoginView extends BaseCommonLoginView<PhoneQuickLoginPresenter, PhoneQuickLoginListener>
        implements PhoneQuickLoginView, View.OnClickListener, TextWatcher {

    private EditText mobileView;
    private Button loginButton;
    private EditText verifyCodeView;
    private CommonTimerCountButton verifyCodeButton;

    /**
     * Prefill value taken in initData and written into the field by initView.
     */
    private String mobile;
    /**
     * Becomes true in onVerifyCodeSent and is never reset, so one send unlocks every later login
     * attempt.
     */
    private boolean codeSent = false;

    public CommonPhoneQuickLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonPhoneQuickLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds
                .widget_view_phone_quick_login);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    protected void initListener() {
        loginButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        mobileView.addTextChangedListener(this);
        verifyCodeView.addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new PhoneQuickLoginPresenter(this);
    }

    @Override
    protected void initView() {
        mobileView = (EditText) rootView.findViewById(ViewIds.et_login_mobile);
        verifyCodeView = (EditText) rootView.findViewById(ViewIds.et_login_verify);
        verifyCodeButton = (CommonTimerCountButton) rootView.findViewById(ViewIds.btn_login_verify);
        loginButton = (Button) rootView.findViewById(ViewIds.btn_login);

        // Shows whatever mobile holds at this point. A null or empty value leaves the field blank
        // at size 13.
        mobileView.setText(mobile);
        if (TextUtils.isEmpty(mobileView.getText().toString())) {
            mobileView.setTextSize(13);
        } else {
            mobileView.setTextSize(24);
        }
    }

    @Override
    protected void initData() {
        mobile = ((Activity) getContext()).getIntent().getStringExtra("mobile");
    }

    @Override
    public void onVerifyCodeSent(long timer, String key) {
        // The countdown length comes from the presenter and is set before the timer starts.
        verifyCodeButton.setTimer(timer);
        verifyCodeButton.startTimer();
        verifyCodeView.requestFocus();
        ToastUtils.showReusable("验证码已发送，请注意查收");
        codeSent = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Nothing is trimmed here, so spaces alone enable the button; onClick trims before
        // validating.
        loginButton.setEnabled(!TextUtils.isEmpty(mobileView.getText().toString()) && !TextUtils.isEmpty
                (verifyCodeView.getText().toString()));
        if (TextUtils.isEmpty(mobileView.getText().toString())) {
            mobileView.setTextSize(13);
        } else {
            mobileView.setTextSize(24);
        }

        if (TextUtils.isEmpty(verifyCodeView.getText().toString())) {
            verifyCodeView.setTextSize(13);
        } else {
            verifyCodeView.setTextSize(24);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_login) {
            String mobile = mobileView.getText().toString().trim();
            String verifyCode = verifyCodeView.getText().toString().trim();

            // The order matters: mobile format, then whether a code was sent, then code format.
            // With a valid number but no code sent, the "get a code" toast appears and no request
            // is made.
            if (!InputValidator.checkMobile(getContext(), mobile)) {
                return;
            }

            if (!codeSent) {
                ToastUtils.showToast(getContext(), "请获取验证码");
                return;
            }

            if (!InputValidator.checkVerifyCode(getContext(), verifyCode)) {
                return;
            }

            // The field is re-read and trimmed here, giving the same value as the local mobile
            // checked above.
            presenter.login(mobileView.getText().toString().trim(), verifyCode);
        } else if (view.getId() == ViewIds.btn_login_verify) {
            // Sending a code needs only a valid mobile; the code field is not read.
            if (!InputValidator.checkMobile(getContext(), mobileView.getText().toString().trim())) {
                return;
            }

            presenter.sendVerifyCode(mobileView.getText().toString().trim());
        }
    }
}
