/*
 * A base page that wraps each subclass layout in a shared frame with a title bar of back button,
 * title and right button. onCreate inflates the subclass layout into the container, finds the
 * title views and sets back to onBackPressed. It then calls initView, so initView can already use
 * the title methods. Event bus registration and Rx subscriptions are tied to the page's life and
 * ended in onDestroy.
 */
package com.misavan.android.lib.kt_commonbusiness.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.lib.res.R;

/**
 * A page with the title bar (back, title, right button) above the content of getLayoutResID();
 * initView() runs once both are in place.
 */
public abstract class BaseCommonActivity extends BaseActivity implements View.OnClickListener {

    protected TextView mRightButton;
    private TextView titleView;
    private View backButton;
    /**
     * After dispose in onDestroy, a CompositeDisposable disposes anything added later at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutResID();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base);
        ViewGroup container = (ViewGroup) findViewById(R.id.layout_container);
        // Attaching to the container puts the subclass views inside the shared frame.
        LayoutInflater.from(this).inflate(getLayoutResID(), container, true);
        titleView = (TextView) findViewById(R.id.activityTitleTv);
        mRightButton = (TextView) findViewById(R.id.extraRightTv);
        // The right button is shown on every page, even before it has text.
        mRightButton.setVisibility(View.VISIBLE);
        backButton = findViewById(R.id.backIv);
        backButton.setVisibility(View.VISIBLE);
        // Installed before initView, so a page may replace it there through setTitleLeft.
        setTitleLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
        // EventBus throws when it registers an object without @Subscribe methods, so pages without
        // them are not registered.
        if (subscribes()) {
            EventBus.getDefault().register(this);
        }
    }

    /** Pages with @Subscribe methods (photos picked in the gallery) hear the event bus while they live. */
    private boolean subscribes() {
        // getMethods sees only public methods, including inherited ones, which matches EventBus's
        // rule that subscriber methods be public.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleRes) {
        // Overrides Activity.setTitle, so the text goes into the title bar rather than the window
        // title.
        setTitle(getString(titleRes));
    }

    public void setTitleWithRight(int titleRes, int rightTextRes, View.OnClickListener rightListener) {
        setTitle(titleRes);
        // The caller supplies both the button's text and its listener; onCreate has already made
        // the button visible.
        mRightButton.setText(rightTextRes);
        mRightButton.setOnClickListener(rightListener);
    }

    /**
     * Replaces what the back button does (by default: back).
     */
    public void setTitleLeft(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * The views a page registers with setOnClickListener(this) come here.
     */
    @Override
    public void onClick(View v) {
    }

    /** The same for a Kotlin function of the view. */
    public void setTitleLeft(final Function1<View, Unit> listener) {
        setTitleLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invoke(v);
            }
        });
    }

    public void hideTitle() {
        findViewById(R.id.titleLayout).setVisibility(View.GONE);
    }

    /**
     * Keeps a subscription until the page is destroyed.
     */
    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public View _$_findCachedViewById(int id) {
        // There is no cache here: each call is a plain findViewById.
        return findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
