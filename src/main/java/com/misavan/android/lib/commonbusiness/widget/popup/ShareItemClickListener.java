/*
 * Callback that receives the fixed 1 to 5 index of a clicked popup item.
 */
package com.misavan.android.lib.commonbusiness.widget.popup;

/**
 * 分享子项点击
 */
public interface ShareItemClickListener {
    void onItemClick(int index);
}
