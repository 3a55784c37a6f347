/*
 * Drop-down popup for the plus button, with two entries: one starts CreateGroupActivity and the
 * other starts SearchByCellActivity. toggle shows the popup under the tapped view, rotates that
 * view and dims the activity window. A second toggle, a tap on an entry or a tap outside closes
 * it. Every close goes through the dismiss listener, which restores window alpha to 1.0 and clears
 * the anchor's animation, so both effects are undone whichever way the popup closes.
 */
package com.misavan.android.kkbuluo.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.friend.CreateGroupActivity;
import com.misavan.android.kkbuluo.chat.ui.friend.search.SearchByCellActivity;

/**
 * 加号 创建群/加好友 弹窗
 */
public class AddPopupWindow extends PopupWindow{
    private View anchorView;
    private final Activity activity;
    @SuppressLint("InflateParams")
    public AddPopupWindow(final Activity activity) {
        // Inflating with a null root drops the layout XML's root layout params, which is why width
        // and height are set to WRAP_CONTENT explicitly just below.
        View view = ((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindow_add, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        this.update();
        // A fully transparent background drawable keeps the window invisible behind the layout,
        // and together with outside-touchable it lets a tap outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.activity = activity;
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimationPreview);
        view.findViewById(R.id.pop_create_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createGroupIntent = new Intent(activity, CreateGroupActivity.class);
                activity.startActivity(createGroupIntent);
                // Calling dismiss fires the dismiss listener, which undoes the dimming and the
                // rotation after the new screen is started.
                dismiss();
            }
        });
        view.findViewById(R.id.pop_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity,SearchByCellActivity.class));
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
                if (anchorView != null) {
                    // The rotation was started with fillAfter true, so it would otherwise stay
                    // rotated; clearing the animation returns the view to its normal orientation.
                    anchorView.clearAnimation();
                }
            }
        });

    }

    /**
     * The attributes object is changed in place, but the change only takes effect when
     * setAttributes is called. FLAG_DIM_BEHIND is added on every call, including when alpha is
     * restored to 1.0.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    public void toggle(View view) {
        // The anchor is stored before the show/hide branch so the dismiss listener can later clear
        // that view's animation.
        anchorView = view;
        if (!isShowing()) {
            Animation anim = AnimationUtils.loadAnimation(anchorView.getContext(), R.anim.rotate_anim);
            anim.setFillAfter(true);
            anchorView.startAnimation(anim);
            showAsDropDown(view, 0, 0);
            // Dims the activity while the popup is shown. The dismiss listener restores 1.0.
            setWindowAlpha(activity, 0.5f);
        } else {
            dismiss();
        }
    }
}
