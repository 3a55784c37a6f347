/*
 * Launch screen. It closes at once when reopened over a running task; otherwise it shows the
 * splash layout, starts a chat connection if a login token is stored, and after 800 ms opens
 * MainActivity and finishes.
 */
package com.misavan.android.kkbuluo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;

import io.rong.imkit.RongIM;

public final class SplashActivity extends Activity {
    private final Handler uiHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // The flag is set when the task already exists and is brought forward, so finishing here
        // avoids a second splash on top of it.
        if ((i.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // requestWindowFeature must be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        String loginToken = SdkInfoHelper.getInstance().getLoginToken();
        // With no stored token no connection is attempted, and the splash still continues to
        // MainActivity.
        if (loginToken != null) {
            RongIM.connect(loginToken, SealAppContext.getInstance().getConnectCallback());
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 800);
    }
}
