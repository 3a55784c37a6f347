/*
 * Makes a WebView act as a nested-scrolling child, so a parent that supports nested scrolling can
 * take part in each vertical drag and fling. onTouchEvent tracks raw Y between events and offers
 * each step to the parent through dispatchNestedPreScroll. It then passes a shifted copy of the
 * event to WebView and reports the rest through dispatchNestedScroll, recording velocity along the
 * way. On release, a fast enough velocity starts an OverScroller fling, and computeScroll feeds
 * each frame's delta to the parent as a non-touch nested scroll until the scroller stops. Every
 * protocol method delegates to one NestedScrollingChildHelper, which is why each constructor calls
 * initView.
 */
package com.misavan.android.kkbuluo.widget.viewGroup;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.OverScroller;

public class NestedScrollWebView extends WebView implements NestedScrollingChild2 {

	/**
	 * Created in initView; every NestedScrollingChild2 method here forwards to it, so none may run
	 * before it is assigned.
	 */
	private NestedScrollingChildHelper childHelper;

	public NestedScrollWebView(Context context) {
		super(context);
		initView();
	}

	public NestedScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Runs the fling started in flingVertically, which computeScroll reads each frame; a new
	 * touch-down aborts it.
	 */
	private OverScroller scroller;
	/**
	 * Obtained lazily on each touch event and recycled on up or cancel, so it is null between
	 * gestures.
	 */
	private VelocityTracker velocityTracker;
	private int lastTouchY;      // 记录上一次滑动的Y坐标
	private int minFlingVelocity;    // 认为是滑动时的最小速度
	private int maxFlingVelocity;    // 允许的最大速度

