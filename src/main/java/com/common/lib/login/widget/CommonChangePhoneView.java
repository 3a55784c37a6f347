/*
 * Drives a change-phone form where the user enters a new mobile number, requests a code, enters it
 * and submits. ChangePhonePresenter then performs the change, using the verify sign and random
 * string from a VerifyPhoneBean. initLayout inflates into rootView, initView finds the widgets
 * there, and initListener registers this class for clicks and edits. The presenter calls back
 * onVerifyCodeSent and onBindSuccess. setVerifyPhoneBean has to be called before submit is tapped,
 * and submission stays blocked until a code has been sent.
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

import com.common.lib.login.widget.CommonTimerCountButton;
import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.toast.ToastUtils;
import app.drawable.ViewIds;
import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import com.common.login.core.listener.ChangePhoneListener;
import app.login.ChangePhonePresenter;
import app.account.sdk.core.validate.InputValidator;
import com.common.account.core.view.ChangePhoneView;
import com.common.lib.login.bean.VerifyPhoneBean;

public class CommonChangePhoneView extends CommonBaseView<ChangePhonePresenter, ChangePhoneListener> implements ChangePhoneView, View.OnClickListener, TextWatcher {
    /**
     * Starts false and is set only by onVerifyCodeSent; submitting is refused until then.
     */
    private boolean codeSent = false;
    /**
     * Supplied from outside through setVerifyPhoneBean; the submit step reads its verify sign and
     * random string.
     */
    private VerifyPhoneBean verifyPhoneBean;
    private WithClearEditText phoneEdit;
    private Button bindButton;
    private CommonTimerCountButton verifyButton;
    private WithClearEditText codeEdit;

    public CommonChangePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonChangePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onVerifyCodeSent(long millisInFuture, String message) {
        // Starts the verify button's countdown for the given duration, moves focus to the code
        // field and shows a sent toast, then unlocks submission.
        verifyButton.setTimer(millisInFuture);
        verifyButton.startTimer();
        codeEdit.requestFocus();
        ToastUtils.showReusable("验证码已发送，请注意查收");
        codeSent = true;
    }

    protected void initLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        // A common_layout_id attribute can replace the default change-phone layout, which then
        // needs the ids that initView looks up; the TypedArray is recycled before inflating.
        int resId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds.widget_view_change_phone);
        typedArray.recycle();
        this.rootView = LayoutInflater.from(getContext()).inflate(resId, this);
    }

    public void afterTextChanged(Editable s) {
    }


    protected void initListener() {
        this.phoneEdit.addTextChangedListener(this);
        this.codeEdit.addTextChangedListener(this);

        verifyButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    protected void initPresenter() {
        this.presenter = new ChangePhonePresenter(this);
    }

    public void onBindSuccess() {
        // Stops and resets the countdown, then hands the trimmed new number to the listener if one
        // is set.
        verifyButton.cancelTimer();
        verifyButton.finishTimer();
        if (this.callback != null)
            ((ChangePhoneListener) this.callback).onBindSuccess(this.phoneEdit.getText().toString().trim());
    }

    protected void initView() {
        this.phoneEdit = ((WithClearEditText) this.rootView.findViewById(ViewIds.et_register_mobile));
        this.codeEdit = ((WithClearEditText) this.rootView.findViewById(ViewIds.et_register_verify));
        this.verifyButton = ((CommonTimerCountButton) this.rootView.findViewById(ViewIds.btn_register_verify));
        this.bindButton = ((Button) this.rootView.findViewById(ViewIds.btn_bind));
    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.btn_register_verify) {
            // Requesting a code needs only a valid mobile number.
            if (!InputValidator.checkMobile(this.getContext(), this.phoneEdit.getText().toString().trim()))
                return;
            presenter.sendVerifyCode(this.phoneEdit.getText().toString().trim());
        } else if (i == ViewIds.btn_bind) {
            String phone = this.phoneEdit.getText().toString().trim();
            String code = this.codeEdit.getText().toString().trim();
            // Checks run in order: a valid number, a code already requested, then a valid code;
            // the first failure ends the click, and only after all three pass is verifyPhoneBean
            // read.
            if (!InputValidator.checkMobile(this.getContext(), phone))
                return;
            if (!codeSent) {
                ToastUtils.showToast(this.getContext(), "请获取验证码");
                return;
            }
            if (!InputValidator.checkVerifyCode(this.getContext(), code))
                return;
            presenter.changePhone(phone, code, verifyPhoneBean.getVerifyCellSign(), verifyPhoneBean.getRandomString());
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after every edit in either field. Submit is enabled only while both fields are
        // non-empty, and each field uses 13sp when empty and 24sp once it has text. For example,
        // an empty number with a typed code gives a disabled button, a 13sp number field and a
        // 24sp code field.
        if (!TextUtils.isEmpty(this.phoneEdit.getText()) && !TextUtils.isEmpty(this.codeEdit.getText())) {
            this.bindButton.setEnabled(true);
        } else {
            this.bindButton.setEnabled(false);
        }
        if (TextUtils.isEmpty(this.phoneEdit.getText()))
            this.phoneEdit.setTextSize(13.0f);
        else
            this.phoneEdit.setTextSize(24.0f);

        if (TextUtils.isEmpty(this.codeEdit.getText()))
            this.codeEdit.setTextSize(13.0f);
        else
            this.codeEdit.setTextSize(24.0f);
    }

    public void setVerifyPhoneBean(VerifyPhoneBean verifyPhoneBean) {
        this.verifyPhoneBean = verifyPhoneBean;
    }
}
