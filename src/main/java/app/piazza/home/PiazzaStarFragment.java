/*
 * Star page with a horizontal strip of followed users and guilds above one child-fragment slot,
 * which holds either a topic list or follow recommendations. Data comes from a lazily built
 * PiazzaStarPresenter, which calls back into showMyFollowObjects, showEmptyView and
 * addFollowMoreFooter. Pull-to-refresh and ChangeAttentionEvent messages also go through that
 * presenter. The flags showingRecommend and showingDynamic record which child occupies
 * fr_fragment, and that choice decides whether each swap adds or replaces. Views are looked up
 * through a per-view cache, which onDestroyView clears.
 */
package app.piazza.home;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.ViewIds;
import app.piazza.home.adapter.PiazzaFocusAdapter;
import app.subject.ui.TopicListFragment;
import app.ui.util.UiExtensions;

import com.android.lib_livedatabus.LiveDataBus;
import app.R;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.bean.NormalObjectBean;
import com.android.library.util.ScreenUtils;
import com.android.library.net.callback.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;
import com.misavan.android.lib.weibo.bean.detail.CommonUserBean;
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent;
import com.misavan.android.lib.weibo.bean.piazza.MyFollowObjectBean;
import com.misavan.android.lib.weibo.ui.follow.RecommendFollowFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import org.json.JSONObject;

public final class PiazzaStarFragment extends BaseFragment implements PiazzaStarView, BaseQuickAdapter.OnItemClickListener {
	/**
	 * The presenter is built on first access, with this fragment as its view.
	 */
	private final Lazy piazzaStarPresenter$delegate = LazyKt.lazy(new Function0<PiazzaStarPresenter>() {
		@Override
		public final PiazzaStarPresenter invoke() {
			return new PiazzaStarPresenter(PiazzaStarFragment.this);
		}
	});

	/**
	 * Each child fragment is created once, on first use. Later add, replace and refresh calls all
	 * reuse that same instance.
	 */
	private final Lazy mRecommendFollowFragment$delegate = LazyKt.lazy(RecommendFragmentFactory.INSTANCE);

	private final Lazy mDynamicListFragment$delegate = LazyKt.lazy(DynamicFragmentFactory.INSTANCE);

	/**
	 * The adapter is created with the fragment, not with its view, and initView attaches it to the
	 * strip's recycler.
	 */
	private PiazzaFocusAdapter focusAdapter = new PiazzaFocusAdapter();

	/**
	 * The code keeps at most one of these flags true. When both are false, fr_fragment is still
	 * empty, so the first swap uses add rather than replace.
	 */
	private boolean showingRecommend;
	private boolean showingDynamic;
	/**
	 * Maps view ids to views found under the current root view. The map is created on the first
	 * lookup.
	 */
	private HashMap _$_findViewCache;

