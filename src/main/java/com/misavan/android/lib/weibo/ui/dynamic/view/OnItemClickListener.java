/*
 * Callback that reports a tapped item's value together with its index.
 */
package com.misavan.android.lib.weibo.ui.dynamic.view;

public interface OnItemClickListener<T> {

    void onItemClick(T media, int position);
}
