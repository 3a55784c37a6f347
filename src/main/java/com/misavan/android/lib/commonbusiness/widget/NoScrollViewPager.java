/*
 * Wraps ViewPager so that swiping between pages can be turned off and on through setScrollEnable.
 * While swiping is off, it never intercepts touches, which leaves them for child views, and it
 * consumes any touch that reaches it without paging.
 */
package com.misavan.android.lib.commonbusiness.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager ignores swipes until setScrollEnable(true) is called.
     */
    private boolean scrollEnabled;


    public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		if(!scrollEnabled){
            return false;
		}

		return super.onInterceptTouchEvent(arg0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent mev) {
		if(!scrollEnabled){
            // Returning true claims the gesture so it does not pass to the parent, and it skips
            // ViewPager's own drag handling.
            return true;
		}
		return super.onTouchEvent(mev);
	}



	public final void setScrollEnable(boolean scrollEnabled){
		this.scrollEnabled = scrollEnabled;
	}
}
