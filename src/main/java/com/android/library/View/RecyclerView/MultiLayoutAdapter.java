/*
 * Lets a subclass choose each row's layout while a separate ItemBinder fills the rows, so the
 * binding code can live outside the adapter.
 */
package com.android.library.View.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * An adapter whose rows pick their layout by item (getItemResId) and are bound by an ItemBinder,
 * for instance the list fragment that owns it.
 */
public abstract class MultiLayoutAdapter<T> extends BaseAdapter<T> {

    public interface ItemBinder<T> {
        void bind(BaseViewHolder helper, T item);
    }

    private ItemBinder<T> binder;

    public MultiLayoutAdapter() {
        // A zero layout id makes BaseAdapter inflate each row from its view type, which
        // getDefItemViewType sets to the item's layout id.
        super(0);
    }

    protected abstract int getItemResId(T item);

    public void setItemBinder(ItemBinder<T> binder) {
        this.binder = binder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemResId(getItem(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, T item) {
        // The binder must be set before any row is bound.
        binder.bind(helper, item);
    }
}
