package com.misavan.android.lib.commonbusiness.h5;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import c.c.a.a.d.b.b_2;

import com.android.library.util.Logger;

public class SchemeFilterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri intentUri = getIntent().getData();
        Logger.d("SchemeFilterActivity=" + intentUri.toString());

        c.c.a.a.e.a_2.b().a(intentUri).a(SchemeFilterActivity.this, new b_2() {

            @Override
            public void d(c.c.a.a.d.a_2 postcard) {
                finish();
            }

        });
    }
}
