/*
 * Shows a popup of actions for a comment or subject next to an anchor view. newInstance packs the
 * ids and the isSelf flag into the arguments, and showAt stores the anchor and shows the fragment.
 * onCreate reads the arguments and builds the presenter. onCreateDialog measures the anchor and
 * builds a MoreListDialog, whose item clicks come back to onClick, where they are handled and the
 * fragment is dismissed.
 */
package com.misavan.android.lib.weibo.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import app.drawable.ViewIds;

import com.android.library.dialog.DialogUtils;
import com.android.library.toast.ToastUtils;
import com.android.library.util.KeyboardUtils;
import com.android.library.View.Activity.BaseActivity;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.kk_common_sdk.activity.UserFeedbackActivity;

/**
 * 更多列表页
 */

public class CommentMoreDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Must be set by showAt before the dialog is created; onCreateDialog reads it and it is not
     * kept in the arguments, so a dialog that the framework rebuilds without it is closed.
     */
    View anchorView;
    /**
     * Horizontal margin given to the popup. ArrowAlignRunnable also subtracts twice this value
     * when placing the arrow.
     */
    int        offset = 10;
    private InteractionPresenter commentPresenter;
    private String               commentId;
    private String               subjectId;
    /**
     * Read by MoreListDialog: true shows only the delete item, false shows the other two.
     */
    boolean isSelf = false;
    private InteractionListenerAdapter listener;

    public static CommentMoreDialog newInstance(String commentId, String subjectId, boolean isCollection) {
        CommentMoreDialog dialogFragment = new CommentMoreDialog();
        Bundle            bundle         = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putString("subjectId", subjectId);
        // The isCollection argument is stored under the isSelf key, so it decides which items the
        // popup offers.
        bundle.putBoolean("isSelf", isCollection);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void showAt(View anchorView, FragmentManager fragmentManager) {
        this.anchorView = anchorView;
        show(fragmentManager, "moreDialog");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // The arrow points down when the anchor's top is in the lower half of the screen. For
        // example, top 1200 on a 1920-pixel screen qualifies because 1200 > 960.
        boolean      arrowAtBottom = location[1] > (KeyboardUtils.getScreenHeight(getContext()) / 2);
        final int    anchorY       = location[1] - anchorView.getHeight();//往上偏移一个anchorView的高度
        // Example: anchor left 600 and width 80 give anchorX 560, half an anchor width to the
        // left.
        final int    anchorX       = (int) (location[0] - (anchorView.getWidth() * 1F) / 2F);
        MoreListDialog bottomSheetDialog = new MoreListDialog(this,
                getContext(),
                anchorX,
                arrowAtBottom,
                location);

        bottomSheetDialog.setWidth(-1);
        bottomSheetDialog.setHorizontalMargin(offset);
        bottomSheetDialog.setYOffset(anchorY);
        return bottomSheetDialog;
    }

    public void setListener(InteractionListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the three ids handled here fall through to dismiss. Any other id returns and leaves
        // the popup open.
        if (id == ViewIds.ll_dialog_more_item_tag1) {
            getContext().startActivity(new Intent(getContext(), UserFeedbackActivity.class));
        } else if (id == ViewIds.ll_dialog_more_item_tag2) {
            ToastUtils.show("操作成功");
        } else if (id == ViewIds.delete_tv) {
            DialogUtils.showMessageDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty commentId goes to cancelFollow. Otherwise the subject id goes to
                    // cancelCollect.
                    if (!TextUtils.isEmpty(commentId)) {
                        commentPresenter.cancelFollow(commentId);
                    } else {
                        commentPresenter.cancelCollect(subjectId);
                    }

                }
            }, "该状态删除不可撤回,是否确定删除?");
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentId = getArguments().getString("commentId");
        subjectId = getArguments().getString("subjectId");
        isSelf = getArguments().getBoolean("isSelf");
        if (anchorView == null) {
            // With showsDialog off, the framework does not call onCreateDialog, which would read
            // the null anchor.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        // The presenter keeps the listener held at this moment. setListener must therefore be
        // called before the fragment is created, or events will not reach the listener.
        commentPresenter = new InteractionPresenter((BaseActivity) getActivity(), listener);
    }
}
