/*
 * Fragment base that can hold back loadData until the fragment is visible. onActivityCreated runs
 * initView once per view and loads at once when visible. Otherwise setUserVisibleHint loads later,
 * when the fragment becomes visible. Subclasses turn lazy mode off with setLazyEnabled before
 * onActivityCreated, and then both steps run immediately.
 */
package com.misavan.android.lib.commonbusiness.lazyfragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import app.ui.util.EmptyResult;
import app.ui.util.ResultBase;
import app.ui.util.ValueResult;

import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;

import kotlin.Unit;

/**
 * 懒加载fragment
 */
public abstract class LazyFragment extends BaseFragment {
    private boolean lazyEnabled = true;
    // 避免重复加载
    private boolean loaded = false;
    // 悬而未决
    private boolean pendingLoad = true;

    public abstract void loadData();

    /**
     * 设置是否延迟加载
     */
    protected final void setLazyEnabled(boolean lazyEnabled) {
        this.lazyEnabled = lazyEnabled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            FragmentActivity activity = getActivity();
            if (activity == null) {
                // This checked exception leaves the method through sneakyThrow.
                throw new Exception("activity 为null");
            }
            setMContext(activity);

            if (lazyEnabled) {
                Object intent;
                if (loaded) {
                    intent = EmptyResult.instance;
                } else {
                    initView();
                    loaded = true;
                    intent = new ValueResult<>(Unit.INSTANCE);
                }

                if (getUserVisibleHint()) {
                    loadData();
                    pendingLoad = false;
                    intent = new ValueResult<>(Unit.INSTANCE);
                } else {
                    intent = EmptyResult.instance;
                }
            } else {
                initView();
                loadData();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (lazyEnabled) {
            ResultBase intent;
            // Requires loaded, so a visibility change that arrives before onActivityCreated never
            // calls loadData before initView.
            if (isVisibleToUser && loaded && pendingLoad) {
                loadData();
                loaded = false;
                intent = new ValueResult<>(Unit.INSTANCE);
            } else {
                intent = EmptyResult.instance;
            }
            new ValueResult<>(intent);
        } else {
            Object ignored = EmptyResult.instance;
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, is
        // rethrown unchanged without being declared.
        throw (T) thrown;
    }
}
