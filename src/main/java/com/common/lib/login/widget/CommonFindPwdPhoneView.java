/*
 * Handles the first step of password recovery by phone: the user enters a mobile number, requests
 * an SMS code, then submits the code for checking. FindPwdPhonePresenter sends and checks codes
 * and calls back through onVerifyCodeSent and onPhoneVerified. The codeSent flag links the two
 * steps, because submission is refused until a code has been reported as sent. After verification,
 * the phone, sign and random string from the presenter are passed on through
 * FindPwdPhoneListener.onNext.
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
import android.widget.Toast;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.FindPwdPhoneListener;
import app.account.sdk.core.presenter.FindPwdPhonePresenter;
import app.account.sdk.core.view.FindPwdPhoneView;

import com.common.lib.login.widget.CommonTimerCountButton;
import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.util.Validator;
import com.android.library.toast.ToastUtils;

public class CommonFindPwdPhoneView extends CommonBaseView<FindPwdPhonePresenter, FindPwdPhoneListener> implements
        FindPwdPhoneView, TextWatcher, View.OnClickListener {

    private EditText mobileView;
    private Button nextButton;
    private EditText verifyCodeView;
    private CommonTimerCountButton verifyCodeButton;

    /**
     * Prefill value from the host Activity's "mobile" Intent extra; initView writes it into the
     * number field.
     */
    private String mobile;
    /**
     * Set true only in onVerifyCodeSent and never cleared, so after one successful send, later
     * submissions skip the "get a code" prompt.
     */
    private boolean codeSent = false;

    public CommonFindPwdPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFindPwdPhoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds
                .widget_view_find_pwd_phone);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    protected void initListener() {
        nextButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);

        mobileView.addTextChangedListener(this);
        verifyCodeView.addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new FindPwdPhonePresenter(this);
    }

    @Override
    protected void initView() {
        mobileView = (EditText) rootView.findViewById(ViewIds.et_register_mobile);
        verifyCodeView = (EditText) rootView.findViewById(ViewIds.et_register_verify);
        verifyCodeButton = (CommonTimerCountButton) rootView.findViewById(ViewIds.btn_register_verify);
        nextButton = (Button) rootView.findViewById(ViewIds.btn_next);

        // Uses whatever mobile holds when initView runs. A null or empty value leaves the field
        // blank and sized 13.
        mobileView.setText(mobile);
        if (TextUtils.isEmpty(mobileView.getText().toString())) {
            mobileView.setTextSize(13);
        } else {
            mobileView.setTextSize(24);
        }
    }

    @Override
    protected void initData() {
        // The context is cast to Activity and getIntent is used directly, so a hosting Activity is
        // required.
        mobile = ((Activity) getContext()).getIntent().getStringExtra("mobile");
    }

    @Override
    public void onVerifyCodeSent(long timer, String key) {
        // The countdown length comes from the presenter's callback and is set before startTimer
        // runs.
        verifyCodeButton.setTimer(timer);
        verifyCodeButton.startTimer();
        // Moves input to the code field so the user can type the code at once.
        verifyCodeView.requestFocus();
        ToastUtils.showReusable("验证码已发送，请注意查收");
        codeSent = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The button is enabled only while both fields contain text. Nothing is trimmed here, so
        // spaces alone count as text.
        nextButton.setEnabled(!TextUtils.isEmpty(mobileView.getText().toString()) && !TextUtils.isEmpty(verifyCodeView
                .getText().toString()));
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
        int id = view.getId();
        if (id == ViewIds.btn_next) {
            // This local shadows the mobile field, so typing never updates the prefill value.
            String mobile = mobileView.getText().toString().trim();
            String verifyCode = verifyCodeView.getText().toString().trim();

            // The checks run in order: phone format, then whether a code was sent, then code
            // format. The first failure returns, and Validator handles messages for its own
            // checks.
            if (!Validator.isValidPhone(getContext(), mobile)) {
                return;
            }

            if (!codeSent) {
                Toast.makeText(getContext(), "请获取验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!Validator.isValidCode(getContext(), verifyCode)) {
                return;
            }

            presenter.checkVerifyCode(mobile, verifyCode);
        } else if (id == ViewIds.btn_register_verify) {
            // Requesting a code needs only a valid phone number; the code field is not read.
            if (!Validator.isValidPhone(getContext(), mobileView.getText().toString().trim())) {
                return;
            }

            presenter.sendVerifyCode(mobileView.getText().toString().trim());
        }
    }

    @Override
    public void onPhoneVerified(String cellPhoneValue, String verifyCellSignValue, String randomStringValue) {
        // The countdown button is cancelled and then finished before the listener hears of the
        // verified phone.
        verifyCodeButton.cancelTimer();
        verifyCodeButton.finishTimer();

        if (listener != null) {
            listener.onNext(cellPhoneValue, verifyCellSignValue, randomStringValue);
        }
    }
}
