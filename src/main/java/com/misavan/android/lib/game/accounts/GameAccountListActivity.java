/*
 * Shows a list of game accounts fetched from the server, one row per game with its icon, name and
 * number of sub-accounts, and opens a detail screen for the tapped game. initView sets a linear
 * layout manager on the PullRecyclerView and sends one request for page 1. onSuccess hands the
 * returned list to the list controller. The adapter and controller are built lazily on first use,
 * and building the controller builds the adapter first. Both look up the list view by id, so
 * neither may be first used before the layout from getLayoutResID is in place.
 */
package com.misavan.android.lib.game.accounts;

import android.app.Activity;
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
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.game.accounts.bean.GameAccountListBean;
import com.misavan.android.lib.game.accounts.bean.GameSimple;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import app.game.login.GameApiEndpoint;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import app.game.login.DrawableIds;
import app.drawable.StringResources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

/**
 * 游戏账号列表，读取服务端获取
 */
public final class GameAccountListActivity extends BaseCommonActivity {

    /**
     * Lazily created adapter. Its initializer looks up the list view, so its first use must come
     * after the content view exists; otherwise the lookup returns null and setting the empty view
     * fails.
     */
    private final Lazy adapter$delegate;
    /**
     * Lazily created controller joining the list view and the adapter; its first access also
     * creates the adapter.
     */
    private final Lazy listController$delegate;
    /**
     * Views already looked up, keyed by view id; created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Property references in the order the getters use them: index 0 for the adapter, index 1 for
     * the controller.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameAccountListActivity.class), "mAdapter", "getMAdapter()Lcom/android/library/View/RecyclerView/BaseAdapter;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameAccountListActivity.class), "mListController", "getMListController()Lcom/android/library/View/RecyclerView/ListController;"))};

    /**
     * Returns the single adapter instance, creating it on the first call.
     */
    private final BaseAdapter<GameSimple> getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (BaseAdapter) lazy.getValue();
    }

    /**
     * Binds one GameSimple to a row built from the item layout passed to the constructor.
     */
    static final class AccountAdapter
            extends BaseAdapter<GameSimple> {

        public AccountAdapter(int i) {
            super(i);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, GameSimple gameSimple) {
            baseViewHolder.setText(ViewIds.tv_game_name, gameSimple.getGame_name());
            // The count is followed by the sub-account suffix, so a child count of 3 shows as
            // "3个小号".
            baseViewHolder.setText(ViewIds.tv_account_num, gameSimple.getChild_count() + "个小号");
            BusinessHelperKt.setImageAvatar$default(baseViewHolder, ViewIds.iv_game, gameSimple.getGame_icon(), 0, 4, null);
        }
    }

    private final ListController<GameSimple, BaseAdapter<GameSimple>> getListController() {
        Lazy lazy = this.listController$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (ListController) lazy.getValue();
    }

    /**
     * Requests only page 1 of the account list, and sets GameAccountListBean as the response type,
     * which is the type onSuccess checks for. No later pages are requested here.
     */
    private final void initDate() {
        HttpRequest httpRequest = new HttpRequest(GameApiEndpoint.GAME_ACCOUNTS, true, 3);
        httpRequest.addParam("page", 1);
        httpRequest.setType(GameAccountListBean.class);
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
     * Looks an id up once and reuses the view after that. A null result is stored too, but a
     * stored null reads back as a miss, so that id is looked up again on the next call.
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
        return LayoutRes.activity_game_account_list;
    }

    @Override
    protected void initView() {
        setTitle(StringResources.game_account_manager);
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_game_account)).setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is already set on the list when the request goes out.
        initDate();
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object obj) {
        // Both checks must hold: the result comes from GAME_ACCOUNTS and is a GameAccountListBean.
        // Any other success is ignored. The list is passed with no paginator because only one page
        // is loaded.
        if (baseRequest.getEndpoint() == GameApiEndpoint.GAME_ACCOUNTS && (obj instanceof GameAccountListBean)) {
            ListController listController = getListController();
            List<GameSimple> list = ((GameAccountListBean) obj).getList();
            listController.setData((List) list, (com.android.library.bean.PaginatorBean) null);
        }
    }

    /**
     * Only registers the lazy initializers. Nothing is built here, because the views they look up
     * do not exist yet when the activity object is constructed.
     */
    public GameAccountListActivity() {
        final class ListController_init
                extends Lambda<ListController<GameSimple, BaseAdapter<GameSimple>>>
                implements Function0<ListController<GameSimple, BaseAdapter<GameSimple>>> {
            ListController_init() {
                super(0);
            }

            @Override
            public final ListController<GameSimple, BaseAdapter<GameSimple>> invoke() {
                // adapterOf forces the adapter to be built if it has not been yet, so the
                // controller always wraps the same adapter instance that getAdapter returns.
                return new ListController<>((PullRecyclerView) GameAccountListActivity.this._$_findCachedViewById(ViewIds.rv_game_account), GameAccountListActivity.adapterOf(GameAccountListActivity.this), null);
            }
        }

        this.adapter$delegate = LazyKt.lazy(new Function0<BaseAdapter<GameSimple>>() {
            @Override
            public final BaseAdapter<GameSimple> invoke() {
                final AccountAdapter b1 = new AccountAdapter(LayoutRes.item_game_account);
                PullRecyclerView pullRecyclerView = (PullRecyclerView) GameAccountListActivity.this._$_findCachedViewById(ViewIds.rv_game_account);
                // The empty state uses the empty-content text and icon and is attached to the
                // inner RecyclerView of the list view.
                b1.setEmptyView(BaseApplication.getInstance().getString(StringResources.empty_content), DrawableIds.empty_content_icon, pullRecyclerView.getRecyclerView());
                // 点击进入该游戏的账号详情
                b1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        // Item i is read from the adapter's current data. Its game id goes onto
                        // the intent as a string, so id 42 is stored as "42" for
                        // GameAccountDetailActivity.
                        Object obj = b1.getData().get(i);
                        GameSimple game = (GameSimple) obj;
                        Activity activity = GameAccountListActivity.this;
                        Intent intent = new Intent(activity, GameAccountDetailActivity.class);
                        GameAccountDetailActivity.Companion.setGameId(intent, String.valueOf(game.getGame_id()));
                        activity.startActivity(intent);
                    }
                });
                return b1;
            }
        });
        this.listController$delegate = LazyKt.lazy(new ListController_init());
    }

    /**
     * Static accessor that lets the controller initializer reach the private adapter getter.
     */
    public static final BaseAdapter adapterOf(GameAccountListActivity gameAccountListActivity) {
        return gameAccountListActivity.getAdapter();
    }
}
