/*
 * View helpers and a login check. loadRound and setUnreadNumDrawable style views. checkLogin
 * relies on getUserId, which turns a missing user id into an empty string, and checkLogin treats
 * that string as signed out and opens the login route.
 */
package com.misavan.android.lib.commonbusiness.viewutil;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.widget.ImageView;
import android.widget.TextView;

import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.kkbuluo.R;

import com.android.library.tools.ImageLoader.base.ImageLoader;

public final class ViewUtilsKt {

    public static final void loadRound(ImageView $this$loadRound, String url) {
        ImageLoader.getInstance().load(url).into($this$loadRound);
    }

    public static final void setUnreadNumDrawable(TextView $this$setUnreadNumDrawable) {
        // Eight values give the x and y radii of the four corners, all the same dimension, so
        // every corner is rounded. The null inset and inner radii give a filled shape.
        RoundRectShape round = new RoundRectShape(new float[]{
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
                $this$setUnreadNumDrawable.getResources().getDimension(R.dimen.session_unread_bubble_radius),
        }, null, null);
        ShapeDrawable drawable = new ShapeDrawable();
        // SRC_ATOP draws the shape's pixels in this red, whatever the paint's own color.
        drawable.setColorFilter(Color.parseColor("#da4037"), PorterDuff.Mode.SRC_ATOP);
        drawable.setShape(round);
        $this$setUnreadNumDrawable.setBackground(drawable);
    }


    /**
     * 判断是否登录，未登录则跳转登录界面
     */
    public static final boolean checkLogin() {
        String userId = getUserId();
        if ("".equals(userId)) {
            // Opens the login route with visitor set to true. Returning false tells the caller the
            // user is not signed in.
            com.alibaba.android.arouter.facade.Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common_business_lib/login");
            builder.withBoolean("visitor", true);
            builder.navigation();

            return false;
        }


        return true;
    }

    /**
     * 获取登录用户信息
     */
    public static final String getUserId() {
        SdkInfoHelper loginInfoHelper = SdkInfoHelper.getInstance();
        String userId = loginInfoHelper.getUserId();
        // A null id becomes "", the signed-out value that checkLogin tests for.
        return userId != null ? userId : "";
    }
}
