/*
 * A RecyclerView adapter that draws one tab row per entry in the bean's tab codes and labels each
 * row from the tab names at the same index. Clicking a row moves the shared ViewPager to that
 * index and rebinds every row. Each bind sets the row's selected state from the pager's current
 * item, so the highlight follows the click.
 */
package com.misavan.android.lib.game.h5.tabs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.game.login.LayoutRes;
import app.game.login.ViewIds;

import com.misavan.android.lib.commonbusiness.widget.SelectTextView;
import com.misavan.android.lib.game.h5.bean.GameHomeTabBean;

import java.util.List;

public final class GameHomeTabAdapter extends RecyclerView.Adapter<GameHomeTabAdapter.TabViewHolder> {
    private final GameHomeTabBean tabBean;
    private final ViewPager viewPager;

    public GameHomeTabAdapter(GameHomeTabBean tabBean, ViewPager viewPager) {
        this.tabBean = tabBean;
        this.viewPager = viewPager;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        List<String> tabCodes = tabBean.getTabCodes();
        // The row count comes only from the codes list, so a null list gives zero rows and any
        // extra names are never shown.
        return tabCodes != null ? tabCodes.size() : 0;
    }

    @Override
    public GameHomeTabAdapter.TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_game_home_tag, parent, false);
        return new TabViewHolder(view);
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public TabViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(final int position) {
            SelectTextView textView = itemView.findViewById(ViewIds.tv_tag);
            String name = null;
            // The name is looked up by the same index as the codes. A null list, a missing entry
            // or a null entry shows an empty label.
            List<String> tabNames = tabBean.getTabNames();
            if (tabNames != null && position < tabNames.size()) {
                name = tabNames.get(position);
            }
            if (name == null) {
                name = "";
            }
            textView.setText(name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    // The pager is moved first, so the rebinds this triggers read the new current
                    // item when they set the selected state.
                    notifyDataSetChanged();
                }
            });
            // This runs on every bind, so a recycled row never keeps a selected state left over
            // from another position.
            itemView.setSelected(position == viewPager.getCurrentItem());
        }
    }
}