	private void initView() {
		//设置child事件分发组件
		childHelper = new NestedScrollingChildHelper(this);
		// childHelper must already be assigned because setNestedScrollingEnabled is overridden to
		// call it.
		setNestedScrollingEnabled(true);
		scroller = new OverScroller(getContext());
		ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
		// Both limits are density-scaled; velocities at or below the minimum start no fling on
		// ACTION_UP.
		minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Called on every touch event, so it obtains a tracker only when none is held, keeping one
	 * tracker per gesture.
	 */
	private void initVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	/**
	 * Nulling the field makes the next gesture obtain a fresh tracker.
	 */
	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	// 停止指定类型的嵌套滑动
	@Override
	public void stopNestedScroll(int type) {
		childHelper.stopNestedScroll(type);
	}

	@Override
	public boolean startNestedScroll(int axes, int type) {
		return childHelper.startNestedScroll(axes, type);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
		return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
		return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
	}

	/**
	 * The fling starts at the current scroll position with no limit on Y. lastFlingY is set to the
	 * start so the first computeScroll frame measures only movement since then, and posting an
	 * invalidation starts the computeScroll loop.
	 */
	public void flingVertically(int velocityY){
		// 2: 纵向滑动，1: 非触摸（fling）类型
		startNestedScroll(2, 1);
		scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
		lastFlingY = getScrollY();

		ViewCompat.postInvalidateOnAnimation(this);
	}

	@Override
	public boolean hasNestedScrollingParent(int type) {
		return childHelper.hasNestedScrollingParent(type);
	}


	// 上一次 fling 计算时的 Y 坐标
	private int lastFlingY;

	/**
	 * While the scroller runs, each frame's delta since lastFlingY goes to the parent and
	 * invalidation is reposted. Once it finishes, the non-touch nested scroll is stopped and
	 * lastFlingY is reset.
	 */
	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller.computeScrollOffset()) {
			int currentY = scroller.getCurrY();
			// For example, lastFlingY 100 and currentY 130 give a delta of 30.
			int dyUnconsumed = currentY - lastFlingY;
			if (dyUnconsumed != 0) {
				int dy = dyUnconsumed;
				int dyConsumed = 0;

				int scrollY = getScrollY();

				// With scrollY 20 and a delta of -50, dy becomes -30 and dyConsumed -20, so the
				// parent gets -20 consumed and -30 unconsumed. With a delta of 10, it gets 10
				// consumed and 0 unconsumed. With scrollY 0, the whole delta is sent as
				// unconsumed.
				if (scrollY != 0) {
					dy = scrollY + dyUnconsumed;
					if(dy < 0){
						dyConsumed = - scrollY;
					}else {
						dyConsumed = dyUnconsumed;
						dy = 0;
					}
				}
				dispatchNestedScroll(0, dyConsumed, 0, dy, null, 1);
			}

			// Updated on every running frame, even when the delta was zero, so each frame reports
			// only its own step.
			lastFlingY = currentY;
			//执行惯性滑动
			ViewCompat.postInvalidateOnAnimation(this);
		}else {
			if(hasNestedScrollingParent(1)){
				stopNestedScroll(1);
			}
			lastFlingY = 0;
		}
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
		return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return childHelper.dispatchNestedPreFling(velocityX, velocityY);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
		return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return childHelper.hasNestedScrollingParent();
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return childHelper.isNestedScrollingEnabled();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		initVelocityTracker();
		// The copy is what gets offset, tracked and handed to WebView, so shifts for parent
		// consumption never change the original event.
		MotionEvent vtev = MotionEvent.obtain(ev);
		int action = ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen Y stays steady even when a nested parent moves this view during the
				// drag.
				lastTouchY = (int) ev.getRawY();
				startNestedScroll(2);  // 纵向滑动；如果parent是NestedScrollingParent，会正确配合
				velocityTracker.addMovement(vtev);
				// Updating the scroller first lets isFinished reflect the latest frame, so a touch
				// during a running fling stops it.
				scroller.computeScrollOffset();
				if (!scroller.isFinished()) {
					//如果当前fling尚未结束，停止它
					scroller.abortAnimation();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int y = (int) ev.getRawY();
				//dyUnconsumed 未消耗的距离
				int dyUnconsumed = lastTouchY - y;
				// scrollOffset is passed as the consumed array and scrollConsumed as the window
				// offset, so scrollOffset[1] is what the parent took from this step.
				if (dispatchNestedPreScroll(0, dyUnconsumed, scrollOffset, scrollConsumed)) {
					//如果父级有消耗，重置事件的offset
					dyUnconsumed -= scrollOffset[1];
					vtev.offsetLocation(0, scrollOffset[1]);
				}
				lastTouchY = y;
				int scrollY = getScrollY();
				int dyConsumed = 0;

				// With scrollY 0, the parent later gets 0 consumed and the whole step as
				// unconsumed. With scrollY 20 and a step of -50, dyConsumed becomes -30, the event
				// shifts down by 30, and the parent gets -20 consumed and -30 unconsumed. A step
				// of 10 sets dyConsumed to 0, so the parent gets 10 consumed.
				if (scrollY == 0) {
					//如果没有已经在滚动的Offset，认为全部距离都需要child view自己处理
					dyConsumed = dyUnconsumed;
				} else {
					//处理scrollY没有归零的情况
					dyConsumed = scrollY + dyUnconsumed;
					if(dyConsumed < 0){
						vtev.offsetLocation(0, -dyConsumed);
					}else {
						dyConsumed = 0;
					}
				}
				velocityTracker.addMovement(vtev);
				// MOVE returns here, so the super call at the end of the method only handles the
				// other actions.
				boolean ret = super.onTouchEvent(vtev);

				dispatchNestedScroll(0, dyUnconsumed - dyConsumed, 0, dyConsumed, scrollConsumed);
				return ret;
			case MotionEvent.ACTION_UP:
				// Velocity is in pixels per second, capped at the maximum. Its sign is flipped
				// because a downward finger motion must move the content toward smaller scroll Y.
				VelocityTracker velocityTracker = this.velocityTracker;
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

				int initialVelocity = (int) velocityTracker.getYVelocity();
				if (Math.abs(initialVelocity) > minFlingVelocity) {
					// 达到fling的条件，交给OverScroller去处理
					flingVertically(-initialVelocity);
				}
				// The touch nested scroll ends whether or not a fling starts; the fling runs its
				// own non-touch nested scroll.
				stopNestedScroll();
				recycleVelocityTracker();
				break;
			case MotionEvent.ACTION_CANCEL:
				stopNestedScroll();
				recycleVelocityTracker();
				break;
		}
		return super.onTouchEvent(vtev);
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		childHelper.setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return childHelper.startNestedScroll(axes);
	}

	/**
	 * Reused on every MOVE so no arrays are allocated per event; index 1 holds the vertical value.
	 */
	private int[] scrollOffset = new int[2], scrollConsumed = new int[2];

	@Override
	public void stopNestedScroll() {
		childHelper.stopNestedScroll();
	}
}
