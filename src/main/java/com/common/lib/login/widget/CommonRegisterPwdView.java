/*
 * Password step of registration: the user types a password and its confirmation and submits them.
 * initData pulls the cell number, verification sign and random string from the hosting activity's
 * intent. After checkPwdPair accepts the pair, the register click passes those three values and
 * both passwords to the presenter. The register button is enabled only while both fields have
 * text, and onRegisterSuccess moves on to role creation through the callback.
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

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.RegisterPwdListener;
import app.login.RegisterPresenter;
import app.account.sdk.core.validate.InputValidator;
import com.app.auth.account.view.RegisterView;

import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.View.CustomView.view.ShowOrHidePwdView;

/**
 * 注册引导设置密码界面视图
 */
public class CommonRegisterPwdView
        extends CommonBaseView<RegisterPresenter, RegisterPwdListener>
        implements View.OnClickListener, TextWatcher, RegisterView {

    private ShowOrHidePwdView pwdInput;
    private ShowOrHidePwdView pwdConfirmInput;
    private Button registerButton;
    /**
     * These three intent extras are stored as read and passed unchanged to register. Any of them
     * is null if its extra is missing.
     */
    private String cell;
    private String verifyCellSign;
    private String randomString;

    public CommonRegisterPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRegisterPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = a.getResourceId(
                R.styleable.CommonLayoutId_common_layout_id,
                LayoutIds.widget_view_register_pwd);
        a.recycle();
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initListener() {
        registerButton.setOnClickListener(this);
        pwdInput.addTextChangedListener(this);
        pwdConfirmInput.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter(this);
    }

    @Override
    protected void initView() {
        pwdInput = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_register_pwd);
        pwdConfirmInput = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_register_pwd_confirm);
        registerButton = (Button) rootView.findViewById(ViewIds.btn_register);
    }

    @Override
    public void initData() {
        // The cast needs an activity context. The null check covers getIntent returning null,
        // which leaves all three fields null.
        Intent intent = ((Activity) getContext()).getIntent();
        if (intent != null) {
            cell = intent.getStringExtra("cell");
            verifyCellSign = intent.getStringExtra("verifyCellSign");
            randomString = intent.getStringExtra("randomString");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_register) {
            String password = pwdInput.getText().trim();
            String confirmPassword = pwdConfirmInput.getText().trim();

            // Both trimmed values are judged together by the validator, which returns false to
            // stop the submit.
            if (!InputValidator.checkPwdPair(getContext(), password, confirmPassword)) {
                return;
            }

            // Argument order is password, confirmation, sign, random string, then cell.
            presenter.register(password, confirmPassword,
                    verifyCellSign, randomString, cell);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tests the raw, untrimmed text, so spaces alone enable the button; trimming happens only
        // when the button is clicked.
        registerButton.setEnabled(!TextUtils.isEmpty(pwdInput.getText())
                && !TextUtils.isEmpty(pwdConfirmInput.getText()));

        // Font size 13 while a field is empty and 24 once it has text.
        pwdInput.setTextSize(TextUtils.isEmpty(pwdInput.getText()) ? 13 : 24);
        pwdConfirmInput.setTextSize(TextUtils.isEmpty(pwdConfirmInput.getText()) ? 13 : 24);
    }

    @Override
    public void onRegisterSuccess() {
        if (callback != null) {
            // Does nothing when no callback is set.
            callback.openCreateRole();
        }
    }
}
