/*
 * Hosts the phone quick-login view under a title bar with an empty title and a back button, and
 * registers itself as the view's listener. It declares no listener callbacks of its own; those
 * come from BaseLoginActivity or the interface.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.PhoneQuickLoginListener;

import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonPhoneQuickLoginView;
import com.custom.lib.login.view.activity.base.BaseLoginActivity;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class PhoneQuickLoginActivity extends BaseLoginActivity implements PhoneQuickLoginListener {

    protected CommonPhoneQuickLoginView quickLoginView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.phoneQuickLoginPath));
        context.startActivity(intent);
    }

    protected void initView() {
        // The title text is empty while the title stays visible, so the bar carries no heading
        // text.
        TitleBarBuilder titleBarConfig = new TitleBarBuilder("");
        titleBarConfig.setBackVisible(true);
        titleBarConfig.setTitleVisible(true);
        titleBarConfig.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        quickLoginView = findViewById(ViewIds.view_phone_quick_login);
    }

    protected void bindListener() {
        quickLoginView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_phone_quick_login);
        initView();
        // Must follow initView, which assigns quickLoginView.
        bindListener();
    }


}
