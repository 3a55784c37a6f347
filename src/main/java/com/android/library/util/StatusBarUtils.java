/*
 * Status bar helpers: read the bar height from the system dimension resource, colour the bar or
 * make it translucent depending on API level, and push a view down by that height.
 */
package com.android.library.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {


    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The resource is looked up by name in the android package; if it is absent the id is 0
        // and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colour ints with full alpha are negative, so any opaque colour such as Color.WHITE
            // (-1) takes the coloured branch, while values above 0, meaning alpha below 0x80, make
            // the bar translucent.
            Window window = activity.getWindow();

            //设置状态栏颜色
            if (color <= 0) {
                //取消状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //添加Flag把状态栏设为可绘制模式
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                if (color == Color.WHITE && Build.VERSION.SDK_INT < 23) {
                    // API 23 is where the light status bar flag used below becomes available, so
                    // on earlier levels white is replaced by a gray.
                    color = Color.parseColor("#999999");
                }
                window.setStatusBarColor(color);
            } else {
                //设置状态栏透明
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            //设置状态栏字体颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This replaces the visibility flags set above, dropping LAYOUT_STABLE, and asks
                // for dark status bar icons whatever colour was chosen.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if(Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // API 19 and 20 have no status bar colour call, so only the translucent flag is set.
            final int bit = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bit;
            window.setAttributes(winParams);
        }
    }

    public static void applyStatusBarPadding(final View view) {
        if(view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;

        // Deferred with post so the layout params are read later rather than during the caller's
        // setup; each call adds the height again.
        view.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(view.getContext());
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Only a fixed height grows: 144 px plus a 72 px bar becomes 216, while
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left alone and only get the padding.
                if (params.height >= 0) {
                    params.height += statusBarHeight;
                    view.setLayoutParams(params);
                }

                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                        view.getPaddingRight(), view.getPaddingBottom());
            }
        });
    }
}
