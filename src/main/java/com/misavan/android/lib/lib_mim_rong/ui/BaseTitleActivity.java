/*
 * Gives activities a shared screen with a custom header above a content container. onCreate
 * installs the base layout, hides the library title bar and looks up the header views. The
 * setContentView overrides then add the subclass layout into that container instead of replacing
 * the screen. The setTitle variants write the title and choose whether the left button shows the
 * back icon. Subclasses must call super.onCreate before setContentView or any title setter, since
 * all of them use views found there.
 */
package com.misavan.android.lib.lib_mim_rong.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.lib.res.R;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Read only at the end of onCreate, so a subclass must set it to false before super.onCreate
     * runs, for example in its constructor, to skip the compat call on the header.
     */
    protected boolean isCompat = true;

    /**
     * 右边文字
     */
    protected TextView mHeadRightText;

    public Button getHeadRightButton() {
        return mBtnRight;
    }

    private Drawable mBtnBackDrawable;

    /**
     * 实现自定义标题的layout
     */
    protected View mHeadLayout;

    /**
     * 返回按钮
     */
    protected Button mBtnLeft;

    /**
     * 右侧按钮
     */
    protected Button mBtnRight;

    /**
     * 标题
     */
    protected TextView mTitle;

    /**
     * 内容区域容器
     */
    private ViewFlipper mContentView;

    /**
     * Activity Context
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent version directly because this class's own setContentView overrides add
        // into mContentView, which is still null at this point.
        super.setContentView(R.layout.layout_base);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        // 配置基类标题栏，页面使用自己的标题布局
        TitleBarBuilder titleBar = new TitleBarBuilder("");
        titleBar.setBackVisible(false);
        titleBar.setHidden(true);
        titleBar.setActivity(this);
        titleBar.applyTo(this.iTitleBar);
        mContentView = (ViewFlipper) super.findViewById(R.id.layout_container);
        mHeadLayout = this.findViewById(R.id.titleLayout);
        mHeadRightText = (TextView) this.findViewById(R.id.text_right);
        mBtnLeft = (Button) super.findViewById(R.id.backIv);
        mBtnRight = (Button) super.findViewById(R.id.extraRightTv);
        mTitle = (TextView) super.findViewById(R.id.activityTitleTv);
        mBtnBackDrawable = getResources().getDrawable(
                R.drawable.ac_back_icon);
        // setCompoundDrawables draws a drawable within its own bounds, so without these bounds the
        // back icon set in setTitle would have zero size.
        mBtnBackDrawable.setBounds(0, 0, mBtnBackDrawable.getMinimumWidth(), mBtnBackDrawable.getMinimumHeight());

        if (isCompat) {
            compat(mHeadLayout, -1);
        }
    }

    /**
     * Only touches that no view consumed reach this method. On finger-up while some view holds
     * focus, it hides the soft keyboard and returns that result, so the event is not passed to the
     * parent handler.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.getCurrentFocus() != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Inflating with a null parent drops the layout root's own layout params, which is why the
     * View overload supplies its own params.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Weight 1 with MATCH_PARENT in both directions makes the added view fill the container;
        // each call adds another child rather than replacing the previous one.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mContentView.addView(view, params);
    }

    @Override
    public void setTitle(int txtResId) {
        setTitle(getString(txtResId), false);
    }

    public void setTitle(int txtResId, boolean isRootTitle) {
        setTitle(getString(txtResId), isRootTitle);
    }

    public void setTitle(String title) {
        setTitle(title, false);
    }

    /**
     * A root title removes every compound drawable from the left button, so a root screen shows no
     * back arrow; any other title puts the back icon on the left side only.
     */
    public void setTitle(String title, boolean isRootTitle) {
        mTitle.setText(title);
        if (isRootTitle) {
            mBtnLeft.setCompoundDrawables(null, null, null, null);
        } else {
            mBtnLeft.setCompoundDrawables(mBtnBackDrawable, null, null, null);
        }
    }

    /**
     * 带右边
     *
     * @param rightTextId
     */
    public void setTitleWithRight(int titleResId, int rightTextId, View.OnClickListener onClickListener) {
        // The right-hand text is made visible here and stays visible, since none of these methods
        // hide it again.
        setTitle(getString(titleResId), false);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText(rightTextId);
        mHeadRightText.setOnClickListener(onClickListener);
    }

}
