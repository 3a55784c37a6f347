/*
 * Shows one game's icon, name and its list of accounts. initView sets the title and the list's
 * layout manager and then sends a GAME_ACCOUNTS_DETAIL request with the gameId read from the
 * launching Intent. onSuccess fills the header views and hands the account list to the
 * ListController. The adapter and controller are built lazily, and building the controller also
 * builds the adapter. Both look up rv_account_list, which exists because their first use is in
 * onSuccess, after the layout is set. A caller puts the gameId into the Intent with
 * Companion.setGameId, and both directions go through the shared IntentExtraDelegate.
 */
package com.misavan.android.lib.game.accounts;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.drawable.StringResources;
import app.ui.util.IntentExtraDelegate;
import app.game.login.DrawableIds;
import app.game.login.GameApiEndpoint;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;

import com.android.library.BaseApplication;
import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.ListController;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.game.accounts.bean.AccountSimple;
import com.misavan.android.lib.game.accounts.bean.GameAccountDetailBean;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.imkit.widget.AsyncImageView;

import java.util.HashMap;

public final class GameAccountDetailActivity extends BaseCommonActivity {
    /**
     * Index 0 names mAdapter and index 1 names mListController; the getters read them, but only
     * Lazy.getValue supplies the object.
     */
    static final KProperty[] propertyRefs;
    public static final Companion Companion;
    private static final IntentExtraDelegate pageHelper;

    /**
     * kotlin's lazy runs the factory once on first getValue and returns that same object
     * afterwards.
     */
    private final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());
    private final Lazy controllerLazy = LazyKt.lazy(new ControllerFactory());
    /**
     * Same per-id view memo as getCachedView in SimpleGameLayout, cleared by
     * _$_clearFindViewByIdCache.
     */
    private HashMap viewCache;

    private final class AdapterFactory extends Lambda<BaseAdapter<AccountSimple>> implements Function0<BaseAdapter<AccountSimple>> {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final BaseAdapter<AccountSimple> invoke() {
            AccountSimpleAdapter accountSimpleAdapter = new AccountSimpleAdapter(LayoutRes.item_game_account_detail);
            PullRecyclerView pullRecyclerView = (PullRecyclerView) GameAccountDetailActivity.this._$_findCachedViewById(ViewIds.rv_account_list);
            // Hands the empty_content text and icon, along with the PullRecyclerView's inner
            // RecyclerView, to setEmptyView.
            accountSimpleAdapter.setEmptyView(BaseApplication.getInstance().getString(StringResources.empty_content), DrawableIds.empty_content_icon, pullRecyclerView.getRecyclerView());
            return accountSimpleAdapter;
        }
    }

    private final class ControllerFactory extends Lambda<ListController<AccountSimple, BaseAdapter<AccountSimple>>> implements Function0<ListController<AccountSimple, BaseAdapter<AccountSimple>>> {
        ControllerFactory() {
            super(0);
        }

        @Override
        public final ListController<AccountSimple, BaseAdapter<AccountSimple>> invoke() {
            // Gets the adapter through adapterOf, so the controller and getMAdapter share one
            // adapter instance.
            return new ListController<>((PullRecyclerView) GameAccountDetailActivity.this._$_findCachedViewById(ViewIds.rv_account_list), GameAccountDetailActivity.adapterOf(GameAccountDetailActivity.this), null);
        }
    }

    private final ListController<AccountSimple, BaseAdapter<AccountSimple>> getMListController() {
        Lazy lazy = this.controllerLazy;
        KProperty kProperty = propertyRefs[1];
        return (ListController) lazy.getValue();
    }

    /**
     * Static bridge that lets the inner ControllerFactory reach the private getMAdapter.
     */
    public static final BaseAdapter adapterOf(GameAccountDetailActivity $this) {
        return $this.getMAdapter();
    }

    private final BaseAdapter<AccountSimple> getMAdapter() {
        Lazy lazy = this.adapterLazy;
        KProperty kProperty = propertyRefs[0];
        return (BaseAdapter) lazy.getValue();
    }

    private final void initDate() {
        // The request goes out through mHttpHelper, and its result comes back in onSuccess, which
        // checks the endpoint.
        HttpRequest httpRequest = new HttpRequest(GameApiEndpoint.GAME_ACCOUNTS_DETAIL, true, 3);
        Companion companion = Companion;
        Intent intent = getIntent();
        // The gameId comes from the extra that Companion.setGameId wrote into the launching
        // Intent.
        httpRequest.addParam("gameId", companion.getGameId(intent));
        httpRequest.setType(GameAccountDetailBean.class);
        this.mHttpHelper.send(httpRequest);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, each lookup runs findViewById again.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            if (findViewById == null) {
                return findViewById;
            }
            view = findViewById;
        }
        return view;
    }

    @Override
    protected int getLayoutResID() {
        return LayoutRes.activity_game_account_detail;
    }

    @Override
    protected void initView() {
        setTitle(StringResources.game_account_manager);
        ((PullRecyclerView) _$_findCachedViewById(ViewIds.rv_account_list)).setLayoutManager(new LinearLayoutManager(this));
        initDate();
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object obj) {
        // Acts only when both the endpoint and the result type match; any other success is
        // ignored.
        if (baseRequest.getEndpoint() == GameApiEndpoint.GAME_ACCOUNTS_DETAIL && (obj instanceof GameAccountDetailBean)) {
            ((AsyncImageView) _$_findCachedViewById(ViewIds.iv_game)).setAvatar(((GameAccountDetailBean) obj).getGame_icon(), DrawableIds.empty_sub_object);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_game_name);
            textView.setText(((GameAccountDetailBean) obj).getGame_name());
            // The first call to getMListController here creates the controller and, through it,
            // the adapter.
            getMListController().setData(((GameAccountDetailBean) obj).getLists(), null);
        }
    }

    public static final class Companion {
        static final KProperty[] propertyRefs;

        static {
            // The reference is named gameId and carries the getter's JVM signature; getGameId and
            // setGameId both pass it to the IntentExtraDelegate.
            MutablePropertyReference1Impl gameIdRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "gameId", "getGameId(Landroid/content/Intent;)Ljava/lang/String;");
            Reflection.mutableProperty1(gameIdRef);
            propertyRefs = new KProperty[]{gameIdRef};
        }

        private Companion() {
        }

        public final String getGameId(Intent $this$gameId) {
            return getPageHelper().getValue($this$gameId, propertyRefs[0]);
        }

        public final void setGameId(Intent $this$gameId, String value) {
            getPageHelper().setValue($this$gameId, propertyRefs[0], value);
        }
    }

    static {
        // Fills the refs in the order the getters index them, then creates the Companion and the
        // shared IntentExtraDelegate.
        KProperty[] refs = new KProperty[2];
        PropertyReference1Impl adapterRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameAccountDetailActivity.class), "mAdapter", "getMAdapter()Lcom/android/library/View/RecyclerView/BaseAdapter;");
        Reflection.property1(adapterRef);
        refs[0] = adapterRef;
        PropertyReference1Impl controllerRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameAccountDetailActivity.class), "mListController", "getMListController()Lcom/android/library/View/RecyclerView/ListController;");
        Reflection.property1(controllerRef);
        refs[1] = controllerRef;
        propertyRefs = refs;
        Companion = new Companion();
        pageHelper = new IntentExtraDelegate();
    }

    /**
     * One delegate shared by every instance and used by Companion for each gameId read and write.
     */
    public static final IntentExtraDelegate getPageHelper() {
        return pageHelper;
    }
}
