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

import f.e_2;
import f.v.c.a_2;
import f.v.d.o;
import f.v.d.q;
import f.x.i_2;

import java.util.HashMap;

public abstract class BaseHomePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Missing "userId" extra yields an empty string, never null, so callers test for "" instead.
     */
    private final f.c_2 userIdLazy = e_2.a(new a_2<String>() {
        @Override
        public String invoke() {
            String stringExtra = getIntent().getStringExtra("userId");
            return stringExtra == null ? "" : stringExtra;
        }
    });
    /**
     * These lookups return null if run before setContentView in onCreate, so no getter may be
     * called earlier.
     */
    private final f.c_2 toolbarLazy = e_2.a(new a_2<Toolbar>() {
        @Override
        public Toolbar invoke() {
            return (Toolbar) findViewById(R.id.toolbar);
        }
    });
    private final f.c_2 activityTitleTvLazy = e_2.a(new a_2<TextView>() {
        @Override
        public TextView invoke() {
            return (TextView) findViewById(R.id.activityTitleTv);
        }
    });
    private final f.c_2 backIvLazy = e_2.a(new a_2<TextView>() {
        @Override
        public TextView invoke() {
            return (TextView) findViewById(R.id.backIv);
        }
    });
    private InteractionPresenter presenter;
    private final f.c_2 extraRightTvLazy = e_2.a(new a_2<TextView>() {
        @Override
        public TextView invoke() {
            return (TextView) findViewById(R.id.extraRightTv);
        }
    });
    /**
     * Default only; onCreate overwrites it from getUserTypeValue before the fragment is built.
     */
    private String userType = "USER";

    private final f.c_2 titleLayoutLazy = e_2.a(new a_2<View>() {
        @Override
        public View invoke() {
            return findViewById(R.id.titleLayout);
        }
    });
    private final f.c_2 homepageIconLazy = e_2.a(new a_2<ImageView>() {
        @Override
        public ImageView invoke() {
            return (ImageView) findViewById(R.id.iv_homepage_icon);
        }
    });
    private final f.c_2 swipeRefreshLayoutLazy = e_2.a(new a_2<SwipeRefreshLayout>() {
        @Override
        public SwipeRefreshLayout invoke() {
            return (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        }
    });
    private final f.c_2 appBarLayoutLazy = e_2.a(new a_2<AppBarLayout>() {
        @Override
        public AppBarLayout invoke() {
            return (AppBarLayout) findViewById(R.id.appBarLayout);
        }
    });


    private HashMap viewCache;
    // Property metadata of the lazily delegated properties, indexed in declaration order.
    static final i_2[] properties = new i_2[]{q.a(new o(q.a(BaseHomePageActivity.class), "userId", "getUserId()Ljava/lang/String;")), q.a(new o(q.a(BaseHomePageActivity.class), "mToolbar", "getMToolbar()Landroid/support/v7/widget/Toolbar;")), q.a(new o(q.a(BaseHomePageActivity.class), "mActivityTitleTv", "getMActivityTitleTv()Landroid/widget/TextView;")), q.a(new o(q.a(BaseHomePageActivity.class), "mBackIv", "getMBackIv()Landroid/widget/TextView;")), q.a(new o(q.a(BaseHomePageActivity.class), "mExtraRightTv", "getMExtraRightTv()Landroid/widget/TextView;")), q.a(new o(q.a(BaseHomePageActivity.class), "mTitleLayout", "getMTitleLayout()Landroid/view/View;")), q.a(new o(q.a(BaseHomePageActivity.class), "mIvHomepageIcon", "getMIvHomepageIcon()Landroid/widget/ImageView;")), q.a(new o(q.a(BaseHomePageActivity.class), "mSwipeRefreshLayout", "getMSwipeRefreshLayout()Landroid/support/v4/widget/SwipeRefreshLayout;")), q.a(new o(q.a(BaseHomePageActivity.class), "mAppBarLayout", "getMAppBarLayout()Landroid/support/design/widget/AppBarLayout;")), q.a(new o(q.a(BaseHomePageActivity.class), "fragment", "getFragment()Lcom/misavan/android/lib/weibo/ui/base/DynamicBaseListFragment;"))};

    /**
     * The index must match the mAppBarLayout entry in properties; reordering that array shifts
     * every getter's index.
     */
    private final AppBarLayout getAppBarLayout() {
        f.c_2 lazy = appBarLayoutLazy;
        i_2 property = properties[8];
        return (AppBarLayout) lazy.getValue();
    }

    /**
     * A null fragment skips the transaction, leaving the container empty.
     */
    private final void attachFragment() {
        android.support.v4.app.o transaction = getSupportFragmentManager().a();
         TopicListFragment fragment = getFragment2();
        if(fragment!=null) {
            transaction.a(R.id.home_pager_fragment, fragment);
            transaction.a();
        }
    }

    /**
     * Reads userId and userType when first built, so it must not be touched before onCreate
     * assigns userType, or it keeps "USER".
     */
    private final f.c_2 fragmentLazy = e_2.a(new a_2<UserTopicFragment>() {
        @Override
        public UserTopicFragment invoke() {
            return UserTopicFragment.newInstance(getUserId2(), getUserType());
        }
    });

    /**
     * UserTopicFragment must stay a TopicListFragment, or this cast throws.
     */
    protected final TopicListFragment getFragment2() {
        f.c_2 lazy = fragmentLazy;
        i_2 property = properties[9];
        return (TopicListFragment) lazy.getValue();
    }

    protected abstract int getLayoutId();

    protected final TextView getActivityTitleTv() {
        f.c_2 lazy = activityTitleTvLazy;
        i_2 property = properties[2];
        return (TextView) lazy.getValue();
    }

    protected final TextView getBackIv() {
        f.c_2 lazy = backIvLazy;
        i_2 property = properties[3];
        return (TextView) lazy.getValue();
    }

    protected final TextView getExtraRightTv() {
        f.c_2 lazy = extraRightTvLazy;
        i_2 property = properties[4];
        return (TextView) lazy.getValue();
    }

    protected final ImageView getIvHomepageIcon() {
        f.c_2 lazy = homepageIconLazy;
        i_2 property = properties[6];
        return (ImageView) lazy.getValue();
    }

    /**
     * Must return the same instance on every call, or onPause removes a different listener than
     * onResume added and the old one stays registered.
     */
    public abstract AppBarLayout.b_2 getOffsetChangedListener();

    protected final InteractionPresenter getPresenter() {
        return this.presenter;
    }

    protected final SwipeRefreshLayout getSwipeRefreshLayout() {
        f.c_2 lazy = swipeRefreshLayoutLazy;
        i_2 property = properties[7];
        return (SwipeRefreshLayout) lazy.getValue();
    }

    protected final View getTitleLayout() {
        f.c_2 lazy = titleLayoutLazy;
        i_2 property = properties[5];
        return (View) lazy.getValue();
    }

    protected final Toolbar getToolbar() {
        f.c_2 lazy = toolbarLazy;
        i_2 property = properties[1];
        return (Toolbar) lazy.getValue();
    }

    protected final String getUserId2() {
        f.c_2 lazy = userIdLazy;
        i_2 property = properties[0];
        return (String) lazy.getValue();
    }

    protected final String getUserType() {
        return this.userType;
    }

    /**
     * Called once in onCreate, after setContentView and before initView and the fragment are
     * created.
     */
    protected abstract String getUserTypeValue();


    /**
     * A null lookup is stored but still misses next time, so absent ids trigger findViewById on
     * every call.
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
     * Alpha is expected between 0 and 1 and scaled to 0..255 over white; 0.5 gives 127 because the
     * cast truncates 127.5.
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

    protected abstract void initData();

    /**
     * Pull-to-refresh reruns initData, so subclasses' initData must tolerate repeated calls.
     */
    protected void initView() {
        View titleLayout = getTitleLayout();
        if (titleLayout != null) {
            titleLayout.setBackgroundColor(ContextCompat.getColor(this.mContext, (int) R.color.de_transparent));
        }
        SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.j_2() {
                @Override
                public final void a() {
                    BaseHomePageActivity.this.initData();
                }
            });
        }
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_focus_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_fans_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_re_send_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_liked_num));
        FontUtils.applyDefaultFont((TextView) _$_findCachedViewById(ViewIds.tv_homepage_comment_num));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        this.iTitleBar = new ActivityTitleBar(this);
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
        // Applied only on API 23 and later; older devices keep the default system UI layout.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Lay out behind the status bar while keeping a stable layout.
            decorView.setSystemUiVisibility(1280);
        }

        attachFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is set by subclasses and may be null here.
        InteractionPresenter interactionPresenter = this.presenter;
        if (interactionPresenter != null) {
            interactionPresenter.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppBarLayout layout = getAppBarLayout();
        if (layout != null) {
            layout.b(getOffsetChangedListener());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause so the listener is registered only while visible.
        AppBarLayout layout = getAppBarLayout();
        if (layout != null) {
            layout.a(getOffsetChangedListener());
        }
    }
}
