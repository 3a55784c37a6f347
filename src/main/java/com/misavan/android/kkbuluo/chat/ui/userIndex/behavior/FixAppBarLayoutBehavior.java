/*
 * Stops a fling of the app bar once the bar reaches either end of its scroll range. Both
 * nested-scroll callbacks first let the base behavior move the bar. They then pass the vertical
 * delta to one shared check, which may end the target's non-touch nested scroll.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Runs after super, so the offset it reads already includes any movement from this step.
        fixViewAtScrollBound(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixViewAtScrollBound(dy, child, target, type);
    }

    // Only acts on scroll type 1 (non-touch) while the app bar is at either end of its scroll range.
    private void fixViewAtScrollBound(int dyUnconsumed, AppBarLayout child, View target, int type) {
        if (type == 1) {
            int pendingScrollOffset = getTopAndBottomOffset();
            // Offset 0 means fully expanded, so a negative delta cannot move the bar further. An
            // offset equal to minus the total range means fully collapsed, so a positive delta
            // cannot move it either. For example, with a range of 300 and an offset of -300, a
            // positive delta stops the fling.
            if ((dyUnconsumed < 0 && pendingScrollOffset == 0) || (dyUnconsumed > 0 && child.getTotalScrollRange() == -pendingScrollOffset)) {
                // Ending the target's non-touch nested scroll stops the fling, so it no longer
                // feeds deltas to a bar that cannot move.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
