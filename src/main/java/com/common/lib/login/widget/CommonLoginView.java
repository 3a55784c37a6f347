/*
 * Provides a password login form with a mobile number, a password, an optional role checkbox, and
 * links to password recovery and registration. The login presenter is chosen once from the
 * role_count attribute and installed on the LoginManager singleton. Login clicks then go through
 * that singleton, not through a presenter held by this view. A shared TextWatcher enables the
 * login button and sizes the fields as the text changes. The two text links only notify the
 * SessionKeyListener, if one is set.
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
import android.widget.EditText;
import android.widget.TextView;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import app.account.sdk.core.presenter.LoginManager;
import app.account.sdk.core.presenter.RoleLoginPresenter;
import app.login.SingleRoleLoginPresenter;
import app.login.presenter.LoginSuccessPresenter;
import app.session.SessionKeyListener;
import app.account.sdk.core.validate.InputValidator;

import com.android.library.View.CustomView.view.ShowOrHidePwdView;
import com.common.lib.login.widget.base.BaseCommonLoginView;

public class CommonLoginView extends BaseCommonLoginView<LoginSuccessPresenter, SessionKeyListener> implements View
        .OnClickListener, TextWatcher {

    private EditText mobileView;
    private ShowOrHidePwdView pwdView;
    private CheckBox roleCheckBox;
    private Button loginButton;
    private TextView findPwdView;
    private TextView registerView;

    /**
     * Taken from role_count, default 0. It is set in initLayout and read by initPresenter, so
     * initLayout must run first for the attribute to have any effect.
     */
    private int roleCount;

    public CommonLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        // Uses the CommonLoginView styleable rather than CommonLayoutId, so both the layout and
        // the role count come from it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLoginView);
        int layoutId = typedArray.getResourceId(R.styleable.CommonLoginView_login_view_layout_id, LayoutIds.widget_view_login);
        roleCount = typedArray.getInteger(R.styleable.CommonLoginView_role_count, 0);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    protected void initListener() {
        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        findPwdView.setOnClickListener(this);
        mobileView.addTextChangedListener(this);

        pwdView.addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        // Zero selects RoleLoginPresenter; any other count, such as 1 or 3, selects
        // SingleRoleLoginPresenter. Either one replaces whatever presenter LoginManager held.
        if (roleCount == 0) {
            LoginManager.getInstance().setLoginPresenter(new RoleLoginPresenter(this));
        } else {
            LoginManager.getInstance().setLoginPresenter(new SingleRoleLoginPresenter(this));
        }
    }

    @Override
    protected void initView() {
        mobileView = (EditText) rootView.findViewById(ViewIds.et_login_mobile);
        pwdView = (ShowOrHidePwdView) rootView.findViewById(ViewIds.view_pwd);
        roleCheckBox = (CheckBox) rootView.findViewById(ViewIds.cb_login_role);
        loginButton = (Button) rootView.findViewById(ViewIds.btn_login);
        findPwdView = (TextView) rootView.findViewById(ViewIds.tv_find_pwd);
        registerView = (TextView) rootView.findViewById(ViewIds.tv_register);

        // The static flag is read once at view setup; changing it later does not update this
        // checkbox.
        roleCheckBox.setVisibility(LoginManager.roleCheckEnabled ? VISIBLE : GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Unlike the sizing below, the enable check trims. A mobile of three spaces keeps the
        // button disabled but still switches the field to size 24.
        loginButton.setEnabled(!TextUtils.isEmpty(mobileView.getText().toString().trim()) && !TextUtils.isEmpty
                (pwdView.getText().trim()));
        if (TextUtils.isEmpty(mobileView.getText().toString())) {
            mobileView.setTextSize(13);
        } else {
            mobileView.setTextSize(24);
        }

        if (TextUtils.isEmpty(pwdView.getText())) {
            pwdView.setTextSize(13);
        } else {
            pwdView.setTextSize(24);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_login) {
            String mobile = mobileView.getText().toString().trim();
            String pwd = pwdView.getText().trim();
            // The checkbox state is read even when the checkbox is hidden.
            boolean roleCheck = roleCheckBox.isChecked();
            // Mobile is validated before password, and the first failure stops the login.
            if (!InputValidator.checkMobile(getContext(), mobile)) {
                return;
            }

            if (!InputValidator.checkPwd(getContext(), pwd)) {
                return;
            }

            LoginManager.getInstance().login(mobile, pwd, roleCheck);
        } else if (view.getId() == ViewIds.tv_find_pwd) {
            if (listener != null) {
                // The find-password and register links only call the listener; nothing happens if
                // none is attached.
                listener.setAuthSecret("");
            }
        } else if (view.getId() == ViewIds.tv_register) {
            if (listener != null) {
                listener.setAuthKey("");
            }
        }
    }
}
