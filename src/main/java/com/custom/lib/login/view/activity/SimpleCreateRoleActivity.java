/*
 * Minimal role-creation screen with its own back and finish views instead of a TitleBarBuilder
 * bar. Finish validates the nickname with InputValidator.checkNickName. If it passes,
 * CreateRolePresenter creates a role from the nickname, the fixed value "M", null and false. The
 * presenter answers through CreateRoleView, where only onCreateRoleSuccess acts, with a toast and
 * finish. onCreate makes the status bar transparent and pads the title container, then runs
 * initView, initPresenter and initListeners in that order.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.account.core.view.CreateRoleView;
import app.login.CreateRolePresenter;
import app.account.sdk.core.validate.InputValidator;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

import com.android.library.BaseApplication;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.util.StatusBarUtils;

public class SimpleCreateRoleActivity extends BaseActivity implements CreateRoleView {

    protected ImageView backButton;
    protected CreateRolePresenter presenter;
    protected TextView finishButton;
    protected EditText nickNameEdit;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.createRoleSimplePath));
        context.startActivity(intent);
    }

    protected void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed here, so the validator and presenter see leading or
                // trailing spaces as typed.
                String nickName = nickNameEdit.getText().toString();
                // A false result stops here and nothing is sent; the application context is passed
                // rather than this activity.
                if (!InputValidator.checkNickName(BaseApplication.getAppContext(), nickName)) {
                    return;
                }

                presenter.createRole(nickName, "M", null, false);
            }
        });
    }

    protected void initPresenter() {
        presenter = new CreateRolePresenter(this);
    }

    @Override
    public void onCreateRoleRetry(String tips) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onCreateRoleSuccess(String roleName) {
        showToast("创建成功");
        finish();
    }

    protected void initView() {
        backButton = (ImageView) findViewById(ViewIds.iv_back);
        finishButton = (TextView) findViewById(ViewIds.tv_finish);
        nickNameEdit = (EditText) findViewById(ViewIds.tv_nick_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_simple_role_create);
        // With a transparent status bar the layout can draw under it. The padding on the title
        // container keeps the back and finish views below it.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.applyStatusBarPadding(findViewById(ViewIds.ll_title));
        initView();
        initPresenter();
        initListeners();
    }
}
