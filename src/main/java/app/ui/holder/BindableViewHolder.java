/*
 * RecyclerView holder base; each subclass fills its item view from one data item in onBind.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 数据绑定holder
 */

public abstract class BindableViewHolder<DATA> extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(DATA data);
}
