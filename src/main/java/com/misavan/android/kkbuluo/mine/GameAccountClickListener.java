/*
 * Starts GameAccountListActivity on click, taking the Context from the view given at construction;
 * the clicked view passed to onClick is not used.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misavan.android.lib.game.accounts.GameAccountListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameAccountClickListener implements View.OnClickListener{


    /**
     * Supplies the launch Context; MineFragment passes the view the listener is set on.
     */
    final View $anchorView;

    public GameAccountClickListener(View anchorView){
        this.$anchorView = anchorView;
    }

    @Override
    public final void onClick(View it) {
        Context viewContext = this.$anchorView.getContext();
        // Throws if the view has no Context, so startActivity is never called with null.
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "this.context");
        Context context = viewContext;
        context.startActivity(new Intent(context, GameAccountListActivity.class));
    }
}
