/*
 * Screen that sends an SMS code to the phone number in the "cell" extra and checks the code the
 * user types, using a ModifyBindCellPresenter that reports back through the ModifyBindCellView
 * methods. In onCreate, the phone must be read before initView formats it, and the presenter must
 * exist before initData asks it for the first code. Typing switches the confirm button on or off.
 * A confirm click reaches the presenter only after a send has succeeded and the input validator
 * accepts the code. On success it opens the new-phone screen and returns RESULT_OK to the caller
 * that used start.
 */
package com.custom.lib.login.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.game.login.LayoutRes;
import app.drawable.StringResources;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;
import app.login.ModifyBindCellPresenter;
import app.account.sdk.core.validate.InputValidator;
import app.loginkit.lib.core.util.PhoneUtils;
import com.app.auth.account.view.ModifyBindCellView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.android.library.toast.ToastUtils;
import com.common.lib.login.bean.VerifyPhoneBean;
import com.common.lib.login.widget.CommonTimerCountButton;
import com.common.lib.login.widget.WithClearEditText;

/**
 * 验证码校验成功后通过setResult通知上一个页面
 */
public class VerifyPhoneActivity extends BaseActivity implements ModifyBindCellView, TextWatcher {

    private TextView hintView;
    private WithClearEditText codeEdit;
    private CommonTimerCountButton timerButton;
    private Button sureButton;
    private String phone;

    private ModifyBindCellPresenter presenter;

    /**
     * Set only by onSendSmsSuccess and never cleared; while it is false, the confirm click shows a
     * toast instead of verifying.
     */
    boolean codeSent; // 验证码是否已发送

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_verify_phone);
        // The "cell" key must match the extra written by start.
        phone = getIntent().getStringExtra("cell");
        initView();
        bindListeners();
        initPresenter();
        initData();
    }

    private void bindListeners() {
        codeEdit.addTextChangedListener(this);
        // The activity itself handles both clicks, and onClick tells the two buttons apart by view
        // id.
        timerButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    public static void start(Activity activity, String phone, int requestCode) {
        // The target class comes from the route table, and the result comes back to the caller's
        // onActivityResult under this requestCode.
        Intent intent = new Intent(activity, ActivityRoutes.getActivityClass(ActivityRoutes.verifyPhonePath));
        intent.putExtra("cell", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initData() {
        // The first code is requested as soon as the screen opens; the countdown starts only when
        // the presenter reports success.
        presenter.sendSmsToOldCell(phone);
    }


    private void initView() {
        TitleBarBuilder title = new TitleBarBuilder("请输入验证码");
        title.setShowBack(true);
        title.setShowDivider(true);
        title.applyTo(iTitleBar);

        hintView = (TextView) findViewById(ViewIds.tv_verify_phone_hint);
        // This interim text stays until onSendSmsSuccess replaces it with the success string.
        hintView.setText(String.format("正在向 %s 发送验证码", PhoneUtils.formatPhone(phone)));

        codeEdit = (WithClearEditText) findViewById(ViewIds.et_verify_phone_verify);
        timerButton = (CommonTimerCountButton) findViewById(ViewIds.btn_verify_phone_verify);
        timerButton.setFinishText("重新发送");

        sureButton = (Button) findViewById(ViewIds.btn_sure);
    }

    protected void initPresenter() {
        presenter = new ModifyBindCellPresenter(this);
    }

    @Override
    public void onSendSmsSuccess(long leftTime, String smsId) {
        // The countdown length is the leftTime the presenter reports, so the resend button stays
        // busy for exactly that span.
        timerButton.setTimer(leftTime);
        timerButton.startTimer();
        codeEdit.requestFocus();
        hintView.setText(getString(StringResources.custom_verify_phone_send_success, PhoneUtils.formatPhone(phone)));
        codeSent = true;
    }

    @Override
    public void onVerifySuccess(VerifyPhoneBean user) {
        // Stops the countdown and restores the resend label before the screen closes.
        timerButton.cancelTimer();
        timerButton.finishTimer();
        timerButton.setText("重新发送");
        ShowBindPhoneActivity.launch(this, phone, user);  // 进入绑定新手机页面
        // RESULT_OK lets VerifyPhoneSendActivity, which waits on request code 1111, close as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s: empty text gets size 13 and a disabled confirm
        // button, and any text gets size 24 and an enabled one.
        if (TextUtils.isEmpty(codeEdit.getText())) {
            codeEdit.setTextSize(13);
            sureButton.setEnabled(false);
        } else {
            codeEdit.setTextSize(24);
            sureButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_verify_phone_verify) {
            // A resend makes the same call as initData.
            presenter.sendSmsToOldCell(phone);
        } else if (v.getId() == ViewIds.btn_sure) {
            String verifyCode = codeEdit.getText().toString().trim();
            // The missing-send check runs before validation, so the user is told to fetch a code
            // before any complaint about its format.
            if (!codeSent) {
                ToastUtils.show("请获取验证码");
                return;
            }
            if (!InputValidator.checkVerifyCode(this, verifyCode))
                return;

            presenter.validateOldCellSms(phone, verifyCode);
        }
    }
}
