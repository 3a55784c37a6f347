/*
 * A plain RecyclerView with only the (Context, AttributeSet) constructor that XML inflation uses.
 */
package com.misavan.android.lib.mim.ui.session;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of the chat tab's sessions.
 */
public class SessionsList extends RecyclerView {

    public SessionsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
