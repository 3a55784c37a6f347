/*
 * Extends the inherited contacts screen by making three rows in its header open other activities,
 * and keeps a per-fragment lookup cache from view id to View. initHeadView calls the base setup
 * first and then finds each row in the view returned by getMHeadView. The cache fills lazily in
 * _$_findCachedViewById and is emptied in onDestroyView, so once the view is recreated, lookups
 * find the new views instead of stale ones.
 */
package com.misavan.android.kkbuluo.mine.contact;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.chat.ui.recommend.GroupListActivity;
import com.misavan.android.kkbuluo.chat.ui.recommend.RecommendUserActivity;
import com.misavan.android.kkbuluo.chat.ui.recommend.StarActivity;

import io.rong.contactcard.ui.contacts.ContactsFragment;

import java.util.HashMap;

public final class MineContactsFragment extends ContactsFragment {
    /**
     * Raw map from boxed view id to View; null until the first cached lookup creates it.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        // The null check covers a view destroyed before any lookup ever created the map.
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void initHeadView() {
        // Base setup runs before the rows below are looked up; each row is cast to RelativeLayout,
        // which throws ClassCastException if its id belongs to another view type.
        super.initHeadView();
        ((RelativeLayout)this.getMHeadView().findViewById(ViewIds.rl_my_recommend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Names the outer fragment explicitly because this inside the listener refers to
                // the anonymous class, not the fragment.
                MineContactsFragment fragment = MineContactsFragment.this;
                fragment.startActivity(new Intent(fragment.getActivity(), RecommendUserActivity.class));
            }
        });
        ((RelativeLayout)this.getMHeadView().findViewById(ViewIds.rl_groups)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MineContactsFragment fragment = MineContactsFragment.this;
                fragment.startActivity(new Intent(fragment.getActivity(), GroupListActivity.class));
            }
        });
        ((RelativeLayout)this.getMHeadView().findViewById(ViewIds.rl_my_focus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MineContactsFragment fragment = MineContactsFragment.this;
                fragment.startActivity(new Intent(fragment.getActivity(), StarActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and drops cached references into the destroyed view tree.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The int id is boxed to an Integer key for the raw map.
        View view = (View)this._$_findViewCache.get(id);
        // A missing entry and a cached null both lead to a fresh lookup here.
        if(view == null) {
            View root = this.getView();
            // No root view exists before creation or after destruction; returns null and caches
            // nothing.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
