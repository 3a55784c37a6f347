/*
 * Edits a group's announcement. initView sets up the title bar and then queries the group info.
 * The Done action sends the edit area's text to GROUP_NOTICE_MODIFY, and the back action asks for
 * confirmation before finishing. onSuccess dispatches on the request endpoint: the info reply
 * fills the edit area with the current notice, and the modify reply shows a toast and closes the
 * screen. The group id comes from the "targetId" intent extra, read once on first use through a
 * kotlin Lazy.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion;

import android.view.View;

import com.android.library.dialog.DialogUtils;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.api.Endpoint;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.chat.ui.discussion.bean.GroupChatSimple;
import com.misavan.android.kkbuluo.chat.ui.discussion.bean.GroupInfoBean;
import com.misavan.android.lib.kk_common_sdk.widget.NumLimitEditText;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import app.ui.util.UiExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.contactcard.config.GroupUrlEnum;

import java.util.HashMap;

public final class GroupNoticeActivity extends BaseCommonActivity implements View.OnClickListener {

    /**
     * Reads the "targetId" extra the first time getMTargetId runs and returns that cached value
     * afterwards. The first read happens in initView.
     */
    private final Lazy targetIdLazy = LazyKt.lazy(new TargetIdProvider());
    /**
     * Filled once in the static initializer with a single property reference named "mTargetId".
     */
    static final KProperty[] propertyDelegates;

    private final String getMTargetId() {

        Lazy lazy = targetIdLazy;
        KProperty property = propertyDelegates[0];
        return (String) lazy.getValue();
    }

    /**
     * setType names GroupInfoBean as the expected result type, which onSuccess then checks with
     * instanceof before using the reply.
     */
    private final void queryGroupInfo() {

        HttpRequest request = new HttpRequest(GroupUrlEnum.GROUP_CHAT_INFO_QUERY, true);
        request.setType(GroupInfoBean.class);
        request.addField("groupId", this.getMTargetId());
        this.mHttpHelper.send(request);
    }

    /**
     * Maps a view id to the view found for it, so repeated lookups of the edit area skip
     * findViewById. A null result is stored too, and the next call searches again.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void initView() {
        // The Done action sends the current text as entered, including empty text. Only a
        // successful reply closes the screen, in onSuccess.
        this.setTitleWithRight(R.string.group_announcement, R.string.Done, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HttpRequest request = new HttpRequest(GroupUrlEnum.GROUP_NOTICE_MODIFY, true);
                request.addField("groupId", getMTargetId());
                NumLimitEditText editArea = (NumLimitEditText) _$_findCachedViewById(ViewIds.edit_area);
                request.addField("notice", editArea.getText().toString());
                GroupNoticeActivity.this.mHttpHelper.send(request);
            }
        });
        // The back action in the title bar shows a confirmation dialog rather than finishing right
        // away.
        this.setTitleLeft(new BackClickHandler());
        this.queryGroupInfo();
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {

        Endpoint url;

        // Endpoints are compared by identity against the enum constants used when the requests
        // were built.
        if ((url = request.getEndpoint()) == GroupUrlEnum.GROUP_CHAT_INFO_QUERY) {

            if (result instanceof GroupInfoBean) {

                // Places the cursor after the loaded notice; for a 6-character notice,
                // setSelection(6) puts it at the end.
                GroupChatSimple data = ((GroupInfoBean) result).getGroupChatSimple();
                ((NumLimitEditText) _$_findCachedViewById(ViewIds.edit_area)).setText((CharSequence) data.getNotice());
                ((NumLimitEditText) _$_findCachedViewById(ViewIds.edit_area)).setSelection(data.getNotice().length());
            }

        } else if (url == GroupUrlEnum.GROUP_NOTICE_MODIFY) {

            UiExtensions.showToast(this, R.string.update_success);
            finish();
        }

    }

    static {
        // Builds the property reference with the getter's name and JVM signature, and stores it as
        // the only entry of propertyDelegates.
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupNoticeActivity.class), "mTargetId", "getMTargetId()Ljava/lang/String;");
        Reflection.property1(reference);
        KProperty[] properties = new KProperty[]{(KProperty) reference};
        propertyDelegates = properties;
    }

    /**
     * Zero-argument function that the Lazy calls once to produce the group id.
     */
    private final class TargetIdProvider extends Lambda implements Function0 {
        TargetIdProvider() {
            super(0);
        }

        public final String invoke() {
            return GroupNoticeActivity.this.getIntent().getStringExtra("targetId");
        }
    }

    /**
     * One-argument callback taken by setTitleLeft. It receives the clicked view and returns
     * Unit.INSTANCE.
     */
    private final class BackClickHandler extends Lambda implements Function1 {
        BackClickHandler() {
            super(1);
        }

        public Object invoke(Object view) {
            this.handleBackClick((View) view);
            return Unit.INSTANCE;
        }

        public final void handleBackClick(View it) {

            // Only the dialog's confirm click finishes the activity. Dismissing the dialog keeps
            // the screen and the unsaved text.
            DialogUtils.showMessageDialog(GroupNoticeActivity.this, new View.OnClickListener() {

                @Override
                public final void onClick(View it) {

                    GroupNoticeActivity.this.finish();
                }
            }, GroupNoticeActivity.this.getString(R.string.group_notice_exist_confirm));
        }
    }
}
