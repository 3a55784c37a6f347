/*
 * Provides a change-password form with the current password, a new one and its confirmation, plus
 * a forgot-password link. On confirm it checks that the two new entries form a valid pair, then
 * sends the old and new passwords to ModifyPwdPresenter. The presenter was given this view and
 * reports back through onModifyPwdSuccess. Success and the forgot link are both passed to
 * ModifyPwdListener when one is set. A single TextWatcher on all three fields keeps the confirm
 * button enabled only while none of them is empty.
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
import android.widget.TextView;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.ModifyPwdListener;
import app.account.sdk.core.presenter.ModifyPwdPresenter;
import app.account.sdk.core.validate.InputValidator;
import app.account.sdk.core.view.ModifyPwdView;

import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.View.CustomView.view.ShowOrHidePwdView;
import com.android.library.toast.ToastUtils;

public class CommonModifyPwdView extends CommonBaseView<ModifyPwdPresenter, ModifyPwdListener> implements ModifyPwdView,
        TextWatcher, View.OnClickListener {

    private ShowOrHidePwdView originPwdView;
    private ShowOrHidePwdView newPwdView;
    private ShowOrHidePwdView newPwdConfirmView;
    private Button confirmButton;
    private TextView forgetPwdView;

    public CommonModifyPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonModifyPwdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds
                .widget_view_modify_pwd);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    protected void initListener() {
        confirmButton.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);

        originPwdView.addTextChangedListener(this);
        newPwdView.addTextChangedListener(this);
        newPwdConfirmView.addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new ModifyPwdPresenter(this);
    }

    @Override
    protected void initView() {
        originPwdView = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_pwd_origin);
        newPwdView = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_pwd_new);
        newPwdConfirmView = (ShowOrHidePwdView) rootView.findViewById(ViewIds.et_pwd_new_confirm);
        confirmButton = (Button) rootView.findViewById(ViewIds.btn_confirm);
        forgetPwdView = (TextView) rootView.findViewById(ViewIds.tv_forget_pwd);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // All three fields must be non-empty. For example, with the confirmation blank the button
        // stays disabled even if the other two are filled.
        confirmButton.setEnabled(!TextUtils.isEmpty(originPwdView.getText()) && !TextUtils.isEmpty
                (newPwdView.getText()) && !TextUtils.isEmpty(newPwdConfirmView.getText()));
        // Each field is sized on its own: 13 while empty, 24 once it has text.
        if (TextUtils.isEmpty(originPwdView.getText())) {
            originPwdView.setTextSize(13);
        } else {
            originPwdView.setTextSize(24);
        }

        if (TextUtils.isEmpty(newPwdView.getText())) {
            newPwdView.setTextSize(13);
        } else {
            newPwdView.setTextSize(24);
        }

        if (TextUtils.isEmpty(newPwdConfirmView.getText())) {
            newPwdConfirmView.setTextSize(13);
        } else {
            newPwdConfirmView.setTextSize(24);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_forget_pwd) {
            if (listener != null) {
                listener.onForgetPwd();
            }
        } else if (id == ViewIds.btn_confirm) {
            String originPwd = originPwdView.getText().trim();
            String newPwd = newPwdView.getText().trim();
            String confirmPwd = newPwdConfirmView.getText().trim();
            // Only the new password and its confirmation are checked here. The current password
            // goes to the presenter trimmed but with no local check.
            if (!InputValidator.checkPwdPair(getContext(), newPwd, confirmPwd)) {
                return;
            }

            // Only the new password is sent; the confirmation serves just the pair check above.
            presenter.modifyPwd(originPwd, newPwd);
        }
    }

    @Override
    public void onModifyPwdSuccess() {
        // On success the listener's onCancel is called, and the toast is shown whether or not a
        // listener exists.
        if (listener != null) {
            listener.onCancel();
        }

        ToastUtils.showReusable("修改密码成功");
    }
}
