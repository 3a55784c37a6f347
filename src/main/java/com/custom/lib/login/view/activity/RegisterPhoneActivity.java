/*
 * Phone-number step of registration. The activity hosts a CommonRegisterPhoneView and acts as its
 * RegisterPhoneListener. Each callback from the view is forwarded to the next screen:
 * RegisterPwdActivity, ProtocolActivity or QuickRegisterActivity. launch puts the phone number in
 * the "mobile" extra. onCreate runs initView before initListeners because both use the view found
 * in initView.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.RegisterPhoneListener;
import app.session.SessionManager;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonRegisterPhoneView;

public class RegisterPhoneActivity extends BaseActivity implements RegisterPhoneListener {

    protected CommonRegisterPhoneView registerPhoneView;

    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context,
                ActivityRoutes.getActivityClass(ActivityRoutes.registerPhonePath));
        intent.putExtra("mobile", phone);
        context.startActivity(intent);
    }

    /**
     * The quick-register button sits inside registerPhoneView, so it is looked up there. With
     * isLoginIn false it becomes GONE, which also removes its layout space.
     */
    private void updateQuickRegisterVisibility(boolean isLoginIn) {
        int visibility = isLoginIn ? View.VISIBLE : View.GONE;

        registerPhoneView.findViewById(ViewIds.btn_quick_register).setVisibility(visibility);
    }

    protected void initListeners() {
        registerPhoneView.setListener(this);
    }

    @Override
    public void openRegisterPwd(String cell, String verifyCellSign, String randomToken) {
        // The cell, sign and token are passed straight through to RegisterPwdActivity.launch,
        // which stores them as intent extras.
        RegisterPwdActivity.launch(this, cell, verifyCellSign, randomToken);
    }

    @Override
    public void openProtocol(String protocolId) {
        ProtocolActivity.start(this, protocolId);
    }

    protected void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);

        titleBarBuilder.attachTo(iTitleBar);

        View titleLineView = findViewById(ViewIds.view_title_line);
        titleLineView.setVisibility(View.GONE);

        registerPhoneView = (CommonRegisterPhoneView) findViewById(ViewIds.view_register_phone);

        // Must come after registerPhoneView is assigned above. The login state is read once here,
        // so the button does not change if the state changes while the screen is open.
        updateQuickRegisterVisibility(SessionManager.getInstance().isLoggedIn());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_register_phone);
        initView();
        initListeners();
    }

    @Override
    public void openQuickRegister() {
        QuickRegisterActivity.launch(this);
    }
}
