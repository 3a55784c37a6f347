/*
 * Shows the currently bound phone number and lets the user start changing it. onCreate reads
 * "cell" and the serializable VerifyPhoneBean from the intent before initView, because initView
 * formats cell for display. The bind button opens ChangePhoneActivity for result with request code
 * 1111. onActivityResult closes this screen only when that request comes back with RESULT_OK, so a
 * cancelled change returns the user here.
 */
package com.custom.lib.login.view.activity;

import android.app.Activity;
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
import com.common.lib.login.bean.VerifyPhoneBean;

public class ShowBindPhoneActivity extends BaseActivity {

    private String cell;
    private VerifyPhoneBean verifyBean;

    private Button bindButton;

    private void initListeners() {
        bindButton.setOnClickListener(this);
    }

    public static void launch(Activity activity, String cell, VerifyPhoneBean verifyBean) {
        Intent intent = new Intent(activity,
                ActivityRoutes.getActivityClass(ActivityRoutes.showBindPhonePath));
        intent.putExtra("cell", cell);
        // Read back in onCreate with getSerializableExtra, so the bean must travel as a
        // Serializable under the "verifyBean" key.
        intent.putExtra("verifyBean", verifyBean);
        activity.startActivity(intent);
    }

    private void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("当前手机号");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);

        titleBarBuilder.attachTo(iTitleBar);

        TextView tvBindPhone = (TextView) findViewById(ViewIds.tv_bind_phone);
        // Displays PhoneUtils.formatPhone's output rather than the raw cell; the raw value stays
        // in the field for forwarding.
        String formatPhone = PhoneUtils.formatPhone(cell);
        tvBindPhone.setText(formatPhone);

        bindButton = (Button) findViewById(ViewIds.btn_bind);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 must match the request code passed in onClick; changing one without the other stops
        // this screen from closing after a successful change.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_bind) {
            // Forwards the cell and verify bean received in the intent unchanged.
            ChangePhoneActivity.start(this, cell, verifyBean, 1111);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_show_bind_phone);
        // The extras are read before initView because the phone text is set there.
        cell = getIntent().getStringExtra("cell");
        verifyBean = (VerifyPhoneBean) getIntent().getSerializableExtra("verifyBean");
        initView();
        initListeners();
    }
}
