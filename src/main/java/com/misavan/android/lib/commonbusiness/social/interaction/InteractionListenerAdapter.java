/*
 * Implements every InteractionListener callback with an empty body, so a caller can extend it and
 * override only the outcomes it needs; any callback not overridden ignores the result.
 */
package com.misavan.android.lib.commonbusiness.social.interaction;

import com.misavan.android.lib.commonbusiness.utils.social.bean.CommentCreateBeforeBean;

public class InteractionListenerAdapter implements InteractionListener{
    @Override
    public void onFollowCanceled(boolean isSuccess) {

    }

    @Override
    public void onLiked(boolean isSuccess) {

    }

    @Override
    public void onFollowCreated(boolean isSuccess) {

    }

    @Override
    public void onLikeCanceled(boolean isSuccess) {

    }

    @Override
    public void onCollectCreated(boolean success) {

    }

    @Override
    public void onCollectCanceled(boolean success) {

    }

    @Override
    public void onCommentCreated(boolean success) {

    }

    @Override
    public void onCommentDeleted(boolean success) {

    }

    /**
     * Left empty, so the null result passed on a failed query is ignored without any null check.
     */
    @Override
    public void onCommentCreateBeforeQueried(CommentCreateBeforeBean result, boolean success) {

    }

    @Override
    public void onFriendAdded(boolean success) {

    }

    @Override
    public void onSubjectDeleted(boolean success) {

    }
}
