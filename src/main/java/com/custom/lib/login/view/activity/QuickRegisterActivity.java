/*
 * Hosts a quick-registration screen. onCreate sets the layout, then initView configures the title
 * bar and finds the CommonQuickRegisterView, and then initListeners registers this activity as
 * that view's QuickRegisterListener. After that the view calls back into openProtocol. The order
 * matters because initListeners uses the field that initView assigns. launch starts whatever class
 * ActivityRoutes returns for the one-click register path.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.QuickRegisterListener;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonQuickRegisterView;
import com.custom.lib.login.view.activity.base.BaseLoginActivity;

public class QuickRegisterActivity extends BaseLoginActivity implements QuickRegisterListener {

    protected CommonQuickRegisterView quickRegisterView;

    public static void launch(Context context) {
        // The target class comes from the route table rather than a direct class reference, so the
        // started screen is whatever is registered under oneClickRegisterPath.
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.oneClickRegisterPath));
        context.startActivity(intent);
    }

    protected void initListeners() {
        quickRegisterView.setListener(this);
    }

    @Override
    public void openProtocol(String protocolId) {
        //打开协议
        ProtocolActivity.start(this, protocolId);
    }

    protected void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);

        titleBarBuilder.attachTo(iTitleBar);

        // The builder turns the title line on, but this divider view is hidden right after, so the
        // bar is shown without a separator.
        View titleLineView = findViewById(ViewIds.view_title_line);
        titleLineView.setVisibility(View.GONE);

        quickRegisterView = (CommonQuickRegisterView) findViewById(ViewIds.view_quick_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_quick_register);
        initView();
        initListeners();
    }
}
