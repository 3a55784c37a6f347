/*
 * Quick-registration form with an account field, a password field, an agreement checkbox and link,
 * and a register button. initPresenter creates the presenter, and loadData asks it for a login
 * name and password; these come back through showLoginNameAndPwd to prefill both fields. Text
 * changes in either field and checkbox toggles recompute whether the register button is enabled,
 * which needs both fields non-empty and the box checked. A register click trims both values, runs
 * them through the account and password validators, and hands them to the presenter only when both
 * checks pass.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.QuickRegisterListener;
import app.login.QuickRegisterPresenter;
import app.account.sdk.core.validate.InputValidator;
import com.app.auth.account.view.QuickRegisterView;

import com.common.lib.login.widget.base.BaseCommonLoginView;

/**
 * 快速注册视图
 */
public class CommonQuickRegisterView extends BaseCommonLoginView<QuickRegisterPresenter, QuickRegisterListener>
        implements QuickRegisterView, TextWatcher, View.OnClickListener {

    private EditText accountInput;
    private EditText passwordInput;
    private TextView agreementView;
    private Button registerButton;
    private CheckBox agreeCheckBox;

    public CommonQuickRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonQuickRegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void loadData() {
        presenter.queryLoginNameAndPwd();
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        // Reads an optional layout override from the CommonLayoutId styleable and falls back to
        // the default quick-register layout. The TypedArray is recycled before inflating because
        // these arrays are pooled.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = array.getResourceId(
                R.styleable.CommonLayoutId_common_layout_id,
                LayoutIds.widget_view_quick_register);
        array.recycle();
        // Inflating with this view as root attaches the layout to it and returns this view, so
        // rootView is the container whose children initView looks up.
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    public void showLoginNameAndPwd(String loginName, String loginPwd) {
        // Once the initListener watchers are attached, these setText calls fire onTextChanged, so
        // button state and font sizes follow the prefilled values.
        accountInput.setText(loginName);
        passwordInput.setText(loginPwd);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initListener() {
        agreementView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        // Both fields share one watcher, because onTextChanged rereads both fields instead of
        // using the changed text.
        accountInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the checked state passed in rather than asking the box, with the same
                // emptiness test as onTextChanged. The text is not trimmed here, so a field
                // holding only spaces still enables the button and is then left to the validators
                // on click.
                registerButton.setEnabled(
                        !TextUtils.isEmpty(accountInput.getText().toString())
                                && !TextUtils.isEmpty(passwordInput.getText().toString())
                                && isChecked);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initPresenter() {
        presenter = new QuickRegisterPresenter(this);
    }

    @Override
    protected void initView() {
        accountInput = (EditText) rootView.findViewById(ViewIds.et_quick_register_account);
        passwordInput = (EditText) rootView.findViewById(ViewIds.et_quick_register_password);
        agreementView = (TextView) rootView.findViewById(ViewIds.tv_register_agreement);
        registerButton = (Button) rootView.findViewById(ViewIds.btn_register);
        agreeCheckBox = (CheckBox) rootView.findViewById(ViewIds.cb_register);
        // Font size 13 for an empty field and 24 once it has text, the same rule onTextChanged
        // applies.
        accountInput.setTextSize(TextUtils.isEmpty(accountInput.getText().toString()) ? 13 : 24);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.tv_register_agreement) {
            if (callback != null) {
                // Does nothing when no callback is set.
                callback.openProtocol("user_protocol");
            }
        } else if (id == ViewIds.btn_register) {
            String account = accountInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();

            // Each validator returns false to stop the click. The account is checked first, so a
            // bad account stops before the password is checked.
            if (!InputValidator.checkAccount(getContext(), account)) {
                return;
            }

            if (!InputValidator.checkPwd(getContext(), password)) {
                return;
            }

            presenter.quickRegister(account, password);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        registerButton.setEnabled(!TextUtils.isEmpty(accountInput.getText().toString())
                && !TextUtils.isEmpty(passwordInput.getText().toString())
                && agreeCheckBox.isChecked());

        accountInput.setTextSize(TextUtils.isEmpty(accountInput.getText().toString()) ? 13 : 24);
        passwordInput.setTextSize(TextUtils.isEmpty(passwordInput.getText().toString()) ? 13 : 24);
    }
}
