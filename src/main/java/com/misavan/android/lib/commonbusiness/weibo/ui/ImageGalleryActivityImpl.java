/*
 * Opens the library's full-screen image gallery with a limit and an operation extra, then restyles
 * its title bar and status bar in white with dark text. launch builds the intent, onCreate
 * recolors the views that the superclass has already set up, and applyStatusBarStyle applies
 * status-bar flags that depend on the API level.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvirex.imagegallery.library.fullscreen.ImageGalleryActivity;
import com.misavan.android.lib.commonbusiness.R;
import com.misavan.android.lib.commonbusiness.ViewIds;

public class ImageGalleryActivityImpl extends ImageGalleryActivity {


    /**
     * CommentPopupWindow passes 1 as maxInsert, so one picture can be chosen; the operation extra
     * is always 1.
     */
    public static void launch(Activity activity, int maxInsert) {
        Intent intent = new Intent();
        intent.setClass(activity, ImageGalleryActivityImpl.class);
        intent.putExtra("maxInsert", maxInsert);
        intent.putExtra("operation", 1);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must have set the layout for these IDs to resolve.
        findViewById(ViewIds.titleLayout).setBackgroundColor(Color.WHITE);
        TextView titleTV = findViewById(ViewIds.titleTv);
        titleTV.setTextColor(ContextCompat.getColor(this,R.color.colorTextG4));

        TextView cancelTV = findViewById(ViewIds.cancelTv);
        cancelTV.setTextColor(ContextCompat.getColor(this,R.color.colorTextG4));

        TextView previewTV = findViewById(ViewIds.previewTv);
        previewTV.setTextColor(ContextCompat.getColor(this,R.color.color_btn_primary));
        applyStatusBarStyle(this,Color.WHITE);
    }

    /**
     * Picks status-bar flags by API level: color and light-icon flags from 5.0, only the
     * translucent flag on 4.4, and nothing below that.
     */
    public static void applyStatusBarStyle(Activity act,int statusBarColor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {// 5.0及以上
            Window window = act.getWindow();
            // Opaque color ints have the top alpha bit set and are negative; Color.WHITE is
            // 0xFFFFFFFF, which is -1, so white takes this branch.
            if (statusBarColor <= 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Before 6.0 the status-bar icons cannot be switched to dark, so a white bar is
                // replaced with #999999 to keep the icons visible.
                if (statusBarColor == Color.WHITE && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {//小于6.0的白色状态栏用#999999背景
                    statusBarColor = Color.parseColor("#999999");
                }
                window.setStatusBarColor(statusBarColor);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // From 6.0 the light-status-bar flag switches the status-bar icons to dark so they
            // show on a light background.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // 4.4至5.0
            Window window = act.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // On 4.4 the bar color cannot be set, so the translucent-status flag is ORed into the
            // existing window flags.
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
    }

}
