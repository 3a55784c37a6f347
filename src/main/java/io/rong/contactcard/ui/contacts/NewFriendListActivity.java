/*
 * Lists incoming friend applications and lets the user agree to pending ones. initView sets up the
 * list, its divider and two click handlers, then asks for the first page of applications.
 * onSuccess gives that reply to the adapter, or, after an audit reply, tells the adapter that a
 * friend was agreed. Tapping a row opens the applicant's user page unless the row is of type 1,
 * and tapping a child view sends an AGREED audit only while the application is still APPLYING.
 */
package io.rong.contactcard.ui.contacts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.library.View.RecyclerView.DividerItemDecoration;
import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.chat.session.conversation.ConversationOpener;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.contactcard.R;
import io.rong.contactcard.ui.contacts.adapter.NewFriendListAdapter;
import io.rong.contactcard.ui.contacts.bean.AppliesBean;
import io.rong.contactcard.ui.contacts.bean.ApplyFriendBean;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;

import java.util.HashMap;

public final class NewFriendListActivity extends BaseCommonActivity implements android.view.View.OnClickListener {
    static final KProperty[] $$delegatedProperties;
    /**
     * Built on first use and then shared by the list, both click handlers and onSuccess.
     */
    private final Lazy mNewFriendListAdapter$delegate = LazyKt.lazy((Function0)(new Function0() {
        public final NewFriendListAdapter invoke() {
            return new NewFriendListAdapter();
        }
    }));
    /**
     * Id-to-View cache for _$_findCachedViewById, filled on demand.
     */
    private HashMap _$_findViewCache;

    private final NewFriendListAdapter getMNewFriendListAdapter() {
        Lazy delegate = this.mNewFriendListAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (NewFriendListAdapter)delegate.getValue();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new_friendlist;
    }

    @Override
    protected void initView() {
        this.setTitle(R.string.new_friends);
        RecyclerView newFriendsView = (RecyclerView)this._$_findCachedViewById(R.id.rv_new_friends);
        Intrinsics.checkExpressionValueIsNotNull(newFriendsView, "rv_new_friends");
        newFriendsView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.mContext)));
        RecyclerView listView = (RecyclerView)this._$_findCachedViewById(R.id.rv_new_friends);
        Intrinsics.checkExpressionValueIsNotNull(listView, "rv_new_friends");
        listView.setAdapter(this.getMNewFriendListAdapter());
        // The empty view reuses the friend list's empty text and icon.
        this.getMNewFriendListAdapter().setEmptyView(this.getString(R.string.empty_friend), R.drawable.empty_friends_icon, (RecyclerView)this._$_findCachedViewById(R.id.rv_new_friends));
        ((RecyclerView)this._$_findCachedViewById(R.id.rv_new_friends)).addItemDecoration(this.createItemDecoration());
        this.getMNewFriendListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewFriendListAdapter.ApplyFriendTypeBean item = (NewFriendListAdapter.ApplyFriendTypeBean)NewFriendListActivity.this.getMNewFriendListAdapter().getItem(position);
                if(item != null) {
                    // Rows of type 1 ignore taps. Other rows open the applicant's page only when
                    // they carry an apply bean.
                    if(item.getType() == 1) {
                        return;
                    }

                    if(item.getApplyBean() != null) {
                        Context context = NewFriendListActivity.this.mContext;
                        AppliesBean applyBean = item.getApplyBean();
                        Intrinsics.checkExpressionValueIsNotNull(applyBean, "item.applyBean");
                        ConversationOpener.openUserPage(context, applyBean.getUserId());
                    }
                }
            }
        });
        this.getMNewFriendListAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter looks up the application for the tapped row by position. Only an
                // application whose status name is APPLYING is sent, so taps on applications
                // already handled do nothing.
                AppliesBean applyBean = NewFriendListActivity.this.getMNewFriendListAdapter().getApplyBean(position);
                Intrinsics.checkExpressionValueIsNotNull(applyBean, "applyBean");
                if(Intrinsics.areEqual("APPLYING", applyBean.getStatus().getName())) {
                    HttpRequest auditRequest = new HttpRequest(ContactsEnum.AUDIT_FRIEND, true);
                    auditRequest.setType(BaseResponse.class);
                    auditRequest.addParam("id", applyBean.getId());
                    auditRequest.addParam("status", "AGREED");
                    // The reply comes back to onSuccess, which has the adapter mark the friend as
                    // agreed.
                    NewFriendListActivity.this.mHttpHelper.send((BaseRequest)auditRequest);
                }
            }
        });
        // Sent after the list and adapter are ready, so the reply has somewhere to go.
        this.initDate();
    }

    private final RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable((Context)this, R.drawable.divider_horizontal_line));
        // The divider height is 10 dp, turned into pixels for this screen's density.
        decoration.setDividerHeight(DensityUtils.dp2px((Context)this, 10.0F));
        return (RecyclerView.ItemDecoration)decoration;
    }

    private final void initDate() {
        HttpRequest applyRequest = new HttpRequest(ContactsEnum.USER_APPLY_FRIEND_QUERY, true);
        applyRequest.setType(ApplyFriendBean.class);
        // Only page 1 is requested, and its reply is added to the adapter through addAllData.
        applyRequest.addParam("currentPage", Integer.valueOf(1));
        this.mHttpHelper.send((BaseRequest)applyRequest);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(result, "result");
        Object endpoint = request.getEndpoint();
        if(endpoint == ContactsEnum.USER_APPLY_FRIEND_QUERY) {
            // A reply of another type for this endpoint is ignored.
            if(result instanceof ApplyFriendBean) {
                this.getMNewFriendListAdapter().addAllData((ApplyFriendBean)result);
            }
        } else if(endpoint == ContactsEnum.AUDIT_FRIEND) {
            // Any AUDIT_FRIEND reply, whatever its result, calls agreeFriend. The adapter decides
            // which row to update, since no position is passed.
            this.getMNewFriendListAdapter().agreeFriend();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            // The search covers the activity's whole view hierarchy. A null result is stored as
            // null, so it reads as a miss and is searched again on the next call.
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    static {
        // Holds a single entry, matching index 0 read by getMNewFriendListAdapter.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewFriendListActivity.class), "mNewFriendListAdapter", "getMNewFriendListAdapter()Lio/rong/contactcard/ui/contacts/adapter/NewFriendListAdapter;"))};
        $$delegatedProperties = properties;
    }
}