	/**
	 * Property metadata for the three lazy delegates. The getters read entries 0, 1 and 2, in that
	 * order.
	 */
	static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(
			new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PiazzaStarFragment.class), "piazzaStarPresenter", "getPiazzaStarPresenter()Lcom/misavan/android/lib/weibo/ui/piazza/PiazzaStarPresenter;")), (KProperty) Reflection
			.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PiazzaStarFragment.class), "mRecommendFollowFragment",
					"getMRecommendFollowFragment()Lcom/misavan/android/lib/weibo/ui/follow/RecommendFollowFragment;")),
			(KProperty) Reflection.property1(
					new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PiazzaStarFragment.class), "mDynamicListFragment", "getMDynamicListFragment()Lcom/misavan/android/lib/weibo/ui/base/DynamicBaseListFragment;"))};

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, bundle);
		// When the user id string is empty, no request is sent, and the strip and child slot stay
		// untouched.
		if (ViewUtilsKt.getUserId().length() > 0) {
			this.getPiazzaStarPresenter2().requestFollowList();
		}
	}

	@Override
	public void showMyFollowObjects(MyFollowObjectBean myFollowObjectBean) {
		Intrinsics.checkParameterIsNotNull(myFollowObjectBean, "o");
		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.swipeRefreshLayout);
		// A missing swipe layout means the view is gone, so the reply is dropped before any
		// adapter or fragment is touched.
		if (swipeRefreshLayout == null) {
			return;
		}
		swipeRefreshLayout.setRefreshing(false);
		// An empty list goes to the empty state, which also swaps in the recommendations.
		if (myFollowObjectBean.getMyFollowObjects().size() > 0) {
			this.showFollowList(myFollowObjectBean);
		}
		else {
			this.showEmptyView();
		}

	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_piazza_star;
	}

	@Override
	protected void initView() {
		RecyclerView view = (RecyclerView) this._$_findCachedViewById(ViewIds.piazza_title_recycler_focus);
		// Orientation 0 makes the strip scroll horizontally. The divider uses the same
		// orientation, so it separates items that sit side by side.
		view.setLayoutManager(new LinearLayoutManager(this.mActivity, 0, false));
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.mActivity, 0);
		Drawable drawable = ContextCompat.getDrawable(this.mActivity, DrawableIds.divider_piazza_focus);
		// If the drawable cannot be found, the divider keeps its default look.
		if (drawable != null) {
			dividerItemDecoration.setDrawable(drawable);
		}

		view.addItemDecoration(dividerItemDecoration);
		view.setAdapter(this.focusAdapter);
		// The footer is attached before any data arrives, so the strip shows the "follow more"
		// entry from the start.
		this.addFollowMoreFooter();
		((SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				// A pull reloads the strip. The reply then refreshes or swaps the child fragment
				// through showFollowList or showEmptyView.
				PiazzaStarFragment.this.getPiazzaStarPresenter2().requestFollowList();
			}
		});
		((SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.swipeRefreshLayout)).setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
		this.focusAdapter.setOnItemClickListener(this);
		((AppBarLayout) this._$_findCachedViewById(ViewIds.appBarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) PiazzaStarFragment.this._$_findCachedViewById(ViewIds.swipeRefreshLayout);
				Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
				// Refresh is allowed only while the app bar is fully expanded, where the offset is
				// 0. Any collapse gives a negative offset, which disables it, so a scroll back up
				// is not taken as a refresh.
				swipeRefreshLayout.setEnabled(verticalOffset >= 0);
			}
		});
		// Removing this fragment's observers first means a second initView cannot register a
		// duplicate observer, which would apply each attention change twice.
		LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).removeObservers(this);
		LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).observe(this, new Observer<ChangeAttentionEvent>() {
			@Override
			public final void onChanged(ChangeAttentionEvent changeAttentionEvent) {
				// Null events are ignored.
				if (changeAttentionEvent != null) {
					PiazzaStarFragment.this.getPiazzaStarPresenter2().handleAttentionChange(PiazzaStarFragment.this.focusAdapter, changeAttentionEvent);
				}

			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter lives as long as the fragment, not the view, so it is detached only here.
		this.getPiazzaStarPresenter2().detach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cached views belong to the old hierarchy. Clearing them keeps the next view from reusing
		// stale references.
		this._$_clearFindViewByIdCache();
	}

	@Override
	public void onFailed(BaseRequest request, JSONObject jsonObject, boolean isParseException) {
		try {
			// The parent handles the failure first. The spinner is then stopped, but only if the
			// layout is still found.
			super.onFailed(request, jsonObject, isParseException);
			SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.swipeRefreshLayout);
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
			}
		} catch (Throwable throwable) {
			// 父类可能抛出受检异常，原样抛出
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void showEmptyView() {
		// The layout is inflated against the strip to get its layout params, but it is not
		// attached (false).
		View view = LayoutInflater.from(this.getContext()).inflate(LayoutIds.piazza_empty_title, (RecyclerView) this._$_findCachedViewById(ViewIds.piazza_title_recycler_focus), false);
		int screenWidth = ScreenUtils.getScreenWidth(this.getContext());
		Intrinsics.checkExpressionValueIsNotNull(view, "view");
		// The height is width * 19 / 47 with integer division. For a 1080-px screen, that is 1080
		// * 19 / 47 = 436.
		view.setLayoutParams(new RecyclerView.LayoutParams(screenWidth, screenWidth * 19 / 47));
		// The footer and the data are cleared, so the adapter shows only the empty view.
		this.focusAdapter.removeAllFooterView();
		this.focusAdapter.setNewData(null);
		this.focusAdapter.setEmptyView(view);
		// On first entry to the empty state, the recommend fragment is placed in the slot and its
		// own refresh is turned off. A repeat call only refreshes it.
		if (!this.showingRecommend) {
			FragmentTransaction transaction;
			// Replace when the topic list is in the slot. Add when the slot is still empty.
			if (this.showingDynamic) {
				transaction = this.getChildFragmentManager().beginTransaction();
				transaction.replace(ViewIds.fr_fragment, this.getRecommendFollowFragment());
			}
			else {
				transaction = this.getChildFragmentManager().beginTransaction();
				transaction.add(ViewIds.fr_fragment, this.getRecommendFollowFragment());
			}

			transaction.commit();
			this.showingRecommend = true;
			this.showingDynamic = false;
			this.getRecommendFollowFragment().setRefreshEnabled(false);
		}
		else {
			this.getRecommendFollowFragment().onRefresh(true);
		}

	}

	@Override
	public void addFollowMoreFooter() {
		// Reuses the user item row layout, setting the add icon, the "follow more" label and the
		// colorTextG3 text color.
		View view = LayoutInflater.from(this.getContext()).inflate(LayoutIds.rc_user_item_vertical, (RecyclerView) this._$_findCachedViewById(ViewIds.piazza_title_recycler_focus), false);
		Intrinsics.checkExpressionValueIsNotNull(view, "footerView");
		((ImageView) view.findViewById(ViewIds.iv_user_item_icon)).setImageResource(DrawableIds.icon_add_more_follow);
		TextView tvFollowName = (TextView) view.findViewById(ViewIds.tv_user_item_name);
		Intrinsics.checkExpressionValueIsNotNull(tvFollowName, "footerView.tv_user_item_name");
		tvFollowName.setText((CharSequence) "关注更多");
		TextView tv = (TextView) view.findViewById(ViewIds.tv_user_item_name);
		BaseActivity mActivity = this.mActivity;
		Intrinsics.checkExpressionValueIsNotNull(mActivity, "mActivity");
		tv.setTextColor(UiExtensions.getColor(mActivity, R.color.colorTextG3));
		view.setOnClickListener(new FollowMoreClickListener(view));
		// The footer is always set at index 0.
		this.focusAdapter.setFooterView(view, 0, 0);
	}

	private final void showFollowList(MyFollowObjectBean o) {
		this.focusAdapter.setOnItemClickListener(this);
		// The new data replaces the whole list, which onSuccess has already trimmed to at most 15
		// rows.
		this.focusAdapter.setNewData(o.getMyFollowObjects());
		this.addFollowMoreFooter();
		// Mirrors showEmptyView: the topic list is added or swapped in on the first non-empty
		// reply and refreshed on later ones.
		if (!this.showingDynamic) {
			FragmentTransaction transaction;
			if (this.showingRecommend) {
				transaction = this.getChildFragmentManager().beginTransaction();
				transaction.replace(ViewIds.fr_fragment, this.getDynamicListFragment());
			}
			else {
				transaction = this.getChildFragmentManager().beginTransaction();
				transaction.add(ViewIds.fr_fragment, this.getDynamicListFragment());
			}

			transaction.commit();
			this.showingDynamic = true;
			this.showingRecommend = false;
		}
		else {
			this.getDynamicListFragment().onRefresh(true);
		}

	}

	public final void refreshDynamicList() {
		// Refreshes only while the topic list is the child on screen; otherwise it does nothing.
		if (this.showingDynamic) {
			this.getDynamicListFragment().onRefresh(true);
		}

	}

	/**
	 * Each getter forces its lazy delegate and casts the result to the concrete type.
	 */
	private PiazzaStarPresenter getPiazzaStarPresenter2() {
		Lazy delegate = this.piazzaStarPresenter$delegate;
		KProperty property = $$delegatedProperties[0];
		return (PiazzaStarPresenter) delegate.getValue();
	}

	private RecommendFollowFragment getRecommendFollowFragment() {
		Lazy delegate = this.mRecommendFollowFragment$delegate;
		KProperty property = $$delegatedProperties[1];
		return (RecommendFollowFragment) delegate.getValue();
	}

	/**
	 * Returns the shared PiazzaDynamicFragment, typed as TopicListFragment.
	 */
	private TopicListFragment getDynamicListFragment() {
		Lazy delegate = this.mDynamicListFragment$delegate;
		KProperty property = $$delegatedProperties[2];
		return (TopicListFragment) delegate.getValue();
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}

	}

	@Override
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}


		View view = (View) this._$_findViewCache.get(id);
		if (view == null) {
			View rootView = this.getView();
			// With no root view, no lookup is possible, and nothing is cached.
			if (rootView == null) {
				return null;
			}

			view = rootView.findViewById(id);
			// A lookup that finds nothing stores null. The next call treats null as absent and
			// tries again.
			this._$_findViewCache.put(id, view);
		}


		return view;
	}

	/**
	 * Static accessors that expose the adapter and the lazily built presenter.
	 */
	public static final PiazzaFocusAdapter access$getFocusAdapter(PiazzaStarFragment $this) {
		return $this.focusAdapter;
	}

	public static final PiazzaStarPresenter access$getPresenter$p(PiazzaStarFragment $this) {
		return $this.getPiazzaStarPresenter2();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Only clicks on the strip are handled. The position indexes the adapter's data list.
		if (adapter instanceof PiazzaFocusAdapter) {
			Context context = this.getContext();
			CommonUserBean item = this.focusAdapter.getItem(position);
			String objectType = null;
			// getItem may yield null, which gives a null id. The type is the object type's name
			// when both the row and its type are present.
			String objectId = item != null ? item.getCommonObjectId() : null;
			CommonUserBean bean = (CommonUserBean) this.focusAdapter.getData().get(position);
			if (bean != null) {
				NormalObjectBean commonObjectType = bean.getCommonObjectType();
				if (commonObjectType != null) {
					objectType = commonObjectType.getName();
				}
			}
			// Chat routing receives the id and type even when either one is null.
			ChatNavigator.routeToChatPage(context, objectId, objectType);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
