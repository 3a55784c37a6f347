/*
 * Adds nothing to the conversation list adapter it extends; the constructor only passes the
 * context up to the superclass.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion.b;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * Rows of the conversation list that MainActivity shows for system conversations.
 */
public class ConversationListItemAdapter extends ConversationListAdapter {
    public ConversationListItemAdapter(Context context) {
        super(context);
    }
}
