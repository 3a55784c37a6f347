/*
 * First step in checking the account's current phone: it shows the formatted number from the
 * "cell" extra and, when the button is clicked, opens VerifyPhoneActivity for a result. It stays
 * on the stack under that screen and closes itself when RESULT_OK comes back for request code
 * 1111, so the verify flow leaves together.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;
import app.loginkit.lib.core.util.PhoneUtils;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;

/**
 *1、校验原手机
 */
public class VerifyPhoneSendActivity extends BaseActivity {

    private String phone;
    private Button verifyButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_verify_phone_send);
        phone = getIntent().getStringExtra("cell");
        initView();
        bindListeners();
    }

    private void bindListeners() {
        // The click is handled by this activity's onClick below.
        verifyButton.setOnClickListener(this);
    }

    public static void start(Context context, String phone){
        // Started without expecting a result; "cell" is the same key VerifyPhoneActivity reads.
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.verifyPhoneSendPath));
        intent.putExtra("cell", phone);
        context.startActivity(intent);
    }


    private void initView() {
        TitleBarBuilder title = new TitleBarBuilder("安全验证");
        title.setShowBack(true);
        title.setShowDivider(true);
        title.applyTo(iTitleBar);

        ((TextView) findViewById(ViewIds.tv_phone)).setText(PhoneUtils.formatPhone(phone));

        verifyButton = (Button) findViewById(ViewIds.btn_verify);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 must match the request code passed in onClick; any other code, or a cancel, keeps
        // this screen open.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_verify) {
            VerifyPhoneActivity.start(this, phone, 1111);
        }

    }
}
