/*
 * Lists the chat groups of one game, fetched from the server, with each group's logo, name and
 * member count, and opens the group's chat when a row is tapped. The game id travels on the
 * launching Intent. A caller stores it with Companion.setGroupGameId, and initDate reads it back
 * with getGroupGameId and sends it as the gameId parameter. onSuccess takes a GameGroupSimple
 * result and hands its groups to the list controller. The adapter and controller are built lazily,
 * with the controller forcing the adapter. Both look up the list view by id, so their first use
 * must come after the layout is set.
 */
package com.misavan.android.lib.game.h5;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.android.library.BaseApplication;
import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.ListController;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.game.h5.bean.GameGroupSimple;
import com.misavan.android.lib.game.h5.bean.Group;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import app.game.login.GameApiEndpoint;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import app.game.login.DrawableIds;
import app.drawable.StringResources;
import app.ui.util.IntentExtraDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

/**
 * 游戏群组列表，读取服务端获取
 */
public final class GameGroupListActivity extends BaseCommonActivity {

    /**
     * Lazily created adapter. Its initializer looks up rv_game_group, so it must not run before
     * the content view exists, or the view is null and setting the empty view fails.
     */
    private final Lazy adapter$delegate;
    /**
     * Lazily created controller over the list view and the adapter; its first access also creates
     * the adapter.
     */
    private final Lazy listController$delegate;
    /**
     * Views already looked up, keyed by id; built on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Index 0 is used by the adapter getter and index 1 by the controller getter.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameGroupListActivity.class), "mAdapter", "getMAdapter()Lcom/android/library/View/RecyclerView/BaseAdapter;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameGroupListActivity.class), "mListController", "getMListController()Lcom/android/library/View/RecyclerView/ListController;"))};

    /**
     * Returns the one adapter instance, built on the first call.
     */
    private final BaseAdapter<Group> getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (BaseAdapter) lazy.getValue();
    }

    /**
     * Fills a row of the item layout passed to the constructor from one Group.
     */
    static final class GroupAdapter
            extends BaseAdapter<Group> {

        public GroupAdapter(int i) {
            super(i);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, Group group) {
            baseViewHolder.setText(ViewIds.tv_game_group_name, group.getGroupName());
            // The member count follows a fixed label, so a group of 12 shows as "人数：12".
            baseViewHolder.setText(ViewIds.tv_game_member_count, "人数：" + group.getGroupMembers());
            BusinessHelperKt.setImageAvatar$default(baseViewHolder, ViewIds.iv_game_group, group.getGroupLogoUrl(), 0, 4, null);
        }
    }

    private final ListController<Group, BaseAdapter<Group>> getGroupListController() {
        Lazy lazy = this.listController$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (ListController) lazy.getValue();
    }

    /**
     * Sends the game id taken from this activity's launching Intent, with no page parameter, and
     * sets GameGroupSimple as the type to parse the body into. This depends on the caller having
     * set the id with Companion.setGroupGameId.
     */
    private final void initDate() {
        HttpRequest httpRequest = new HttpRequest(GameApiEndpoint.GAME_GROUPS_QUERY,true);
        Companion companion = Companion;
        Intent intent = getIntent();
        httpRequest.addParam("gameId", companion.getGroupGameId(intent));
        httpRequest.setType(GameGroupSimple.class);
        this.mHttpHelper.send(httpRequest);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks an id up once and reuses the view afterwards. A null lookup result is stored but reads
     * back as a miss, so that id is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected int getLayoutResID() {
        return LayoutRes.activity_game_group_list;
    }

    @Override
    protected void initView() {
        setTitle(StringResources.game_chat_group_list);
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_game_group)).setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set before the request is sent.
        initDate();
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object obj) {
        // Only the result type is checked, not the endpoint. Any successful result that is a
        // GameGroupSimple replaces the list data, passed with no paginator.
        if (obj instanceof GameGroupSimple) {
            ListController listController = getGroupListController();
            List<Group> list = ((GameGroupSimple) obj).getGroups();
            listController.setData((List) list, (com.android.library.bean.PaginatorBean) null);
        }
    }

    /**
     * Registers the two lazy initializers without running them, since the list view they look up
     * is not yet available while the activity object is being constructed.
     */
    public GameGroupListActivity() {
        final class ListController_init
                extends Lambda<ListController<Group, BaseAdapter<Group>>>
                implements Function0<ListController<Group, BaseAdapter<Group>>> {
            ListController_init() {
                super(0);
            }

            @Override
            public final ListController<Group, BaseAdapter<Group>> invoke() {
                // Going through adapterOf makes the controller wrap the same adapter that
                // getAdapter returns, building it first if needed.
                return new ListController<>((PullRecyclerView) GameGroupListActivity.this._$_findCachedViewById(ViewIds.rv_game_group), GameGroupListActivity.adapterOf(GameGroupListActivity.this), null);
            }
        }

        this.adapter$delegate = LazyKt.lazy(new Function0<BaseAdapter<Group>>() {
            @Override
            public final BaseAdapter<Group> invoke() {
                final GroupAdapter b1 = new GroupAdapter(LayoutRes.item_game_group);
                PullRecyclerView pullRecyclerView = (PullRecyclerView) GameGroupListActivity.this._$_findCachedViewById(ViewIds.rv_game_group);
                // The empty state shows the empty-content text and icon, attached to the
                // RecyclerView inside the list view.
                b1.setEmptyView(BaseApplication.getInstance().getString(StringResources.empty_content), DrawableIds.empty_content_icon, pullRecyclerView.getRecyclerView());
                // 点击进入该群聊
                b1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        // Reads the group at position i from the adapter's current data, then
                        // routes to its chat page by group id using the activity's mContext.
                        Object obj = b1.getData().get(i);
                        Group group = (Group) obj;
                        ChatNavigator.routeToChatPage(GameGroupListActivity.this.mContext, group.getGroupId(), " TRIBE_CHANNEL");
                    }
                });
                return b1;
            }
        });
        this.listController$delegate = LazyKt.lazy(new ListController_init());
    }

    /**
     * Intent 上 groupGameId 的存取，保存在 Intent extras 中
     */
    public static final class Companion {
        /**
         * The one property reference given to the shared delegate on both get and set, so reads
         * and writes address the same groupGameId property.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "groupGameId", "getGroupGameId(Landroid/content/Intent;)Ljava/lang/String;"))};

        /**
         * Returns what the shared defaults delegate holds for this Intent; initDate calls it with
         * the launching Intent.
         */
        public final String getGroupGameId(Intent groupGameId) {
            return (String) GameGroupListActivity.defaults.getValue(groupGameId, $$delegatedProperties[0]);
        }

        /**
         * Callers write the game id to the Intent before starting this activity, so that initDate
         * has a gameId to send.
         */
        public final void setGroupGameId(Intent groupGameId, String str) {
            GameGroupListActivity.defaults.setValue(groupGameId, $$delegatedProperties[0], str);
        }

        private Companion() {
        }

        /**
         * Public constructor taking a marker argument; the static Companion field is created
         * through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Exposes the single IntentExtraDelegate used by every Companion read and write.
     */
    public static final IntentExtraDelegate getDefaults() {
        return defaults;
    }

    public static final BaseAdapter adapterOf(GameGroupListActivity gameGroupListActivity) {
        return gameGroupListActivity.getAdapter();
    }

    /**
     * Static accessor for the activity's mContext.
     */
    public static final Context contextOf(GameGroupListActivity gameGroupListActivity) {
        return gameGroupListActivity.mContext;
    }

    /**
     * Created before defaults during static initialization. This order is harmless because the
     * Companion constructor does not use defaults, which is read only when a getter or setter
     * runs.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * One delegate instance shared by the whole class.
     */
    private static final IntentExtraDelegate defaults = new IntentExtraDelegate();
}
