/*
 * Shows the user's groups in two tabs, both filled from one query that returns created and joined
 * groups as separate lists. A tab change, a pull to refresh and the automatic refresh at startup
 * each send that query. onSuccess stops the spinner, fills the list from the half that matches
 * tabType, and saves every joined and created group to UserInfoManager. The adapter is built
 * lazily by GroupAdapterProvider on first read. Views are found once and kept in _$_findViewCache.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.OnRefreshListener;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.kkbuluo.widget.MyTabLayout;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;
import com.misavan.android.lib.lib_mim_rong.rong.db.Groups;

import io.rong.contactcard.config.CommonUrlEnum;
import io.rong.contactcard.config.bean.GroupBean;
import io.rong.contactcard.config.bean.GroupComparatorLetter;
import io.rong.contactcard.config.bean.MyGroupQueryBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GroupListActivity extends BaseCommonActivity implements OnRefreshListener {

    /**
     * Holds one property reference for mAdapter, built in the static block; getMAdapter reads it,
     * but its value has no effect on the result.
     */
    static final KProperty[] $$delegatedProperties;

    /** 0: joined groups, 1: groups created by the user */
    private int tabType;

    /**
     * Maps view ids to views; created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Built on the first getMAdapter call rather than at construction, because the provider looks
     * up the list view, which exists only once the layout is set.
     */
    private final Lazy mAdapter$delegate = LazyKt.lazy(new GroupAdapterProvider(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(GroupListActivity.class), "mAdapter",
                "getMAdapter()Lcom/android/library/View/RecyclerView/BaseAdapter;");
        Reflection.property1(adapterProperty);
        properties[0] = adapterProperty;
        $$delegatedProperties = properties;
        new GroupListActivity.Companion(null);
    }

    /**
     * Lets the click listener, outside this class, get mContext to navigate from.
     */
    public static final Context access$getActivityContext$p(GroupListActivity activity) {
        return activity.mContext;
    }

    /**
     * Lets the tab listener set tabType before it reloads.
     */
    public static final void access$setTabType$p(GroupListActivity activity, int type) {
        activity.tabType = type;
    }

    /**
     * Bit 0 of mask means resultBean was not supplied. For example, mask 1 passes null and so
     * sends a fresh request, while mask 0 passes resultBean through.
     */
    static void loadGroups$default(GroupListActivity activity, MyGroupQueryBean resultBean, int mask, Object unused) {
        activity.loadGroups((mask & 1) != 0 ? null : resultBean);
    }

    /**
     * Returns the same instance on every call; only the first call runs
     * GroupAdapterProvider.invoke.
     */
    private final BaseAdapter<GroupBean> getMAdapter() {
        Lazy delegate = this.mAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (BaseAdapter) delegate.getValue();
    }

    @Override
    protected void initView() {
        setTitle(R.string.buluo_group);
        ((MyTabLayout) _$_findCachedViewById(ViewIds.tab_group_type))
                .setTabTitles("已加入", "我的创建").setTabHeight(40)
                .addOnTabSelectedListener(new MyTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(MyTabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(MyTabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabSelected(MyTabLayout.Tab tab) {
                        // tabType must be set before reloading, because loadGroups picks which
                        // list to show from it when the response arrives.
                        GroupListActivity.access$setTabType$p(GroupListActivity.this, tab.getPosition());
                        // Mask 1 means no data is at hand, so this sends a new query instead of
                        // reusing the last response.
                        GroupListActivity.loadGroups$default(GroupListActivity.this, null, 1, null);
                    }
                });
        ((MyTabLayout) _$_findCachedViewById(ViewIds.tab_group_type)).setSelectTab(tabType);
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_group_list))
                .setLayoutManager(new LinearLayoutManager(this));
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_group_list)).setOnRefreshListener(this);
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_group_list)).setAdapter(getMAdapter());
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_group_list)).autoRefresh();
    }

    /**
     * With null it only starts a request, and the response comes back through onSuccess, which
     * calls this again with data. With data, a tabType other than 0 or 1 leaves the list
     * unchanged.
     */
    private final void loadGroups(MyGroupQueryBean resultBean) {
        if (resultBean == null) {
            onRefresh(true);
            return;
        }
        List hostGroups = resultBean.getMyCreateGroups();
        // Only created groups are sorted; the joined list keeps the order it arrived in.
        Collections.sort(hostGroups, new GroupComparatorLetter());
        switch (tabType) {
            case 0:
                // Tab 0 shows getMyGroups.
                getMAdapter().setNewData(resultBean.getMyGroups());
                break;
            case 1:
                getMAdapter().setNewData(hostGroups);
                break;
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fr_group_list;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A missing or null entry falls back to findViewById. A null result is stored but retried
        // on the next call, since a null entry looks the same as a missing one.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // isRefresh is ignored: one unpaged response serves both tabs, so switching tabs
        // re-fetches both lists.
        HttpRequest groupHelper = new HttpRequest(CommonUrlEnum.MY_GROUP_QUERY, true);
        groupHelper.addParam("diffCreateAndJoin", true);
        groupHelper.setType(MyGroupQueryBean.class);
        mHttpHelper.send(groupHelper);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_group_list)).setRefreshing(false);
        // Any other result type only stops the spinner.
        if (result instanceof MyGroupQueryBean) {
            MyGroupQueryBean resultBean = (MyGroupQueryBean) result;
            // The list is filled before the save loops run, so rows appear before the group
            // records are written.
            loadGroups(resultBean);
            // A group that appears in both lists is saved twice.
            for (GroupBean group : resultBean.getMyJoinGroups()) {
                UserInfoManager.getInstance().saveGroup(new Groups(group.getGroupId(), group.getGroupName(), group.getGroupLogoUrl()));
            }
            for (GroupBean group : resultBean.getMyCreateGroups()) {
                UserInfoManager.getInstance().saveGroup(new Groups(group.getGroupId(), group.getGroupName(), group.getGroupLogoUrl()));
            }
        }
    }

    /**
     * Has no members; the static block creates one and discards it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
