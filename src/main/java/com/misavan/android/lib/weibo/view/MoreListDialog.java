/*
 * Bottom-sheet dialog built by CommentMoreDialog from the anchor geometry it measured. bindContent
 * shows the items that fit the owner's isSelf flag and sends every item's click to the owner. It
 * then posts an ArrowAlignRunnable, which reads anchorX, arrowAtBottom, anchorLocation and the
 * owner's offset to place the arrow.
 */
package com.misavan.android.lib.weibo.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.drawable.LayoutIds;
import app.drawable.ViewIds;

import com.android.library.dialog.BottomSheetDialogBase;
import com.android.library.dialog.DialogViewHolder;

class MoreListDialog extends BottomSheetDialogBase {
    final int  anchorX;
    final boolean arrowAtBottom;
    /**
     * The array that onCreateDialog filled with getLocationInWindow. Index 1 is the anchor's top y
     * in the window.
     */
    final int[] anchorLocation;
    final CommentMoreDialog     owner;

    MoreListDialog(CommentMoreDialog owner, Context context, int anchorX, boolean arrowAtBottom, int[] anchorLocation) {
        super(context);
        this.owner = owner;
        this.anchorX = anchorX;
        this.arrowAtBottom = arrowAtBottom;
        this.anchorLocation = anchorLocation;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_more_list;
    }

    @Override
    public void bindContent(DialogViewHolder dialogViewHolder, final BottomSheetDialogBase bottomSheetDialogBase) {

        if (owner.isSelf) {
            dialogViewHolder.setVisibility(ViewIds.ll_dialog_more_item_tag1, View.GONE);
            dialogViewHolder.setVisibility(ViewIds.ll_dialog_more_item_tag2, View.GONE);
            dialogViewHolder.setVisibility(ViewIds.delete_tv, View.VISIBLE);
        } else {
            dialogViewHolder.setVisibility(ViewIds.ll_dialog_more_item_tag1, View.VISIBLE);
            dialogViewHolder.setVisibility(ViewIds.ll_dialog_more_item_tag2, View.VISIBLE);
            dialogViewHolder.setVisibility(ViewIds.delete_tv, View.GONE);
        }
        // All three items share the owner as listener, and its onClick tells them apart by view
        // id.
        dialogViewHolder.setOnClickListener2(ViewIds.delete_tv, owner);
        dialogViewHolder.setOnClickListener2(ViewIds.ll_dialog_more_item_tag1, owner);
        dialogViewHolder.setOnClickListener2(ViewIds.ll_dialog_more_item_tag2, owner);


        View            anchorFlagIv    = dialogViewHolder.findView(ViewIds.anchor_flag_iv);
        final ViewGroup contentContainer = (ViewGroup) dialogViewHolder.getView();
        // Posted rather than run now, so the arrow width and content height it reads come from a
        // later pass on the UI thread.
        dialogViewHolder.getView().post(new ArrowAlignRunnable(this,anchorFlagIv, bottomSheetDialogBase, contentContainer));
    }
}
