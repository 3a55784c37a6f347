/*
 * Hosts the phone-binding view and reacts to its success callback. A boolean extra, set only by
 * startFromRegister, marks the register entry; in that mode the title-bar back button is hidden
 * and the system back key is blocked, so the user must finish binding. On success the activity
 * opens the success screen, broadcasts the bound number over LiveDataBus under
 * BindPhoneSuccessActivity.RESULT_EVENT, and closes itself.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.bean.WeixinUserInfo;
import com.common.lib.login.widget.CommonBindPhoneNumView;
import com.common.login.core.listener.BindPhoneListener;
import com.custom.lib.login.view.activity.base.BaseLoginActivity;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class BindPhoneNumActivity extends BaseLoginActivity implements BindPhoneListener {

    /**
     * Read once from the intent in initView and consulted again by onBackPressed.
     */
    private boolean fromRegister=false;
    protected CommonBindPhoneNumView bindPhoneNumView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.bindPhoneNumPath));
        context.startActivity(intent);
    }

    /**
     * 从注册入口进入
     * @param context
     * @param simpleUserInfo
     */
    public static void startFromRegister(Context context, WeixinUserInfo simpleUserInfo) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.bindPhoneNumPath));
        // The key must match the one read in initView. When the extra is absent, the default false
        // treats the launch as an ordinary bind with back allowed.
        intent.putExtra("isFromRegister",true);
        intent.putExtra("WeixinUserInfo",simpleUserInfo);
        context.startActivity(intent);
    }

    private void initView() {
        fromRegister=getIntent().getBooleanExtra("isFromRegister",false);
        TitleBarBuilder config = new TitleBarBuilder("绑定手机号");
        if(fromRegister){
            config.setBackVisible(false);
        }else{
            config.setBackVisible(true);
        }
        config.setTitleVisible(true);
        config.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        bindPhoneNumView = findViewById(ViewIds.view_bind_phone_num);
    }


    private void bindListener(){
        bindPhoneNumView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_bind_phone_number);
        initView();
        // Runs after initView because bindPhoneNumView is only assigned there; swapping the two
        // calls would call setListener on a null field.
        bindListener();
    }

    @Override
    public void onBindSuccess(String cell) {
        // The success screen is started before finish so it takes this screen's place. Observers
        // of RESULT_EVENT receive the same cell string that the success screen displays.
        BindPhoneSuccessActivity.start(this,cell);
        LiveDataBus
                .get()
                .with(BindPhoneSuccessActivity.RESULT_EVENT, String.class)
                .postValue(cell);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 从注册入口进入时不允许返回
        if(fromRegister){
            return;
        }
        super.onBackPressed();
    }
}
