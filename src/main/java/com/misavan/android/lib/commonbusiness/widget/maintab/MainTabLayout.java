/*
 * Hosts a ViewPager of fragments above a row of tab views and keeps the highlighted tab in step
 * with the visible page. addTab places each tab view in a horizontal constraint chain and records
 * a MainTabItem. The adapter from setFragmentManager reads that list live, so pages follow the
 * tabs. Tab clicks and selectTab move the pager, and the pager's onPageSelected calls
 * setCurrentTab, which flips the checked views and notifies the TabChangeListener. The selected
 * index is saved and restored through SavedState.
 */
package com.misavan.android.lib.commonbusiness.widget.maintab;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.util.DensityUtils;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import com.misavan.android.lib.commonbusiness.ViewIds;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.commonbusiness.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends LinearLayout implements MainTabMarker, ViewPager.OnPageChangeListener {
    private ConstraintLayout constraintLayout;
    private NoScrollViewPager viewPager;

    /**
     * View ids of the added tabs, in the same order as tabs. linkTabConstraint reads the last
     * entry to chain the next tab.
     */
    private List<Integer> tabIds = new ArrayList<>();
    private List<MainTabItem> tabs = new ArrayList<>();

    private int checkPosition = -1;//当前选中Tab的下标
    /**
     * In dp, converted with DensityUtils.dp2px. It sets both the tab height and the bottom margin
     * of the pager and divider.
     */
    private int bottomTabHeight = 50;
    private TabChangeListener tabChangeListener;

    public MainTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private DefaultMainTabView createTabView() {
        return new DefaultMainTabView(getContext());
    }

    /**
     * Chains tab views left to right along the bottom. The first tab links to the parent's left
     * edge. Each later tab links to the previous tab's right edge, and the previous tab's right
     * edge is re-pointed from the parent to the new tab. Example: with [A, B] chained, adding C
     * links C.left to B.right, B.right to C.left and C.right to the parent. With MATCH_CONSTRAINT
     * widths the tabs then share the row. The id is appended only after linking, because
     * preTabSize must count earlier tabs only.
     */
    private void linkTabConstraint(int viewId) {
        int preTabSize = tabIds.size();
        ConstraintSet constraintSet = getConstraintSet();
        constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        if (preTabSize == 0) {
            constraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        } else {
            int preViewId = tabIds.get(preTabSize - 1);
            constraintSet.connect(viewId, ConstraintSet.LEFT, preViewId, ConstraintSet.RIGHT);
            constraintSet.connect(preViewId, ConstraintSet.RIGHT, viewId, ConstraintSet.LEFT);
        }
        // Applies a clone of the current constraints plus these links, so constraints for earlier
        // tabs are kept.
        constraintSet.applyTo(constraintLayout);
        tabIds.add(viewId);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(CommonBusinessLayoutIds.kk_layout_main, this, true);
        viewPager = view.findViewById(ViewIds.main_viewpager);
        constraintLayout = view.findViewById(ViewIds.main_constraint_layout);
        applyBottomMargins();
    }

    private void ensureViewId(View view) {
        // Constraints refer to views by id, so a tab view without an id gets a generated one.
        if (view.getId() == ConstraintLayout.LayoutParams.UNSET) {
            view.setId(View.generateViewId());
        }
    }

    /**
     * Gives the pager and the divider a bottom margin equal to the tab height, so they sit above
     * the tab row instead of under it.
     */
    private void applyBottomMargins() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), bottomTabHeight);

        View line = findViewById(ViewIds.main_line);
        layoutParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), bottomTabHeight);
    }

    /**
     * Index -1 means no tab. The new tab is checked before the old one is unchecked, and
     * checkPosition is updated before the listener runs, so the listener sees the new state.
     * Repeating the current index returns at once without notifying.
     */
    private void setCurrentTab(int position) {
        if (position == checkPosition) {
            return;
        }
        if (position != -1) {
            tabs.get(position).getTabView().setCheck(true);
        }
        if (checkPosition != -1) {
            tabs.get(checkPosition).getTabView().setCheck(false);
        }
        checkPosition = position;
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(position);
        }
    }

    private ConstraintSet getConstraintSet() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        return constraintSet;
    }

    /**
     * 切换选中的Tab
     *
     * @param pos  下标
     * @param smoothScroll 是否平滑滚动
     */
    public void selectTab(int pos, boolean smoothScroll) {
        // If the pager is missing or detached, the tab state is updated directly, and the pager is
        // moved without animation. When attached, the pager move triggers onPageSelected, which
        // calls setCurrentTab. If both paths run, the duplicate call returns early.
        if (viewPager == null || !viewPager.isAttachedToWindow()) {
            setCurrentTab(pos);
            if (viewPager != null) {
                viewPager.setCurrentItem(pos, false);
            }
        } else {
            viewPager.setCurrentItem(pos, smoothScroll);
        }
    }

    /**
     * 设置Fragment管理器
     */
    public void setFragmentManager(FragmentManager fm) {
        // The adapter reads tabs on each call, so tabs added after this show up once addTab calls
        // notifyDataSetChanged.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).getFragment();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 添加Fragment对应的Tab
     */
    public void addTab(MainTabView tab, Fragment fragment) {
        ensureViewId(tab);

        // The index is captured before the item is appended, so it matches this tab's place in
        // tabs and the pager.
        final int position = tabs.size();

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, DensityUtils.dp2px(getContext(), bottomTabHeight));
        // The view must be in constraintLayout before linkTabConstraint, because the cloned
        // ConstraintSet only holds constraints for existing children.
        constraintLayout.addView(tab, lp);
        linkTabConstraint(tab.getId());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录时点击首个以外的Tab跳转登录页
                if (position > 0 && "".equals(ViewUtilsKt.getUserId())){
                    ARouter.getInstance()
                            .build("/common_business_lib/login")
                            .withBoolean("visitor", true)
                            .navigation();

                }else {
                    // Jumps without animation. The resulting onPageSelected then updates the
                    // checked tab.
                    viewPager.setCurrentItem(position, false);
                }
            }
        });

        // tabs is appended after tabIds, so both lists grow together and their indices match.
        tabs.add(new MainTabItem(tab, fragment));
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void addLottieTab(String textTitle, int lottieRes, Fragment fragment) {
        // Builds a DefaultMainTabView with text and a raw Lottie resource, then adds it like any
        // other tab.
        DefaultMainTabView tab = createTabView();
        tab.setTabTextViewText(textTitle);
        tab.setTabLottieAnimation(lottieRes);
        addTab(tab,fragment);
    }

    /**
     * 当前选中的Tab下标
     */
    public int getCheckPosition() {
        return checkPosition;
    }

    public int getTabSize() {
        return tabs.size();
    }

    /**
     * 获取ViewPager
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The only route from pager changes, including swipes, to the tab views and the listener.
        setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not written by this class is passed straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The saved index is restored by moving the pager, so the tab views are updated through
        // onPageSelected.
        viewPager.setCurrentItem(ss.curPosition);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Stores the selected index, which is -1 if nothing was selected.
        ss.curPosition = checkPosition;
        return ss;
    }

    public void setBottomTabHeight(int height) {
        bottomTabHeight = height;
        // Only the margins are updated here. Tabs already added keep the height given to them in
        // addTab.
        applyBottomMargins();
    }

    /**
     * 切换选中的Tab
     *
     * @param checkPosition 下标
     */
    public void setCheckPosition(int checkPosition) {
        selectTab(checkPosition, true);
    }

    public void setDividerShowEnable(boolean able) {
        View divider = findViewById(ViewIds.main_line);
        if (divider != null) {
            divider.setVisibility(able ? VISIBLE : GONE);
        }
    }

    public void setOnTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void setViewPagerOffscreenPageLimit(int limit) {
        if (viewPager == null) {
            // Fails with an explicit message instead of a bare null dereference.
            throw new NullPointerException("mViewPager is null");
        }
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setViewPagerScrollEnable(boolean scrollEnable) {
        viewPager.setScrollEnable(scrollEnable);
    }

    /**
     * Parcels the selected tab index with the view hierarchy's own state.
     */
    static class SavedState extends BaseSavedState {
        int curPosition = -1;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes: superclass state first, then the
            // index.
            curPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(curPosition);
        }

        @Override
        public String toString() {
            return "FragmentTabHost.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " curPosition=" + curPosition + "}";
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Called with the new index after the tab views have been checked and unchecked.
     */
    public interface TabChangeListener {
        void onTabChanged(int position);
    }
}
