/*
 * Places the arrow of the more-list popup after a delay, once sizes can be read, and when the
 * arrow must point down it flips the arrow and moves the popup above the anchor.
 */
package com.misavan.android.lib.weibo.view;

import android.view.View;
import android.view.ViewGroup;

import com.android.library.dialog.BottomSheetDialogBase;

class ArrowAlignRunnable implements Runnable {
    final View               arrowView;
    final MoreListDialog     moreListDialog;
    final BottomSheetDialogBase dialog;
    final ViewGroup          contentView;

    ArrowAlignRunnable(MoreListDialog moreListDialog, View arrowView, BottomSheetDialogBase dialog, ViewGroup contentView) {
        this.moreListDialog = moreListDialog;
        this.arrowView = arrowView;
        this.dialog = dialog;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        // Example: anchorX 100, arrow width 20 and owner offset 10 give x = 100 + 10 - 20 = 90.
        // The offset is the same value passed to setHorizontalMargin, counted twice here.
        arrowView.setX(moreListDialog.anchorX + arrowView.getWidth() * 1F / 2F - moreListDialog.owner.offset * 2);
        if (moreListDialog.arrowAtBottom) {
            arrowView.bringToFront();
            arrowView.setRotation(180);
            // Example: anchor top 1500, anchor height 60 and content height 400 give 1500 - 60 -
            // 400 = 1040.
            dialog.updateYOffset((int) (moreListDialog.anchorLocation[1] - 1F * moreListDialog.owner.anchorView.getHeight() - contentView.getHeight()));
        }
    }
}
