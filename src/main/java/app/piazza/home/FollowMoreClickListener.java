/*
 * Click handler for the "follow more" footer: it takes its context from the footer view it was
 * built with, not from the clicked view, and starts FollowMoreActivity from it.
 */
package app.piazza.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misavan.android.lib.weibo.ui.follow.FollowMoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FollowMoreClickListener implements View.OnClickListener {
    final View view;

    public FollowMoreClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        context.startActivity(new Intent(context, FollowMoreActivity.class));
    }
}
