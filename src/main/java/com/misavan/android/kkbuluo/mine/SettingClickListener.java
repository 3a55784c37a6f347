/*
 * Starts AccountSettingActivity on click, using the Context of the view given at construction.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener  implements View.OnClickListener{

    final View $anchorView;

    public SettingClickListener(View anchorView) {
        this.$anchorView = anchorView;
    }

    @Override
    public final void onClick(View $this$onClickDebounced) {
        Context context = this.$anchorView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        context.startActivity(new Intent(context, AccountSettingActivity.class));
    }

}
