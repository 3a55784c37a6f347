/*
 * Abstract base screen that inflates a layout from its subclass, builds a title bar, and places a
 * topic list fragment for one user into the home_pager_fragment container. Views are resolved
 * through kotlin Lazy delegates on first access. onCreate fixes the order: content view, title
 * bar, user type, initView, then the fragment. Subclasses supply the layout, the user type, the
 * data loading that pull-to-refresh reruns, an AppBarLayout offset listener added in onResume and
 * removed in onPause, and an optional presenter released in onDestroy.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.util.FontUtils;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import app.subject.ui.TopicListFragment;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * Being abstract and implementing OnClickListener without defining onClick, concrete subclasses
 * must supply onClick, which also receives the title bar's clicks.
 */
public abstract class BaseHomePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reads the "userId" extra once on first access and keeps it; a missing extra becomes an empty
     * string, so getUserId2 never returns null.
     */
    private final kotlin.Lazy userIdLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String stringExtra = getIntent().getStringExtra("userId");
            return stringExtra == null ? "" : stringExtra;
        }
    });
    /**
     * Each view delegate runs findViewById only on first access and keeps the result, null
     * included, so touching a getter before setContentView would store null for the rest of the
     * activity.
     */
    private final kotlin.Lazy toolbarLazy = LazyKt.lazy(new Function0<Toolbar>() {
        @Override
        public Toolbar invoke() {
            return (Toolbar) findViewById(R.id.toolbar);
        }
    });
    private final kotlin.Lazy activityTitleTvLazy = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public TextView invoke() {
            return (TextView) findViewById(R.id.activityTitleTv);
        }
    });
    /**
     * The backIv view must be a TextView or a subclass of one, or the cast throws on first access.
     */
    private final kotlin.Lazy backIvLazy = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public TextView invoke() {
            return (TextView) findViewById(R.id.backIv);
        }
    });
    /**
     * Stays null unless a subclass calls setPresenter; onDestroy skips release in that case.
     */
    private InteractionPresenter presenter;
    private final kotlin.Lazy extraRightTvLazy = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public TextView invoke() {
            return (TextView) findViewById(R.id.extraRightTv);
        }
    });
    /**
     * Placeholder only; onCreate overwrites it with getUserTypeValue before initView and before
     * the fragment is built.
     */
    private String userType = "USER";

    private final kotlin.Lazy titleLayoutLazy = LazyKt.lazy(new Function0<View>() {
        @Override
        public View invoke() {
            return findViewById(R.id.titleLayout);
        }
    });
    private final kotlin.Lazy homepageIconLazy = LazyKt.lazy(new Function0<ImageView>() {
        @Override
        public ImageView invoke() {
            return (ImageView) findViewById(R.id.iv_homepage_icon);
        }
    });
    private final kotlin.Lazy swipeRefreshLayoutLazy = LazyKt.lazy(new Function0<SwipeRefreshLayout>() {
        @Override
        public SwipeRefreshLayout invoke() {
            return (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        }
    });
    private final kotlin.Lazy appBarLayoutLazy = LazyKt.lazy(new Function0<AppBarLayout>() {
        @Override
        public AppBarLayout invoke() {
            return (AppBarLayout) findViewById(R.id.appBarLayout);
        }
    });


    /**
     * Created on the first _$_findCachedViewById call; maps view ids to looked-up views.
     */
    private HashMap viewCache;
    // Property metadata of the lazily delegated properties, indexed in declaration order.
    static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "userId", "getUserId()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mToolbar", "getMToolbar()Landroid/support/v7/widget/Toolbar;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mActivityTitleTv", "getMActivityTitleTv()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mBackIv", "getMBackIv()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mExtraRightTv", "getMExtraRightTv()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mTitleLayout", "getMTitleLayout()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mIvHomepageIcon", "getMIvHomepageIcon()Landroid/widget/ImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mSwipeRefreshLayout", "getMSwipeRefreshLayout()Landroid/support/v4/widget/SwipeRefreshLayout;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "mAppBarLayout", "getMAppBarLayout()Landroid/support/design/widget/AppBarLayout;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseHomePageActivity.class), "fragment", "getFragment()Lcom/misavan/android/lib/weibo/ui/base/DynamicBaseListFragment;"))};

    /**
     * May return null if the layout has no appBarLayout id, which is why onPause and onResume
     * check it.
     */
    private final AppBarLayout getAppBarLayout() {
        kotlin.Lazy lazy = appBarLayoutLazy;
        KProperty property = properties[8];
        return (AppBarLayout) lazy.getValue();
    }

    /**
     * Replaces whatever is in home_pager_fragment with the lazily built fragment; commit schedules
     * the change rather than running it at once.
     */
    private final void attachFragment() {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         TopicListFragment fragment = getFragment2();
        if(fragment!=null) {
            transaction.replace(R.id.home_pager_fragment, fragment);
            transaction.commit();
        }
    }

    /**
     * Built on first access from getUserId2 and getUserType, so it must not be touched before
     * onCreate assigns userType, or the fragment would receive "USER" instead of the subclass
     * value.
     */
    private final kotlin.Lazy fragmentLazy = LazyKt.lazy(new Function0<UserTopicFragment>() {
        @Override
        public UserTopicFragment invoke() {
            return UserTopicFragment.newInstance(getUserId2(), getUserType());
        }
    });

    /**
     * Returns the same fragment instance on every call, cast to its TopicListFragment supertype.
     */
    protected final TopicListFragment getFragment2() {
        kotlin.Lazy lazy = fragmentLazy;
        KProperty property = properties[9];
        return (TopicListFragment) lazy.getValue();
    }

    /**
     * Passed to setContentView first in onCreate; every view getter depends on this layout.
     */
    protected abstract int getLayoutId();

    protected final TextView getActivityTitleTv() {
        kotlin.Lazy lazy = activityTitleTvLazy;
        KProperty property = properties[2];
        return (TextView) lazy.getValue();
    }

    protected final TextView getBackIv() {
        kotlin.Lazy lazy = backIvLazy;
        KProperty property = properties[3];
        return (TextView) lazy.getValue();
    }

    protected final TextView getExtraRightTv() {
        kotlin.Lazy lazy = extraRightTvLazy;
        KProperty property = properties[4];
        return (TextView) lazy.getValue();
    }

    protected final ImageView getIvHomepageIcon() {
        kotlin.Lazy lazy = homepageIconLazy;
        KProperty property = properties[6];
        return (ImageView) lazy.getValue();
    }

    /**
     * Called again in onPause to remove the listener, so it should return the same instance each
     * time; a fresh object would not match the one added in onResume and the old listener would
     * stay attached.
     */
    public abstract AppBarLayout.OnOffsetChangedListener getOffsetChangedListener();

    protected final InteractionPresenter getPresenter() {
        return this.presenter;
    }

    protected final SwipeRefreshLayout getSwipeRefreshLayout() {
        kotlin.Lazy lazy = swipeRefreshLayoutLazy;
        KProperty property = properties[7];
        return (SwipeRefreshLayout) lazy.getValue();
    }

    protected final View getTitleLayout() {
        kotlin.Lazy lazy = titleLayoutLazy;
        KProperty property = properties[5];
        return (View) lazy.getValue();
    }

    protected final Toolbar getToolbar() {
        kotlin.Lazy lazy = toolbarLazy;
        KProperty property = properties[1];
        return (Toolbar) lazy.getValue();
    }

    protected final String getUserId2() {
        kotlin.Lazy lazy = userIdLazy;
        KProperty property = properties[0];
        return (String) lazy.getValue();
    }

    protected final String getUserType() {
        return this.userType;
    }

    /**
     * Called once in onCreate; its result is what the fragment and getUserType see.
     */
    protected abstract String getUserTypeValue();


    /**
     * A null lookup is stored too, but since get then returns null, the next call for that id
     * searches again instead of trusting the stored null.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Expects alpha from 0 to 1, scaled to a white background's alpha byte; for example 0.5 gives
     * (int) 127.5 = 127, so the toolbar becomes half-transparent white.
     */
    protected final void setToolbarAlpha(float alpha) {
        int argb = Color.argb((int) (alpha * ((float) 255)), 255, 255, 255);
        ViewGroup toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setBackgroundColor(argb);
        }
    }

    protected final void setPresenter(InteractionPresenter interactionPresenter) {
        this.presenter = interactionPresenter;
    }

    /**
     * In the shown code the base class calls this only from the pull-to-refresh listener, so
     * subclasses decide when the first load happens.
     */
    protected abstract void initData();

    /**
     * Runs after setContentView, so all lookups here find views; subclasses overriding it should
     * call super to keep refresh and fonts wired.
     */
    protected void initView() {
        View titleLayout = getTitleLayout();
        if (titleLayout != null) {
            titleLayout.setBackgroundColor(ContextCompat.getColor(this.mContext, (int) R.color.de_transparent));
        }
        SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        if (refreshLayout != null) {
            // Each pull-to-refresh reruns initData; stopping the spinner is left to the subclass.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    BaseHomePageActivity.this.initData();
                }
            });
        }
        // These five counters are looked up through the id cache rather than the lazy delegates.
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_focus_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_fans_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_re_send_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_liked_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_comment_num));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before anything that resolves a view, since the lazy delegates keep their
        // first result.
        setContentView(getLayoutId());
        // The title bar must be assigned before the builder applies its settings to it.
        this.iTitleBar = new ActivityTitleBar(this);
        // Set before initView and attachFragment so the fragment built from fragmentLazy gets the
        // subclass value.
        this.userType = getUserTypeValue();
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("");
        titleBarBuilder.setTitleVisible(false);
        titleBarBuilder.setRightIcon(R.drawable.ic_right_more_white);
        titleBarBuilder.setBackIcon(true, R.drawable.white_back_icon);
        titleBarBuilder.setRightTextVisible(false);
        titleBarBuilder.setTitleColor(R.color.colorTextG4);
        titleBarBuilder.setOnClickListener(this);
        titleBarBuilder.applyTo(this.iTitleBar);
        initView();
        compat(getTitleLayout());
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Lay out behind the status bar while keeping a stable layout.
            decorView.setSystemUiVisibility(1280);
        }

        // Done last, once the container exists and userType is final.
        attachFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InteractionPresenter interactionPresenter = this.presenter;
        if (interactionPresenter != null) {
            // Only a presenter installed through setPresenter is released; null means nothing to
            // free.
            interactionPresenter.release();
        }
    }

    @Override
    protected void onPause() {
        // Removal here pairs with the add in onResume, so the listener is attached only while the
        // screen is in the foreground.
        super.onPause();
        AppBarLayout layout = getAppBarLayout();
        if (layout != null) {
            layout.removeOnOffsetChangedListener(getOffsetChangedListener());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppBarLayout layout = getAppBarLayout();
        if (layout != null) {
            layout.addOnOffsetChangedListener(getOffsetChangedListener());
        }
    }
}
