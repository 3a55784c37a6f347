/*
 * Styles and wires an Activity's title bar by looking up fixed view ids in that activity's layout:
 * title text, back button, right-hand extra button, title layout and divider line. setup applies a
 * whole configuration in one call, and setDefaultStyle and the two color setters adjust colors
 * alone. The held activity is dereferenced by every method except clearActivity, so all of them
 * must run before clearActivity nulls it. lastClickTime is the only other state and exists only
 * for the title layout's double-tap check.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.android.library.ui.titlebar.TitleBarCallback;
import com.misavan.android.kkbuluo.R;

public class ActivityTitleBar implements TitleBarCallback {

    private Activity activity;
    /**
     * Wall-clock millis of the previous title-layout click; it starts at 0, so the very first
     * click can never fire the title listener.
     */
    private long lastClickTime;

    public ActivityTitleBar(Activity activity){
        this.activity = activity;
    }

    @Override
    public void setDefaultStyle() {
        // 标题的文字颜色
        ((TextView)activity.findViewById(R.id.activityTitleTv)).setTextColor(activity.getResources().getColor(R.color.colorTextG4));
        // 默认的背景是白色
        activity.findViewById(R.id.titleLayout).setBackgroundColor(activity.getResources().getColor(R.color.white));
        // 默认返回按钮的文字颜色和图标
        TextView backTv = (TextView)activity.findViewById(R.id.backIv);
        backTv.setTextColor(activity.getResources().getColor(R.color.colorTextG4));
        // Places the black back icon on the left of the text, sized to its intrinsic bounds.
        backTv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_back_black), null, null, null);

        // 默认导航栏上面右方文字颜色
        ((TextView)activity.findViewById(R.id.extraRightTv)).setTextColor(activity.getResources().getColor(R.color.colorTextG4));

        // The same transparent-status-bar and padding pair is repeated in setup whenever a
        // background resource is supplied.
        com.android.library.util.StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.transparent));
        com.android.library.util.StatusBarUtils.applyStatusBarPadding(activity.findViewById(R.id.titleLayout));
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value;
     * setExtraRightColor takes the same kind of argument.
     */
    @Override
    public void setTitleColor(int color) {
        ((TextView)activity.findViewById(R.id.activityTitleTv)).setTextColor(ContextCompat.getColor(activity, color));
    }

    @Override
    @SuppressLint("ResourceType")
    public void setup(boolean backVisible, int backImgRes, String backTitle, String title, final View.OnClickListener backListener,
                      int extraRightImgRes, String extraRightTitle, View.OnClickListener extraRightListener, final View.OnClickListener titleListener, int backgroundRes, boolean isShowLine) {
        TextView extraRightBtn = (TextView)activity.findViewById(R.id.extraRightTv);

        // 0 means no image. These branches only ever make the right button VISIBLE and never hide
        // it, so a button shown earlier stays shown when later arguments are empty.
        if (extraRightImgRes != 0){
            extraRightBtn.setVisibility(View.VISIBLE);
            extraRightBtn.setCompoundDrawablesRelativeWithIntrinsicBounds (activity.getResources().getDrawable(extraRightImgRes), null, null, null);
        }
        if (extraRightTitle != null) {
            extraRightBtn.setVisibility(View.VISIBLE);
            extraRightBtn.setText(extraRightTitle);
        }
        if (extraRightListener != null){
            extraRightBtn.setOnClickListener(extraRightListener);
        }

        TextView backBtn = (TextView)activity.findViewById(R.id.backIv);
        if (backVisible){
            backBtn.setVisibility(View.VISIBLE);
            if (backBtn != null){
                if (backTitle != null) {
                    backBtn.setText(backTitle);
                }

                // setCompoundDrawables uses the drawable's current bounds, so they are set to the
                // intrinsic size first; without setBounds the icon would draw with empty bounds.
                if (backImgRes > 0) {
                    Drawable drawable = ContextCompat.getDrawable(activity, backImgRes);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    backBtn.setCompoundDrawables(drawable, null, null, null);
                }
                backBtn.setVisibility(View.VISIBLE);
                // The wrapper is attached on every visible setup, so a null backListener still
                // gives working back behaviour through onBackPressed.
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (backListener != null) {
                            backListener.onClick(v);
                        } else {
                            activity.onBackPressed();
                        }
                    }
                });
            }
        } else {
            backBtn.setVisibility(View.GONE);
        }

        TextView titleBtn = (TextView)activity.findViewById(R.id.activityTitleTv);
        if (titleBtn != null) {
            titleBtn.setText(title);
        }

        View titleView = activity.findViewById(R.id.titleLayout);
        // Without a titleListener no listener is attached here, and whatever listener the layout
        // already had is left in place.
        if (titleView != null && titleListener != null) {
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //双击标题栏时才回调
                    if (System.currentTimeMillis() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        if (titleListener != null) {
                            titleListener.onClick(v);
                        }
                    }
                    // Updated on every click, including ones that fired; with a 300 ms timeout,
                    // clicks at 1000, 1200 and 1400 ms fire the listener on the second and third.
                    lastClickTime = System.currentTimeMillis();
                }
            });
        }

        // Resource ids are positive, so 0 leaves the background set by setDefaultStyle or the
        // layout untouched.
        if (backgroundRes > 0) {
            activity.findViewById(R.id.titleLayout).setBackgroundResource(backgroundRes);
            com.android.library.util.StatusBarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
            com.android.library.util.StatusBarUtils.applyStatusBarPadding(activity.findViewById(R.id.titleLayout));
        }

        View lineView = activity.findViewById(R.id.view_title_line);
        if (lineView != null) {
            // INVISIBLE rather than GONE keeps the line's space in the layout, so hiding it does
            // not shift the views around it.
            lineView.setVisibility(isShowLine ? View.VISIBLE: View.INVISIBLE);
        }
    }

    @Override
    public void clearActivity(){
        if(activity!=null){
            activity = null;
        }
    }

    @Override
    public void setExtraRightColor(int color) {
        ((TextView)activity.findViewById(R.id.extraRightTv)).setTextColor(ContextCompat.getColor(activity, color));
    }

}
