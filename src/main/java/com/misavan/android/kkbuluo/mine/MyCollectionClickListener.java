/*
 * Opens MyDynamicListActivity on the user's collected posts when clicked. The Intent carries the
 * name of the SubjectApi query that selects the list and a title string, both set through the
 * activity's companion helpers.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.subject.query.SubjectApi;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.ui.collect.MyDynamicListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyCollectionClickListener implements View.OnClickListener {

    /**
     * $anchorView supplies the launch Context; fragment is used only to look up the title string.
     */
    final View $anchorView;
    final MineFragment fragment;

    public MyCollectionClickListener(View anchorView, MineFragment fragment) {
        this.$anchorView = anchorView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Context context = $anchorView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        Intent intent = new Intent(context, MyDynamicListActivity.class);
        // Passes the constant's name() string, not the constant itself.
        MyDynamicListActivity.companion.setEnumName(intent, SubjectApi.MY_COLLECT_SUBJECT_QUERY.name());
        MyDynamicListActivity.companion.setTitle(intent, fragment.getString(R.string.my_collection_txt));
        context.startActivity(intent);
    }
}
