/*
 * Turns a stream of MotionEvents into tap, show-press, long-press, scroll and fling callbacks on
 * an OnGestureListener. onTouchEvent keeps a VelocityTracker and a focus point, the mean of the
 * active pointers, and switches on the masked action. On down it schedules delayed messages on a
 * handler; on move it reports scrolls once the focus leaves the touch-slop circle; on up it picks
 * long-press end, fling or single tap; extra pointers or a cancel drop the pending tap state.
 * Handler message 1 delivers onShowPress and message 2 the long press, and every path that ends or
 * breaks a tap removes them so they cannot fire late.
 */
package com.android.library.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureDetector {
    private final OnGestureListener listener;
    private final Handler handler;
    /**
     * Read once at class load, unscaled, and used as offsets from the down event's time.
     */
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * The slop is kept squared so the move check can compare squared distances without a square
     * root; a slop of 8 px gives 64.
     */
    private int touchSlopSquare;

    /**
     * inLongPress is set when message 2 fires, and it makes later moves and the final up skip
     * scroll, fling and tap handling; isLongpressEnabled is set true in init and not changed
     * elsewhere in this class.
     */
    private boolean inLongPress, isLongpressEnabled;
    private boolean alwaysInTapRegion, scrollIgnored;
    private boolean ignoreUp;

    private VelocityTracker velocityTracker;
    /**
     * currentDownEvent is a copy of the last down and is passed as the first event to onScroll,
     * onFling, onShowPress and onLongPress; both copies are recycled when replaced.
     */
    private MotionEvent currentDownEvent, previousUpEvent;
    private float downFocusX, downFocusY, lastFocusX, lastFocusY;

    public interface OnGestureListener {

        boolean onDown(MotionEvent e);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        void onLongPress(MotionEvent e);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onShowPress(MotionEvent e);

        boolean onSingleTapUp(MotionEvent e);

        boolean onUp(MotionEvent event);

        void onLongPressEnd();
    }

    public GestureDetector(Context context, OnGestureListener listener) {
        this(context, listener, null);
    }

    public GestureDetector(Context context, OnGestureListener listener, Handler handler) {
        if (handler != null) {
            this.handler = new GestureHandler(handler);
        } else {
            this.handler = new GestureHandler();
        }
        this.listener = listener;
        init(context);
    }

    /**
     * Used for ACTION_CANCEL: besides clearing the pending messages and flags as cancelTaps does,
     * it reports the end of an active long press and releases the velocity tracker, which
     * onTouchEvent obtains again on the next event.
     */
    private void cancel() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        if (this.inLongPress) {
            listener.onLongPressEnd();
        }
        velocityTracker.recycle();
        velocityTracker = null;
        alwaysInTapRegion = false;
        inLongPress = false;
        scrollIgnored = false;
        ignoreUp = false;
    }

    private void init(Context context) {
        if (listener == null) {
            throw new NullPointerException("OnGestureListener must not be null");
        }
        this.isLongpressEnabled = true;
        int touchSlop;
        // With no context, the static unscaled configuration values are used instead of
        // density-scaled ones.
        if (context == null) {
            touchSlop = ViewConfiguration.getTouchSlop();
            this.minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            this.maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }
        this.touchSlopSquare = (touchSlop * touchSlop);
    }

    /**
     * Runs when a second pointer goes down, so the gesture can no longer end as a tap, show press
     * or long press; the tracker and down event are kept.
     */
    private void cancelTaps() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.alwaysInTapRegion = false;
        this.inLongPress = false;
        this.scrollIgnored = false;
        this.ignoreUp = false;
    }

    private void dispatchLongPress() {
        this.handler.removeMessages(3);
        this.inLongPress = true;
        this.listener.onLongPress(this.currentDownEvent);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        // Action 6 is ACTION_POINTER_UP; the lifting pointer is left out of the focus, so the
        // focus moves to the remaining fingers now rather than on the next move.
        int pointerUp = (action & 0xFF) == 6 ? 1 : 0;
        int skipIndex = pointerUp != 0 ? event.getActionIndex() : -1;
        boolean isGeneratedGesture = (event.getFlags() & 0x8) != 0;
        float sumX = 0.0F;
        float sumY = 0.0F;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex != i) {
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
        }
        // For example, pointers at x 100 and 300 give a focus of 200; when the second one lifts,
        // only 100 is summed and divided by 1.
        int div = pointerUp != 0 ? count - 1 : count;
        float focusX = sumX / div;
        float focusY = sumY / div;
        boolean handled = false;
        switch (action & 0xFF) {
            // Resetting both the down focus and the last focus to the new point keeps the focus
            // jump from being reported as a scroll.
            case 6:
                this.lastFocusX = (this.downFocusX = focusX);
                this.lastFocusY = (this.downFocusY = focusY);
                this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                int upIndex = event.getActionIndex();
                int id1 = event.getPointerId(upIndex);
                float x1 = this.velocityTracker.getXVelocity(id1);
                float y1 = this.velocityTracker.getYVelocity(id1);
                // If the lifting pointer's velocity points against any remaining pointer's
                // velocity (a negative dot product), as in a pinch, the tracker is cleared so the
                // later up does not read it as a fling.
                for (int i = 0; i < count; i++) {
                    if (i != upIndex) {
                        int id2 = event.getPointerId(i);
                        float x = x1 * this.velocityTracker.getXVelocity(id2);
                        float dot = x + y1 * this.velocityTracker.getYVelocity(id2);
                        if (dot < 0.0F) {
                            this.velocityTracker.clear();
                            break;
                        }
                    }
                }
                break;
            // ACTION_DOWN: show press is due after TAP_TIMEOUT and long press after
            // LONG_PRESS_TIMEOUT, both timed from the down event; only onDown's result is
            // returned.
            case 0:
                this.lastFocusX = (this.downFocusX = focusX);
                this.lastFocusY = (this.downFocusY = focusY);
                if (this.currentDownEvent != null) {
                    this.currentDownEvent.recycle();
                }

                this.currentDownEvent = MotionEvent.obtain(event);
                this.alwaysInTapRegion = true;
                this.inLongPress = false;
                if (this.isLongpressEnabled) {
                    this.handler.removeMessages(2);
                    this.handler
                            .sendEmptyMessageAtTime(2, this.currentDownEvent
                                    .getDownTime()
                                    + LONG_PRESS_TIMEOUT);
                }

                this.handler.sendEmptyMessageAtTime(1, this.currentDownEvent.getDownTime() + TAP_TIMEOUT);

                handled |= this.listener.onDown(event);
                break;
            // ACTION_MOVE: scroll distances are last focus minus current focus, so moving the
            // finger right or down gives negative values.
            case 2:
                if ((this.inLongPress) || (this.scrollIgnored)) {
                    break;
                }
                float scrollX = this.lastFocusX - focusX;
                float scrollY = this.lastFocusY - focusY;
                if (this.alwaysInTapRegion) {
                    // Deltas are truncated to int before squaring; with a slop square of 64, a
                    // move of (5,5) gives 50 and stays a tap, while (6,6) gives 72 and starts
                    // scrolling.
                    int deltaX = (int) (focusX - this.downFocusX);
                    int deltaY = (int) (focusY - this.downFocusY);
                    int distance = deltaX * deltaX + deltaY * deltaY;
                    // Generated gestures skip the slop, so any movement scrolls.
                    int slopSquare = isGeneratedGesture ? 0 : this.touchSlopSquare;
                    if (distance > slopSquare) {
                        handled = this.listener.onScroll(this.currentDownEvent, event,
                                scrollX, scrollY);
                        this.lastFocusX = focusX;
                        this.lastFocusY = focusY;
                        this.alwaysInTapRegion = false;
                        this.handler.removeMessages(3);
                        this.handler.removeMessages(1);
                        this.handler.removeMessages(2);
                    }
                } else if ((Math.abs(scrollX) >= 1.0F) || (Math.abs(scrollY) >= 1.0F)) {
                    handled = this.listener.onScroll(this.currentDownEvent, event, scrollX,
                            scrollY);
                    this.lastFocusX = focusX;
                    this.lastFocusY = focusY;
                }
                break;
            // ACTION_UP: an active long press ends with onUp; a touch that left the tap region may
            // fling if either velocity exceeds the minimum; a touch still inside the region is a
            // single tap.
            case 1:
                MotionEvent currentUpEvent = MotionEvent.obtain(event);
                if (this.inLongPress) {
                    this.handler.removeMessages(3);
                    this.inLongPress = false;

                    handled |= this.listener.onUp(event);
                } else if ((!this.alwaysInTapRegion) || (this.ignoreUp)) {
                    if (!this.ignoreUp) {
                        VelocityTracker velocityTracker = this.velocityTracker;
                        // Only the first pointer's velocity, in pixels per second and capped at
                        // maxFlingVelocity, decides the fling.
                        int pointerId = event.getPointerId(0);
                        velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        float velocityY = velocityTracker.getYVelocity(pointerId);
                        float velocityX = velocityTracker.getXVelocity(pointerId);

                        if ((Math.abs(velocityY) > this.minFlingVelocity)
                                || (Math.abs(velocityX) > this.minFlingVelocity)) {
                            handled = this.listener.onFling(this.currentDownEvent, event,
                                    velocityX, velocityY);
                        }
                    }
                } else {
                    handled = this.listener.onSingleTapUp(event);
                }
                if (this.previousUpEvent != null) {
                    this.previousUpEvent.recycle();
                }

                this.previousUpEvent = currentUpEvent;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                this.ignoreUp = false;

                // Pending show-press and long-press messages are dropped so a quick tap never also
                // reports them.
                this.handler.removeMessages(1);
                this.handler.removeMessages(2);
                break;
            // ACTION_POINTER_DOWN: the focus is reset to include the new pointer before the tap
            // state is cancelled.
            case 5:
                this.lastFocusX = (this.downFocusX = focusX);
                this.lastFocusY = (this.downFocusY = focusY);
                cancelTaps();
                break;
            case 3:
                cancel();
        }

        return handled;
    }

    private class GestureHandler extends Handler {
        GestureHandler() {
        }

        GestureHandler(Handler handler) {
            super(handler.getLooper());
        }

        public void handleMessage(Message msg) {
            // Any what other than 1 or 2 ends in the exception below.
            switch (msg.what) {
                case 1:
                    GestureDetector.this.listener.onShowPress(GestureDetector.this.currentDownEvent);
                    return;
                case 2:
                    GestureDetector.this.dispatchLongPress();
                    return;
                case 3:
            }
            throw new RuntimeException("Unknown message " + msg);
        }
    }

    /**
     * Left abstract: onLongPress, onSingleTapUp, onUp and onLongPressEnd still have to be
     * implemented.
     */
    public abstract static class SimpleOnGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {}
    }
}
