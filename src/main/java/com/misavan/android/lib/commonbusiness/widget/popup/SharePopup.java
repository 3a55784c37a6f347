/*
 * Builds a full-width share popup with five share targets and a cancel button. The constructor
 * only sets up the window and the click handlers. showAtBottom dims the host Activity window to
 * half opacity before showing the popup at the bottom, and every dismissal restores full opacity.
 * Each target dismisses the popup and then reports a fixed index from 1 to 5 to a
 * ShareItemClickListener, while setItemsVisible reveals targets by changing their container views.
 */
package com.misavan.android.lib.commonbusiness.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import com.misavan.android.lib.commonbusiness.ViewIds;

public class SharePopup extends PopupWindow {
    private TextView shareToFriend;
    /**
     * Each target has a text view that takes clicks and a container view whose visibility
     * setItemsVisible changes.
     */
    private View friendLayout;

    private TextView shareToPiazza;
    private View piazzaLayout;

    private TextView shareToWx;
    private View wxLayout;

    private TextView shareToQq;
    private View qqLayout;

    private TextView shareToPyq;
    private View pyqLayout;

    private TextView cancelButton;


    /**
     * Package-private, so code in this package can assign it directly as well as through
     * setItemClickListener; null means clicks only dismiss the popup.
     */
    ShareItemClickListener itemClickListener;

    /**
     * No dimming happens here, unlike DynamicDetailMorePopup; the context must still be an
     * Activity, because the dismiss listener casts it.
     */
    public SharePopup(final Context context) {
        super(context);

        //窗口布局
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Null root, so the popup's size comes from the setWidth and setHeight calls below.
        View mView = mLayoutInflater.inflate(CommonBusinessLayoutIds.popupwindow_share, null);
        setContentView(mView);
        //属性设置
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        //背景设置
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        setBackgroundDrawable(dw);
        //popupwindow消失后屏幕变亮
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Sets alpha 1 on every dismissal, whether the popup was shown with showAtBottom
                // or with another show method.
                setWindowAlpha(context, 1f);
            }
        });

        setAnimationStyle(R.style.AnimationPreview);

        bindViews(context, mView);

        bindClickListeners();
    }

    /**
     * Each target has a fixed index: friend 1, piazza 2, wx 3, qq 4, pyq 5; cancel only dismisses.
     * dismiss runs before the listener, so the window is already at full opacity when the listener
     * is called.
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

        shareToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(3);
                }
            }
        });
        shareToQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(4);
                }
            }
        });
        shareToPyq.setOnClickListener(new View.OnClickListener() {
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
     * All eleven ids must exist in the layout; a missing text view id would make
     * bindClickListeners throw.
     */
    private void bindViews(Context context, View mView) {
        shareToFriend = (TextView) mView.findViewById(ViewIds.tv_share_to_friend);
        friendLayout = mView.findViewById(ViewIds.fl_share_to_friend);
        shareToPiazza = (TextView) mView.findViewById(ViewIds.tv_share_to_piazza);
        piazzaLayout = mView.findViewById(ViewIds.fl_share_to_piazza);
        shareToWx = (TextView) mView.findViewById(ViewIds.tv_share_to_wx);
        wxLayout = mView.findViewById(ViewIds.fl_share_to_wx);
        shareToQq = (TextView) mView.findViewById(ViewIds.tv_share_to_qq);
        qqLayout = mView.findViewById(ViewIds.fl_share_to_qq);
        shareToPyq = (TextView) mView.findViewById(ViewIds.tv_share_to_pyq);
        pyqLayout = mView.findViewById(ViewIds.fl_share_to_pyq);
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
     * Dims before showing, so the popup appears over an already dimmed window. parent only
     * supplies the window, and Gravity.BOTTOM with zero offsets places the popup at that window's
     * bottom edge.
     */
    public void showAtBottom(View parent) {
        setWindowAlpha(getContentView().getContext(), 0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Uses the same 1 to 5 indices, but acts on the container views. It only sets them visible,
     * skips unknown ids and returns early on a null array; for example, setItemsVisible(3, 5)
     * shows the wx and pyq containers.
     */
    public void setItemsVisible(int ...itemIds) {
        if(itemIds == null){
            return;
        }
        for (int itemId : itemIds) {
            View item = null;
            if (itemId == 1)
                item = friendLayout;
            else if (itemId == 2) {
                item = piazzaLayout;
            } else if (itemId == 3) {
                item = wxLayout;
            } else if (itemId == 4) {
                item = qqLayout;
            } else if (itemId == 5) {
                item = pyqLayout;
            }
            if(item != null){
                item.setVisibility(View.VISIBLE);
            }
        }
    }
}
