/*
 * A white-on-red count badge that setTargetView places at the top end corner of a FrameLayout
 * holding the target. It starts hidden; setBadgeCount shows it for a positive count, and setMargin
 * offsets it from the frame's edges.
 */
package com.misavan.android.lib.kk_common_sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count badge over the top right corner of a target view; a count of 0 hides it.
 */
public class RedDotView extends TextView {

    public RedDotView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        // dp() converts with the screen density and rounds; at density 3.0, 18 dp is 54 px.
        int pad = dp(5);
        setPadding(pad, 0, pad, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 9 dp radius on an 18 dp high badge rounds the ends fully, and the 18 dp minimum width
        // keeps a single digit in a circle.
        background.setCornerRadius(dp(9));
        setBackgroundDrawable(background);
        setMinWidth(dp(18));
        // FrameLayout params are set up front, and setMargin later casts to them.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18), Gravity.END | Gravity.TOP));
        setVisibility(View.GONE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Puts the badge over the target, wrapping the target in a frame unless its parent is one. */
    public void setTargetView(View target) {
        // A view can have only one parent, so the badge first leaves any earlier one.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // In an existing frame, the badge takes the corner of that frame, which may be wider than
        // the target. With no parent at all, the badge is only removed and is not added anywhere.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            // The frame takes the target's index and layout params, so the surrounding layout is
            // unchanged, and the target fills the frame.
            parent.addView(frame, index, params);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this);
        }
    }

    /** Margins in dp from the target's edges. */
    public void setMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Zero and negative counts hide the badge; the text is still updated.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
