/*
 * Base for fragments that own RxJava subscriptions and may receive EventBus events. Every
 * subscription passed to addDispose is disposed in onDestroy. A subclass whose bindEvenBus returns
 * true is registered in onCreate and unregistered in onDestroy. The two view-lookup methods search
 * the current root view on each call and keep no cache.
 */
package com.misavan.android.lib.kt_commonbusiness.base;

import android.os.Bundle;
import android.view.View;

import com.android.library.ui.fragment.LibraryBaseFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The app's fragment base: an EventBus subscription while bindEvenBus() says so, and the
 * view lookups of the pages written against kotlinx synthetic views.
 */
public abstract class BaseFragment extends LibraryBaseFragment {

    /**
     * Holds every subscription passed to addDispose. Once it is disposed in onDestroy, a later add
     * disposes the new subscription at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Keeps a subscription until the fragment is destroyed.
     */
    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    protected boolean bindEvenBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bindEvenBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        // bindEvenBus must return the same value here as it did in onCreate, or the register and
        // unregister calls no longer pair up.
        if (bindEvenBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public View _$_findCachedViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
