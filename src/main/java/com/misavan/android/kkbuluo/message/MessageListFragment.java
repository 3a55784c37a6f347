/*
 * Shows the message list screen and wires up its search area and its "more" button. The search
 * area opens the search activity through SearchClickListener, and the more button toggles an
 * AddPopupWindow built on the host activity. Views are looked up through a per-fragment map that
 * caches the view for each id and is cleared when the view hierarchy is destroyed, so lookups only
 * work between view creation and onDestroyView.
 */
package com.misavan.android.kkbuluo.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.library.View.Activity.BaseActivity;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.widget.AddPopupWindow;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;

import java.util.HashMap;

public final class MessageListFragment extends BaseFragment {
    private HashMap _$_findViewCache;

    /**
     * Static bridge that lets the anonymous click listener reach the host activity field inherited
     * from BaseFragment.
     */
    public static final BaseActivity accessActivity(MessageListFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initView() {

        // The search element is cast to RelativeLayout, so the layout element with this id must be
        // one; the listener keeps it only to get a Context.
        RelativeLayout imageView = (RelativeLayout) _$_findCachedViewById(ViewIds.ac_iv_search);
        imageView.setOnClickListener(new SearchClickListener(imageView));
        ((ImageView) _$_findCachedViewById(ViewIds.seal_more)).setOnClickListener(new View.OnClickListener() {
            // Each click builds a new AddPopupWindow on the host activity and passes the tapped
            // view to toggle.
            @Override
            public final void onClick(View view) {
                (new AddPopupWindow(MessageListFragment.accessActivity(MessageListFragment.this))).toggle(view);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the destroyed views, so a recreated hierarchy
        // is searched again instead of reusing stale views.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The first call for an id misses, searches the root view and stores the result; later
        // calls return the stored view without searching.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // getView is null before the view is created or after it is destroyed; nothing is
            // cached then, and callers in initView that cast and use the result would fail.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result from findViewById is stored too, but get returns null for it, so the
            // next call searches again.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
