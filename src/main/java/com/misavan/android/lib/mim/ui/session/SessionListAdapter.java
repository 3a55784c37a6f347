/*
 * Keeps its own copy of the sessions and builds each row through SessionHolderFactory, whose
 * registration index is the view type. Click listeners are stored by view id and wired into a row
 * only when the row is created. Each handler looks up the row's current position at click time, so
 * it hands over the session shown there now. Binding passes the session and the shared
 * PlaceholderImageBinder to the holder.
 */
package com.misavan.android.lib.mim.ui.session;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.image.binder.PlaceholderImageBinder;
import app.session.info.SessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the session list; a click on a registered view of a row hands its session to the
 * view's listener.
 */
public class SessionListAdapter<T extends SessionInfo> extends RecyclerView.Adapter<SessionListAdapter.ViewHolder<T>> {

    public interface OnSessionViewClickListener<T> {
        void onSessionViewClick(View view, T session);
    }

    /** A session row; the factory builds it through its (View) constructor. */
    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T session, PlaceholderImageBinder imageBinder);
    }

    private final PlaceholderImageBinder imageBinder;
    private final SessionHolderFactory holderFactory;
    /**
     * Keyed by view id and read only in onCreateViewHolder, so listeners set after rows exist
     * reach only rows created later.
     */
    private final SparseArray<OnSessionViewClickListener<T>> clickListeners = new SparseArray<>();
    private final List<T> sessions = new ArrayList<>();

    public SessionListAdapter(PlaceholderImageBinder imageBinder, SessionHolderFactory holderFactory) {
        this.imageBinder = imageBinder;
        this.holderFactory = holderFactory;
    }

    public void setViewClickListener(int viewId, OnSessionViewClickListener<T> listener) {
        clickListeners.put(viewId, listener);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setSessions is called again.
     */
    public void setSessions(List<T> list) {
        sessions.clear();
        sessions.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first session with this id and animates that one row. When nothing matches,
     * the list is left unchanged.
     */
    public void removeSession(String sessionId) {
        for (int i = 0; i < sessions.size(); i++) {
            if (sessions.get(i).getSessionId().equals(sessionId)) {
                sessions.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holderFactory.getViewType(sessions.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder<T> holder = holderFactory.create(parent, viewType);
        for (int i = 0; i < clickListeners.size(); i++) {
            final OnSessionViewClickListener<T> listener = clickListeners.valueAt(i);
            View view = holder.itemView.findViewById(clickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than captured at creation, because the holder
                        // is reused for other positions. During a removal or a pending update the
                        // position is NO_POSITION, and the call is skipped.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onSessionViewClick(v, sessions.get(position));
                        }
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.bind(sessions.get(position), imageBinder);
    }
}
