/*
 * Click handler that opens the search activity, starting it from the context of the view given at
 * construction.
 */
package com.misavan.android.kkbuluo.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misavan.android.lib.lib_mim_rong.ui.search.SealSearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    final View view;

    public SearchClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        // The stored view supplies the context, not clickedView, so the listener behaves the same
        // on whatever view it is attached to.
        Context context = this.view.getContext();

        context.startActivity(new Intent(context, SealSearchActivity.class));
    }
}
