/*
 * Profile setup screen that can be prefilled from a SimpleUserInfo. start attaches the info only
 * when both it and its nickname are non-null, and initView forwards it to the create-role view
 * only if that extra is present. When the view reports the role created, the activity moves on to
 * CreateRoleCompleteActivity and finishes; on cancel it does nothing.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.CreateRoleListener;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.bean.SimpleUserInfo;
import com.common.lib.login.widget.CommonCreateRoleView;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class CreateRoleActivity extends BaseActivity implements CreateRoleListener {
    private static String KEY_USER_INFO = "simpleUserInfo";
    protected CommonCreateRoleView createRoleView;

    public static void start(Context context, SimpleUserInfo simpleUserInfo) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.createRolePath));
        // For example, a user info whose nickname is null launches the screen blank, exactly as if
        // null had been passed.
        if (simpleUserInfo != null && simpleUserInfo.getNickName() != null) {
            intent.putExtra(KEY_USER_INFO, simpleUserInfo);
        }
        context.startActivity(intent);
    }

    private void initView() {
        TitleBarBuilder titleBarConfig = new TitleBarBuilder("个人信息设置");
        titleBarConfig.setBackVisible(true);
        titleBarConfig.setTitleVisible(true);
        titleBarConfig.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        createRoleView = findViewById(ViewIds.view_create_role);
        if (getIntent().hasExtra(KEY_USER_INFO)) {
            // Read back as a Parcelable, which must match the putExtra overload chosen in start.
            SimpleUserInfo simpleUserInfo = getIntent().getParcelableExtra(KEY_USER_INFO);
            createRoleView.setSimpleUserInfo(simpleUserInfo);
        }
    }

    private void bindListener() {
        createRoleView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_create_role);
        initView();
        bindListener();
    }


    @Override
    public void onCancel() {
    }

    @Override
    public void onRoleCreated() {
        // Finishing right after starting the next screen removes this form from the back stack, so
        // returning from the completion screen does not come back here.
        CreateRoleCompleteActivity.start(this);
        finish();
    }
}
