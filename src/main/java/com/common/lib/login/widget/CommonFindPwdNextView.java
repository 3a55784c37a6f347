/*
 * Handles the second step of password recovery: it collects a new password twice and asks
 * FindPwdNextPresenter to reset it. The phone number and two verification values come as extras on
 * the host Activity's Intent and are read in initData. The click handler passes them, with the
 * confirmed password, to resetPwd. The presenter is given this view and reports success through
 * onPwdReset, which is passed on to the FindPwdNextListener. A shared TextWatcher keeps the submit
 * button enabled only while both password fields hold text.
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
import com.common.login.core.listener.FindPwdNextListener;
import app.account.sdk.core.presenter.FindPwdNextPresenter;
import app.account.sdk.core.validate.InputValidator;
import app.account.sdk.core.view.FindPwdNextView;

import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.View.CustomView.view.ShowOrHidePwdView;

public class CommonFindPwdNextView extends CommonBaseView<FindPwdNextPresenter, FindPwdNextListener> implements View
        .OnClickListener, TextWatcher, FindPwdNextView {

    private Button registerButton;
    private ShowOrHidePwdView pwdView;
    private ShowOrHidePwdView pwdConfirmView;
    
    /**
     * Set only by initData from the extras "cell", "verifyCellSign" and "randomString". Each stays
     * null if the Intent is null or lacks that extra.
     */
    private String cellPhone;
    private String verifyCellSign;
    private String randomString;

    public CommonFindPwdNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFindPwdNextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        // The common_layout_id attribute can swap the layout; without it the default
        // find-password-next layout is inflated into this view.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds
                .widget_view_find_pwd_next);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    protected void initListener() {
        registerButton.setOnClickListener(this);

        pwdView.addTextChangedListener(this);
        pwdConfirmView.addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new FindPwdNextPresenter(this);
    }

    @Override
    protected void initView() {
        pwdView = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_register_pwd);
        pwdConfirmView = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_register_pwd_confirm);
        registerButton = (Button) rootView.findViewById(ViewIds.btn_register);
    }

    @Override
    public void initData() {
        // The context is cast, so this view must be hosted directly by an Activity.
        Intent intent = ((Activity) getContext()).getIntent();
        if (intent != null) {
            cellPhone = intent.getStringExtra("cell");
            verifyCellSign = intent.getStringExtra("verifyCellSign");
            randomString = intent.getStringExtra("randomString");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_register) {
            String psd = pwdView.getText().trim();
            String psdConfirm = pwdConfirmView.getText().trim();
            // checkPwdPair gets the trimmed values and handles any user feedback itself; a false
            // result stops the request.
            if (!InputValidator.checkPwdPair(getContext(), psd, psdConfirm)) {
                return;
            }

            // The argument order is sign, random string, phone, then the confirmed password.
            presenter.resetPwd(verifyCellSign, randomString, cellPhone, psdConfirm);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both fields are re-read on every change, so one watcher serves both. Nothing is trimmed
        // here, so a field holding only spaces counts as filled and enables the button.
        registerButton.setEnabled(!TextUtils.isEmpty(pwdView.getText()) && !TextUtils.isEmpty(pwdConfirmView.getText
                ()));
        // An empty field uses size 13 and a filled one uses 24.
        if (TextUtils.isEmpty(pwdView.getText())) {
            pwdView.setTextSize(13);
        } else {
            pwdView.setTextSize(24);
        }

        if (TextUtils.isEmpty(pwdConfirmView.getText())) {
            pwdConfirmView.setTextSize(13);
        } else {
            pwdConfirmView.setTextSize(24);
        }
    }

    @Override
    public void onPwdReset() {
        // The result is dropped if no listener has been attached.
        if (listener != null) {
            listener.onPasswordReset();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
