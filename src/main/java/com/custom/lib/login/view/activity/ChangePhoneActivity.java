/*
 * Hosts the change-phone view for a caller that expects a result. The VerifyPhoneBean passed to
 * start is handed to the view before its listener is attached. When the view reports a successful
 * bind, the activity opens the success screen, returns RESULT_OK to the caller, posts the new
 * number under BindPhoneSuccessActivity.RESULT_EVENT, and finishes.
 */
package com.custom.lib.login.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.bean.VerifyPhoneBean;
import com.common.lib.login.widget.CommonChangePhoneView;
import com.common.login.core.listener.ChangePhoneListener;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneListener {

    CommonChangePhoneView changePhoneView;

    /**
     * The requestCode is the caller's own. RESULT_OK is set only after a successful bind; leaving
     * by back returns Android's default canceled result.
     */
    public static void start(Activity activity,String cell, VerifyPhoneBean phoneBean, int requestCode) {
        Intent intent = new Intent(activity, ActivityRoutes.getActivityClass(ActivityRoutes.changePhonePath));
        intent.putExtra("cell",cell);
        intent.putExtra("verifyBean",phoneBean);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        TitleBarBuilder config = new TitleBarBuilder("更换手机号");
        config.setBackVisible(true);
        config.setTitleVisible(true);
        config.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        changePhoneView = findViewById(ViewIds.view_change_phone);
        // The bean arrives as a Serializable extra. If it is absent, the cast yields null, and
        // that null is passed to the view unchanged.
        changePhoneView.setVerifyPhoneBean((VerifyPhoneBean) getIntent().getSerializableExtra("verifyBean"));
    }

    private void bindListener(){
        changePhoneView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_change_phone);
        initView();
        bindListener();
    }


    @Override
    public void onBindSuccess(String cell) {
        BindPhoneSuccessActivity.start(this,cell);
        // setResult has to run before finish for the caller's onActivityResult to receive
        // RESULT_OK.
        setResult(RESULT_OK);
        LiveDataBus
                .get()
                .with(BindPhoneSuccessActivity.RESULT_EVENT, String.class)
                .postValue(cell);
        finish();
    }
}
