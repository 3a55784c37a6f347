/*
 * Opens MyDynamicListActivity on the posts the user published. The Intent gets the
 * MY_CREATE_SUBJECT_QUERY name and the my_publish_txt title through the companion helpers, then
 * starts from the Context of $anchorView.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.subject.query.SubjectApi;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.ui.collect.MyDynamicListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MySendClickListener implements View.OnClickListener {

    /**
     * $anchorView supplies the Context; fragment is used only to look up the title string.
     */
    final View $anchorView;
    final MineFragment fragment;

    public MySendClickListener(View anchorView, MineFragment fragment){
        this.$anchorView = anchorView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Context context = $anchorView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        Intent intent = new Intent(context, MyDynamicListActivity.class);
        // Passes the query as its name() string.
        MyDynamicListActivity.companion.setEnumName(intent, SubjectApi.MY_CREATE_SUBJECT_QUERY.name());
        MyDynamicListActivity.companion.setTitle(intent, fragment.getString(R.string.my_publish_txt));
        context.startActivity(intent);
    }

}
