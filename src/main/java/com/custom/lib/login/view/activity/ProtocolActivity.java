/*
 * Shows an agreement document chosen by a type string. onCreate reads the protocol_type extra,
 * styles the status bar, and then asks a new ProtocolPresenter to load that type. The presenter
 * answers through showProtocol with HTML, which is rendered in a WebViewFragment placed into the
 * protocol container.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.common.login.core.view.ProtocolView;
import com.common.login.core.presenter.ProtocolPresenter;
import app.web.ui.WebViewFragment;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.util.StatusBarUtils;
import com.misavan.android.kkbuluo.R;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class ProtocolActivity extends BaseActivity implements ProtocolView {

    protected String protocolType;

    private void readProtocolType() {
        Intent intent = getIntent();
        // If there is no intent or no extra, protocolType stays null and is passed to the
        // presenter as null.
        if (intent != null) {
            protocolType = intent.getStringExtra("protocol_type");
        }
    }

    public static void start(Context context, String protocolType) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.protocolPath));
        intent.putExtra("protocol_type", protocolType);
        context.startActivity(intent);
    }

    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.applyStatusBarPadding(findViewById(ViewIds.view));
    }

    protected void bindListener() {
        // The presenter is not kept in a field. This call must come after readProtocolType, or it
        // would load with a null type.
        new ProtocolPresenter(this).loadProtocol(protocolType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_protocol);
        // Hardware acceleration is requested for the window that will host the web view fragment.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        readProtocolType();
        initView();
        bindListener();
    }

    @Override
    public void showProtocol(String html) {
        WebViewFragment fragment=new WebViewFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fl_protocol,fragment);
        // commitNow attaches the fragment synchronously, so the loadHtmlBody call on the next line
        // targets a fragment already placed in the container; a plain commit would only schedule
        // the transaction.
        transaction.commitNow();
        fragment.loadHtmlBody(html);
    }
}
