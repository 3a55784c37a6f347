/*
 * Adapts BaseQuickAdapter so that subclasses bind rows in onBindViewHolder, which convert forwards
 * to. With a fixed layout resource, the base library creates rows as usual. With an
 * ItemLayoutProvider, the layout id chosen for each item becomes that row's view type, and rows
 * are inflated straight from that id. It also builds a text-and-icon view to show while the list
 * is empty.
 */
package com.android.library.View.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.lib.res.R;

/**
 * A list adapter whose rows use one layout, or the layout an ItemLayoutProvider picks per item.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Null when a single layout is used; view types then come from the base adapter.
     */
    private ItemLayoutProvider<T> layoutProvider;

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(ItemLayoutProvider<T> layoutProvider) {
        // A zero layout id marks that no single layout exists, which sends row creation to the
        // per-type inflation in onCreateDefViewHolder.
        super(0);
        this.layoutProvider = layoutProvider;
    }

    public abstract void onBindViewHolder(BaseViewHolder helper, T item);

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        onBindViewHolder(helper, item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With a provider the view type is a layout resource id: whatever id the provider returns
        // for an item is the same value later passed to onCreateDefViewHolder as viewType.
        return layoutProvider == null ? super.getDefItemViewType(position) : layoutProvider.getItemResId(getItem(position));
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutResId != 0) {
            return super.onCreateDefViewHolder(parent, viewType);
        }
        // Without one layout, the view type is the row's layout.
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    /**
     * Shows the text and icon while the list is empty.
     */
    public void setEmptyView(String text, int iconRes, RecyclerView recyclerView) {
        // Inflated against the list with attachToRoot false, so it gets the list's layout params
        // without being added to it here.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.base_widget_empty_layout, recyclerView, false);
        ((TextView) view.findViewById(R.id.emptyTipTv)).setText(text);
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(iconRes);
        setEmptyView(view);
    }
}
