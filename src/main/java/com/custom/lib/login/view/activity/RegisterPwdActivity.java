/*
 * Password step of registration. launch carries the cell, the verify sign and the random token as
 * intent extras. The activity hosts a CommonRegisterPwdView and registers itself as that view's
 * RegisterPwdListener. When the view calls openCreateRole, the activity starts CreateRoleActivity.
 * initView must run before initListeners, since the listener is set on the view that initView
 * finds.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.RegisterPwdListener;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonRegisterPwdView;

public class RegisterPwdActivity extends BaseActivity implements RegisterPwdListener {

    protected CommonRegisterPwdView registerPwdView;

    public static void launch(Context context, String cell, String verifyCellSign, String randomToken) {
        Intent intent = new Intent(context,
                ActivityRoutes.getActivityClass(ActivityRoutes.registerPwdPath));
        intent.putExtra("cell", cell);
        intent.putExtra("verifyCellSign", verifyCellSign);
        // The key is "randomString" even though the parameter is named randomToken, so any reader
        // of this extra must use that key.
        intent.putExtra("randomString", randomToken);
        context.startActivity(intent);
    }

    @Override
    public void openCreateRole() {
        // Passes null as the second argument, so CreateRoleActivity starts without any extra data
        // from this screen.
        CreateRoleActivity.start(this, null);
    }

    protected void initListeners() {
        registerPwdView.setListener(this);
    }

    protected void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("设置密码");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);

        titleBarBuilder.attachTo(iTitleBar);

        View titleLineView = findViewById(ViewIds.view_title_line);
        titleLineView.setVisibility(View.GONE);

        registerPwdView = (CommonRegisterPwdView) findViewById(ViewIds.view_register_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_register_pwd);
        initView();
        initListeners();
    }
}
