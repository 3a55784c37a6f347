/*
 * Receives a deep-link intent, logs its data Uri and hands that Uri to ARouter to open the
 * matching route.
 */
package com.misavan.android.lib.commonbusiness.h5;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import com.android.library.util.Logger;

public class SchemeFilterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri intentUri = getIntent().getData();
        Logger.d("SchemeFilterActivity=" + intentUri.toString());

        // The activity is passed as the navigation context. It finishes itself only in onArrival,
        // once the target screen has been reached.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(intentUri).navigation(SchemeFilterActivity.this, new NavCallback() {

            @Override
            public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {
                finish();
            }

        });
    }
}
