/*
 * Password management menu whose rows depend on whether a password is set. It starts by showing
 * only the set-password row, and each onStart asks PasswordSetPresenter to query the password
 * state, which reports back through showPage. Tapping a row opens the modify, recover or
 * set-password screens. A successful set-password result for request code 1111 switches straight
 * to the change and find rows.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.app.auth.account.view.PasswordSetView;
import app.login.PasswordSetPresenter;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class PwdManageActivity extends BaseActivity implements PasswordSetView {

    protected LinearLayout setPwdLayout;
    protected LinearLayout changePwdLayout;
    protected LinearLayout findPwdLayout;

    protected PasswordSetPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.pwdManagePath));
        context.startActivity(intent);
    }

    protected void initView() {
        TitleBarBuilder titleBarConfig = new TitleBarBuilder("密码管理");
        titleBarConfig.setBackVisible(true);
        titleBarConfig.setTitleVisible(true);
        titleBarConfig.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        setPwdLayout = findViewById(ViewIds.ll_set_pwd);
        changePwdLayout = findViewById(ViewIds.ll_change_pwd);
        findPwdLayout = findViewById(ViewIds.ll_find_pwd);
    }

    protected void bindListeners() {
        // This activity handles clicks for all three rows; onClick tells them apart by view id.
        setPwdLayout.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        findPwdLayout.setOnClickListener(this);
    }

    protected void initPresenter() {
        presenter = new PasswordSetPresenter(this);
    }

    private void initData() {
        // Starts from status 0, the set-password-only layout, until the presenter or a
        // set-password result calls showPage with another value.
        showPage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_pwd_manage);
        initView();
        bindListeners();
        // The presenter is created here because onStart, which follows onCreate in the lifecycle,
        // calls it.
        initPresenter();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 must match the request code given to SetPwdPhoneActivity.launch in onClick.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            showPage(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the id is matched against the three
        // rows.
        super.onClick(v);
        int id = v.getId();

        if (id == ViewIds.ll_change_pwd) {
            ModifyPwdActivity.start(this);
        } else if (id == ViewIds.ll_find_pwd) {
            FindPwdPhoneActivity.start(this, "");
        } else if (id == ViewIds.ll_set_pwd) {
            // Only this entry is started for a result. The other two use plain starts, so their
            // outcomes reach this page only through the next onStart query.
            SetPwdPhoneActivity.launch(this, 1111);
        }
    }

    /**
     * 0：仅显示设置密码，其他：显示修改密码和找回密码
     */
    @Override
    public void showPage(int status) {
        // Any non-zero status, such as 1 or -1, takes the else branch and shows the change and
        // find rows.
        if (status == 0) {
            setPwdLayout.setVisibility(View.VISIBLE);
            changePwdLayout.setVisibility(View.GONE);
            findPwdLayout.setVisibility(View.GONE);
        } else {
            setPwdLayout.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.VISIBLE);
            findPwdLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, including after the modify or recover screens close,
        // so the visible rows follow the latest queried state.
        presenter.queryPasswordSet();
    }
}
