package top.appstore.code.topagamemarket;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.math.MathUtils;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags and flings the child's top offset within a range that subclasses set through canDrag and
 * the offset bounds.
 */
public abstract class FlingBehavior<V extends View> extends ViewBehavior<V> {
    ScrollerCompat scroller;
    private boolean dragging;
    private int activePointerId = -1;
    private int lastMotionY;
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;

    private Runnable flingRunnable;
    public FlingBehavior() {

    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Obtained from a pool, so every path that ends a gesture must recycle it and set it to null.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    protected int currentOffset() {
        return getTopOffset();

    }
    protected int scrollClamped(CoordinatorLayout coordinatorLayout, V child, int newOffset,
            int minOffset, int maxOffset) {
        final int curOffset = getTopOffset();
        // Clamping is skipped, and 0 is returned, when minOffset is 0 or when the current offset
        // already lies outside the range.
        if (minOffset == 0 || curOffset < minOffset || curOffset > maxOffset) {
            // If we don't have any offset bounds, or we're outside of them, we do not clamp
            return 0;
        }

        newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);
        if (curOffset != newOffset) {
            setTopOffset(newOffset);
            // Returns how far the offset actually moved; for example, going from -10 to -30
            // returns 20.
            return curOffset - newOffset;
        }

        return 0;
    }

    protected int getViewHeight(V child) {
        return child.getHeight();
    }

    /**
     * Called when a the offset has been set via {@link #fling(CoordinatorLayout, View, int, int, float)}.
     * If any future scrolling is currently being performed it should be stopped before this
     * method returns.
     *
     * @param parent the parent for {@code layout}
     * @param layout the layout that is being offset
     */
    protected void onFlingFinished(CoordinatorLayout parent, V layout) {
        // no-op
    }

    /**
     * Perform a fling, animating the header view's offset.
     * @param coordinatorLayout the parent for the header layout
     * @param header the header which is being flung
     * @param minOffset the minimum offset that we can fling to
     * @param maxOffset the maximum offset that we can fling to
     * @param velocityY the fling velocity along the y-axis expressed in pixels per second
     * @return true if a fling was performed; false otherwise
     */
    protected final boolean fling(final CoordinatorLayout coordinatorLayout, final V header,
            int minOffset, int maxOffset, float velocityY) {
        // Cancels any fling still running, so two runnables never drive the same scroller.
        if (flingRunnable != null) {
            header.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = ScrollerCompat.create(header.getContext());
        }

        // Only the y axis is used; the scroller starts at the current offset and stays within
        // minOffset..maxOffset.
        scroller.fling(0, currentOffset(), 0, Math.round(velocityY),
                0, 0, minOffset, maxOffset);
         // If the scroller is already finished after the first step, there is nothing to animate,
         // and completion is reported at once.
         if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(coordinatorLayout, header);
            ViewCompat.postOnAnimation(header, flingRunnable);
            return true;
        } else {
            onFlingFinished(coordinatorLayout, header);
            return false;
        }
    }

    class FlingRunnable implements Runnable {
        private final CoordinatorLayout parentLayout;
        private final V child;

        FlingRunnable(CoordinatorLayout parentLayout, V child) {
            this.parentLayout = parentLayout;
            this.child = child;
        }

        @Override
        public void run() {
            // Runs once per animation frame until the scroller is done.
            if (child != null && FlingBehavior.this.scroller != null) {
                if (FlingBehavior.this.scroller.computeScrollOffset()) {
                    scrollToOffset(parentLayout, child, FlingBehavior.this.scroller.getCurrY());

                    // Post ourselves so that we run on the next animation
                    ViewCompat.postOnAnimation(child, this);
                } else {
                    // Finally report flung state
                    onFlingFinished(parentLayout, child);
                }
            }
        }
    }
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        boolean eventConsumed = true;
        // Read lazily because a parent context is needed to look up the scaled touch slop.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Shortcut since we're being dragged
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
               dragging = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (canDrag(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                    final int activePointerId = this.activePointerId;
                     if (activePointerId == -1) {
                        // If we don't have a valid pointer ID, we
                        // could be seeing a ACTION_MOVE before a
                        // ACTION_DOWN
                        break;
                    }

                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex == -1) {
                        // We were unable to find the pointer for the active
                        // id. Break out of the switch statement (after the
                        // motion event has completed)
                        break;
                    }
                    final int y = (int) ev.getY(pointerIndex);
                    final int yDiff = Math.abs(y - lastMotionY);
                    // Starts intercepting only after the movement passes the touch slop, so small
                    // moves still reach the children.
                    if (yDiff > touchSlop) {
                        dragging = true;
                        lastMotionY = y;
                    }

                break;

            // ACTION_UP falls through into the ACTION_CANCEL cleanup on purpose.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                this.activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        eventConsumed = dragging;

        return eventConsumed;

    }
    public int scrollToOffset(CoordinatorLayout coordinatorLayout, V layout,
            int newOffset) {
        // Integer.MIN_VALUE is not 0 and no int is below it, so the bounds always allow clamping,
        // which can then never limit the value.
        return scrollClamped(coordinatorLayout, layout, newOffset, Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    protected final int scrollByOffset(CoordinatorLayout coordinatorLayout, V layout,
            int dy, int minOffset, int maxOffset) {
        return scrollClamped(coordinatorLayout, layout, currentOffset() - dy,
                minOffset, maxOffset);
    }

    /**
     * Lets the child scroll up by its own full height and no further.
     */
    protected int getMinOffset(V view) {
        return -view.getHeight();
    }
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {

                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (parent.isPointInChildBounds(child, x, y) && canDrag(child)) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                } else {
                    // Rejecting the touch here means this behavior gets no further events for the
                    // gesture.
                    return false;
                }
                break;
            }


            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(activePointerIndex);
                int offsetDy = lastMotionY - y;

                if (!dragging && Math.abs(offsetDy) > touchSlop) {


                    dragging = true;
                    // Takes away the slop distance so the content does not jump by it when the
                    // drag starts.
                    if (offsetDy > 0) {
                        offsetDy -= touchSlop;
                    } else {
                        offsetDy += touchSlop;
                    }
                }

                if (dragging) {
                    lastMotionY = y;

                    // We're being dragged so scroll the child
                    scrollByOffset(parent, child, offsetDy, getMinOffset(child), 0);
                }
                break;
            }

            case MotionEvent.ACTION_UP: // fling here
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);

                    // Units of 1000 give the velocity in pixels per second, which is what fling
                    // expects.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = VelocityTrackerCompat.getYVelocity(velocityTracker,
                            activePointerId);
                    fling(parent, child, -getViewHeight(child), 0, yvel);
                }

            // Falls through from ACTION_UP so every gesture end resets state and recycles the
            // tracker.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return true;
    }
    /**
     * By default dragging is off; subclasses must override this for any touch handling to happen.
     */
    protected boolean canDrag(V view) {
        return false;
    }

}
