/*
 * Callbacks through which InteractionPresenter reports each social request's outcome; in each of
 * them the boolean argument is true on success and false on failure.
 */
package com.misavan.android.lib.commonbusiness.social.interaction;

import com.misavan.android.lib.commonbusiness.utils.social.bean.CommentCreateBeforeBean;

public interface InteractionListener {
    void onFollowCreated(boolean isSuccess);
    void onFollowCanceled(boolean isSuccess);
    void onLiked(boolean isSuccess);
    void onLikeCanceled(boolean isSuccess);
    void onCollectCreated(boolean success);
    void onCollectCanceled(boolean success);
    void onCommentCreated(boolean success);
    void onCommentDeleted(boolean success);
    /**
     * On failure result is null; on success the presenter calls this only when the parsed response
     * is a CommentCreateBeforeBean.
     */
    void onCommentCreateBeforeQueried(CommentCreateBeforeBean result, boolean success);
    void onFriendAdded(boolean success);
    void onSubjectDeleted(boolean success);

}
