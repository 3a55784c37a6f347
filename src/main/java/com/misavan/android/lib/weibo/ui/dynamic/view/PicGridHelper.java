/*
 * Builds a fixed, non-scrolling grid of up to nine rounded images inside a LinearLayout, three per
 * row. The constructor stores the list and computes a single item size from the number of images
 * in the first row, and every row reuses that size. populate clears the container and adds the
 * rows. Each row creates one image view per slot, loads its URL and wires a click that reports the
 * URL and index to the listener. The listener field is read at click time, so calling
 * setItemClickListener after populate still takes effect.
 */
package com.misavan.android.lib.weibo.ui.dynamic.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.drawable.DrawableIds;

import com.android.library.tools.ImageLoader.RoundImageView;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.util.ScreenUtils;
import com.android.library.util.DensityUtils;
import com.misavan.android.lib.weibo.bean.TopicObjectBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Pic grid layout adapter for dynamic list.
 * This pic layout cannot scroll.
 */
public class PicGridHelper {

    private int cornerRadius;

    private int itemWidth;

    private int itemHeight;

    private int spacing;

    // Adapter references
    private List<TopicObjectBean.PropertiesBean.MiddleImageListBean> mediaList;

    // Optional listeners to get notified about changes.
    private OnItemClickListener<String> itemClickListener;

    /**
     * Convenience constructor that uses a 10dp side margin.
     */
    public PicGridHelper(Context context, List<TopicObjectBean.PropertiesBean.MiddleImageListBean> mediaList) {
        this(context, mediaList, DensityUtils.dp2px(context, 10.0F));
    }

    /**
     * Rounds up to whole rows of three: 7 images give (7 + 2) / 3 = 3 rows, 3 images give 1, and 0
     * images give 0.
     */
    private int rowCount() {
        if (itemCount() == 0) return 0;
        // Max 3 items in a row
        return (itemCount() + 2) / 3;
    }

    /**
     * A null list counts as empty. Longer lists are cut to their first nine, so 12 images still
     * give 9 items.
     */
    public int itemCount() {
        if (mediaList == null) return 0;
        // Max 9 pics, 3 rows
        return mediaList.size() <= 9 ? mediaList.size() : 9;
    }

    // 10dp * (count - 1)
    private int calcItemWidth(Context context, int count) {
        // Screen width minus both side margins and the gaps between items, split evenly. For
        // example, a 1080 px screen with 45 px margins and 30 px spacing gives (1080 - (90 + 60))
        // / 3 = 310 px for three per row.
        return (ScreenUtils.getScreenWidth(context) - (sideMargin * 2 + spacing * (count - 1))) / count;
    }

    // 单张图时宽高比为16:9，否则为1:1
    private int calcItemHeight(int count, int itemWidth) {
        // Uses integer math: a 990 px wide single image gets 990 * 9 / 16 = 556 px of height.
        if (count == 1) return itemWidth * 9 / 16;
        return itemWidth;
    }

    private int sideMargin;

    public PicGridHelper(Context context, List<TopicObjectBean.PropertiesBean.MiddleImageListBean> mediaList, int margin) {
        // A null list leaves every field at zero, so itemCount and rowCount return 0 and populate
        // only clears the container.
        if (mediaList == null) return;
        this.mediaList = mediaList;
        cornerRadius = DensityUtils.dp2px(context, 6.0F);
        // 10dp
        spacing = DensityUtils.dp2px(context, 10.0F);
        // A margin of zero is treated as unset and replaced by 10dp.
        sideMargin = margin == 0 ? DensityUtils.dp2px(context, 10.0F) : margin;
        // Count in first row
        int count = countInRow(1);
        // spacing and sideMargin must be assigned before this point because calcItemWidth reads
        // them. An empty list gives count 0, which leaves the size at 0 and skips the division.
        // Otherwise the first row decides the size: with 4 images, all items are sized for three
        // per row, and the lone fourth image keeps that width.
        if (count > 0) {
            // Get item width & height
            itemWidth = calcItemWidth(context, count);
            itemHeight = calcItemHeight(count, itemWidth);
        }
    }

    // 该行的图片数
    private int countInRow(int rownum) {
        // Images left after the earlier full rows, capped at three. The last row may hold 1 or 2;
        // for example, row 3 of 7 images holds 7 - 6 = 1.
        int left = itemCount() - 3 * (rownum - 1);
        return left > 3 ? 3 : left;
    }

    // 添加一行
    private void addRow(Context context, LinearLayout parent, int position) {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rows after the first get a top gap equal to the item spacing.
        if (position > 0) rowParams.setMargins(0, spacing, 0, 0);
        else rowParams.setMargins(0, 0, 0, 0);

        // position is a zero-based row index while countInRow is one-based, hence the +1.
        int rowItemCount = countInRow(position + 1);
        for (int i = 0; i < rowItemCount; i++) {
            BaseViewHolder holder = createViewHolder(rowLayout, -1);
            // Flat index into mediaList: row 1, slot 2 maps to 1 * 3 + 2 = 5.
            int indexInParent = position * 3 + i;
            bindItem(holder, indexInParent);
            LinearLayout.LayoutParams params = buildLayoutParams(holder, i);
            rowLayout.addView(holder.itemView, params);
        }
        parent.addView(rowLayout, rowParams);
    }

    private LinearLayout.LayoutParams buildLayoutParams(BaseViewHolder holder, int inRowPosition) {
        // 把ItemView的layoutParams作为LayoutParams参数。这里要用LinearLayout.LayoutParams
        ViewGroup.LayoutParams origin = holder.itemView.getLayoutParams();
        // Copies the width and height set in createViewHolder into LinearLayout params, which the
        // row needs. Every slot after the first gets a left margin equal to spacing.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                origin.width,
                origin.height);
        if (inRowPosition > 0) {
            params.setMargins(spacing, 0, 0, 0);
        }
        return params;
    }

    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ImageView view;
        view = new RoundImageView(parent.getContext());
        // Uses the itemWidth and itemHeight computed in the constructor.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                itemWidth,
                itemHeight));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((RoundImageView) view).setCornerRadius(cornerRadius);
        return new BaseViewHolder(view);
    }

    public void populate(LinearLayout container) {
        // Clearing first lets populate run again on the same container without stacking old rows.
        container.removeAllViews();
        for (int i = 0; i < rowCount(); i++) {
            addRow(container.getContext(), container, i);
        }
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        // Set click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the URL and index of the tapped image in mediaList.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(mediaList.get(position).getUrl(), position);
            }
        });

        // Bind image view
        ImageRequest imageRequest = ImageLoader.getInstance().load(mediaList.get(position).getUrl());
        // Placeholder shown until the image arrives.
        imageRequest.placeholder(DrawableIds.empty_sub_object);
        imageRequest.into(holder.getConvertView());
    }

    public void setItemClickListener(OnItemClickListener<String> listener) {
        this.itemClickListener = listener;
    }
}
