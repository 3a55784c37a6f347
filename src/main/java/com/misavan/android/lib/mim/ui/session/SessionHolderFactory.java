/*
 * Keeps three parallel lists, filled by registerViewHolder and indexed by registration order, and
 * that index is the view type. The adapter asks getViewType for a session's index. Then create
 * inflates that index's layout and builds its holder by reflection.
 */
package com.misavan.android.lib.mim.ui.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the session rows: each registration pairs a row layout with its holder, for the
 * sessions of one class (all sessions when the class is null); the first match wins.
 */
public class SessionHolderFactory {
    private final List<Integer> layouts = new ArrayList<>();
    private final List<Class<? extends SessionListAdapter.ViewHolder>> holders = new ArrayList<>();
    private final List<Class<?>> sessionClasses = new ArrayList<>();

    public void registerViewHolder(int layoutId, Class<? extends SessionListAdapter.ViewHolder> holderClass, Class<?> sessionClass) {
        layouts.add(layoutId);
        holders.add(holderClass);
        sessionClasses.add(sessionClass);
    }

    /**
     * Scans in registration order, so a null class catches everything and no entry after it ever
     * matches. For example, with [TextSession, null] a TextSession gets 0 and any other session
     * gets 1. A session that matches nothing throws.
     */
    int getViewType(Object session) {
        for (int i = 0; i < sessionClasses.size(); i++) {
            if (sessionClasses.get(i) == null || sessionClasses.get(i).isInstance(session)) {
                return i;
            }
        }
        throw new IllegalStateException("no row registered for " + session.getClass());
    }

    SessionListAdapter.ViewHolder create(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        try {
            return holders.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holders.get(viewType) + " needs a public (View) constructor", e);
        }
    }
}
