/*
 * Confirmation screen that shows the bound phone number, formatted by PhoneUtils, inside a success
 * message and closes when the confirm button is tapped. The number travels in the "cell" extra set
 * by start. onCreate reads that extra before initView because the message is built there.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import app.loginkit.lib.core.util.PhoneUtils;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class BindPhoneSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Event key under which the bind and change-phone screens post the newly bound number, so
     * observers must subscribe with this same string.
     */
    public static String RESULT_EVENT="BindPhoneSuccess";
    private String cell;
    private Button confirmButton;
    public static void start(Context context,String cell) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.bindPhoneSuccessPath));
        intent.putExtra("cell",cell);
        context.startActivity(intent);
    }

    private void initView() {
        TitleBarBuilder config = new TitleBarBuilder("绑定手机号");
        config.setBackVisible(true);
        config.setTitleVisible(true);
        config.attachTo(iTitleBar);
        TextView phoneTv=findViewById(ViewIds.tv_bind_phone);
        String phone= PhoneUtils.formatPhone(cell);
        phoneTv.setText(String.format("%s 绑定成功",phone));
        confirmButton=findViewById(ViewIds.btn_bind);
    }


    private void bindListener(){
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_bind_phone_success);
        // Must precede initView, which formats this value; if the extra is missing, cell stays
        // null when it is formatted.
        cell=getIntent().getStringExtra("cell");
        initView();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button is registered with this listener, so clicks with any other id
        // are ignored.
        if(id==ViewIds.btn_bind){
            finish();
        }
    }
}
