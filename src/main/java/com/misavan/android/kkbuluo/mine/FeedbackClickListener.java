/*
 * Starts UserFeedbackActivity on click, taking the Context from the view given at construction
 * rather than from the clicked view.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misavan.android.lib.kk_common_sdk.activity.UserFeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener{

    /**
     * Supplies the launch Context; MineFragment passes the same view this listener is attached to.
     */
    final View $anchorView;

    public FeedbackClickListener(View anchorView) {
        this.$anchorView = anchorView;
    }

    @Override
    public final void onClick(View it) {
        Context context = $anchorView.getContext();
        // Throws if the view has no Context, before any activity start is tried.
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        context.startActivity(new Intent(context, UserFeedbackActivity.class));
    }

}
