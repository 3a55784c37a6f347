/*
 * Maps each row's item to the layout resource id that BaseAdapter inflates.
 */
package com.android.library.View.RecyclerView;

/**
 * Chooses the item layout of each row of a BaseAdapter.
 */
public abstract class ItemLayoutProvider<T> {

    protected abstract int getItemResId(T item);
}
