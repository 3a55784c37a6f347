/*
 * Builds a full-width popup menu with five action items and a cancel button. Construction inflates
 * the layout, sets window properties, dims the host Activity window to half opacity and wires the
 * click handlers. Each action item dismisses the popup and then reports a fixed index from 1 to 5
 * to a ShareItemClickListener, and every dismissal restores the window to full opacity.
 * setItemsVisible and setCollectState adjust the items after construction.
 */
package com.misavan.android.lib.commonbusiness.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import com.misavan.android.lib.commonbusiness.DrawableResourceIds;
import com.misavan.android.lib.commonbusiness.ViewIds;

public class DynamicDetailMorePopup extends PopupWindow {
    private TextView shareToFriend;

    private TextView shareToPiazza;

    private TextView shareToSee;

    private TextView shareToCollection;

    private TextView shareToReport;

    private TextView cancelButton;

    /**
     * Null until setItemClickListener runs; clicks still dismiss the popup without it.
     */
    private ShareItemClickListener itemClickListener;

    /**
     * The context must be an Activity, because setWindowAlpha casts it. The dim is applied here
     * when the popup is built, not when it is shown, and only a dismissal sets the alpha back to
     * 1.
     */
    public DynamicDetailMorePopup(final Context context) {
        super(context);

        //窗口布局
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root size is not used; width and height
        // are set in code below.
        View mView = mLayoutInflater.inflate(CommonBusinessLayoutIds.popupwindow_dynamic_detail_more, null);
        setContentView(mView);
        //属性设置
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, together with the background set below, lets a
        // tap outside or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        //背景设置
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        setBackgroundDrawable(dw);
        //popupwindow消失后屏幕变亮
        setWindowAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal path, including cancel, item clicks and outside taps.
                setWindowAlpha(context, 1f);
            }
        });

        setAnimationStyle(R.style.AnimationPreview);

        bindViews(context, mView);

        bindClickListeners();
    }

    /**
     * Each item has a fixed index: friend 1, piazza 2, see 3, collection 4, report 5; cancel only
     * dismisses. dismiss runs first, so the window is already back to full opacity when the
     * listener is called.
     */
    private void bindClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        shareToFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(1);
                }
            }
        });

        shareToPiazza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(2);
                }
            }
        });

        shareToSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(3);
                }
            }
        });

        shareToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(4);
                }
            }
        });

        shareToReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(5);
                }
            }
        });
    }

    /**
     * The layout must contain all six text views; a missing id leaves a field null, and
     * bindClickListeners would then throw when it sets that field's listener.
     */
    private void bindViews(Context context, View mView) {
        shareToFriend = (TextView) mView.findViewById(ViewIds.tv_share_to_friend);
        shareToPiazza = (TextView) mView.findViewById(ViewIds.tv_share_to_piazza);
        LinearLayout shareLayout1 = (LinearLayout) mView.findViewById(ViewIds.ll_share_line1);
        shareToSee = (TextView) mView.findViewById(ViewIds.tv_share_to_see);
        shareToCollection = (TextView) mView.findViewById(ViewIds.tv_share_to_collection);
        shareToReport = (TextView) mView.findViewById(ViewIds.tv_share_to_report);
        LinearLayout shareLayout2 = (LinearLayout) mView.findViewById(ViewIds.ll_share_line2);
        cancelButton = (TextView) mView.findViewById(ViewIds.tv_share_cancel);
    }


    /**
     * @param context
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, but items still dismiss the
     * popup.
     */
    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps the top icon, keeping its intrinsic size, and the label between the collected and
     * uncollected forms, taking its context from the inflated content view.
     */
    public void setCollectState(boolean collected){
        int res = collected ? DrawableResourceIds.icon_more_to_collection_press : DrawableResourceIds.icon_more_to_collection;
        Drawable drawable = ContextCompat.getDrawable(getContentView().getContext(),res);
        shareToCollection.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        shareToCollection.setText(collected ?  "取消收藏" : "收藏");
    }

    /**
     * Uses the same 1 to 5 indices as the click handlers and only ever makes items visible, never
     * hides them. Unknown ids are skipped and a null array returns early; for example,
     * setItemsVisible(1, 4, 9) shows friend and collection and ignores 9.
     */
    public void setItemsVisible(int ...itemIds) {
        if(itemIds == null){
            return;
        }
        for (int itemId : itemIds) {
            TextView item = null;
            if (itemId == 1)
                item = shareToFriend;
            else if (itemId == 2) {
                item = shareToPiazza;
            } else if (itemId == 3) {
                item = shareToSee;
            } else if (itemId == 4) {
                item = shareToCollection;
            } else if (itemId == 5) {
                item = shareToReport;
            }
            if(item != null){
                item.setVisibility(View.VISIBLE);
            }
        }
    }
}
