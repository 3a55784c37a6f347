/*
 * Form for setting a login password, with a password field, a confirmation field and a confirm
 * button. The button is enabled only while both fields have text, and each field's font grows from
 * 13 to 24 once that field is non-empty. A confirm click trims both values, lets checkPwdPair
 * accept or reject the pair, and sends only the first password to the presenter. The presenter
 * reports success through onSetPwdSuccess, which forwards it to the callback.
 */
package com.common.lib.login.widget;

import android.content.Context;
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
import com.common.login.core.listener.SetPwdPhoneListener;
import app.login.SetLoginPasswordPresenter;
import app.account.sdk.core.validate.InputValidator;
import com.app.auth.account.view.SetLoginPasswordView;

import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.View.CustomView.view.ShowOrHidePwdView;

public class CommonSetPwdPhoneView extends CommonBaseView<SetLoginPasswordPresenter, SetPwdPhoneListener>
        implements SetLoginPasswordView, TextWatcher, View.OnClickListener {

    private ShowOrHidePwdView pwdInput;
    private ShowOrHidePwdView pwdConfirmInput;
    private Button confirmButton;

    public CommonSetPwdPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSetPwdPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = a.getResourceId(
                R.styleable.CommonLayoutId_common_layout_id,
                LayoutIds.widget_view_set_pwd_phone);
        a.recycle();
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initListener() {
        // One watcher serves both fields, because onTextChanged rereads both of them.
        confirmButton.setOnClickListener(this);
        pwdInput.addTextChangedListener(this);
        pwdConfirmInput.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initPresenter() {
        presenter = new SetLoginPasswordPresenter(this);
    }

    @Override
    public void onSetPwdSuccess() {
        // The presenter calls this once the password has been set, and it forwards straight to the
        // callback.
        callback.onPasswordSet();
    }

    @Override
    protected void initView() {
        pwdInput = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_set_pwd_pwd);
        pwdConfirmInput = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_set_pwd_pwd_confirm);
        confirmButton = (Button) rootView.findViewById(ViewIds.btn_confirm);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_confirm) {
            String password = pwdInput.getText().trim();
            String passwordConfirm = pwdConfirmInput.getText().trim();

            // The validator sees both trimmed values and returns false to stop the submit.
            if (!InputValidator.checkPwdPair(getContext(), password, passwordConfirm)) {
                return;
            }

            // Only the first password is sent; the confirmation matters only to the pair check
            // above.
            presenter.setLoginPassword(password);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses raw text, so a field holding only spaces counts as filled here and is left to the
        // validator on click.
        confirmButton.setEnabled(!TextUtils.isEmpty(pwdInput.getText())
                && !TextUtils.isEmpty(pwdConfirmInput.getText()));

        pwdInput.setTextSize(TextUtils.isEmpty(pwdInput.getText()) ? 13 : 24);
        pwdConfirmInput.setTextSize(TextUtils.isEmpty(pwdConfirmInput.getText()) ? 13 : 24);
    }
}
