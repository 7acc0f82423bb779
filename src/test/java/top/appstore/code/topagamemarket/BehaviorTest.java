/*
 * Runs two CoordinatorLayout behaviors on a real 400x800 layout. ScrollHeaderBehavior is tested
 * through a subclass that takes the first tagged sibling as its anchor, and FlingBehavior through
 * a subclass that always allows dragging. The helpers add views with a behavior, measure and lay
 * out the parent with exact sizes, and dispatch single touch events at x 20.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Insets;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    static class BelowAnchor extends ScrollHeaderBehavior {
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // Only the view tagged "anchor" has a tag, so it is the one dependency handed to
            // findAnchor.
            return dependency.getTag() != null;
        }

        @Override
        protected View findAnchor(List<View> views) {
            // Returns null when there are no dependencies.
            return views.isEmpty() ? null : views.get(0);
        }
    }

    static class Draggable extends FlingBehavior<View> {
        @Override
        protected boolean canDrag(View view) {
            return true;
        }
    }

    static View add(CoordinatorLayout parent, int height, CoordinatorLayout.Behavior<View> behavior) {
        View view = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setBehavior(behavior);
        parent.addView(view, params);
        return view;
    }

    static void layout(CoordinatorLayout parent) {
        parent.requestLayout();
        // Exact specs make the sizes predictable: a MATCH_PARENT child measures 800 tall.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
    }

    static void touch(CoordinatorLayout parent, int action, int y) {
        long now = SystemClock.uptimeMillis();
        // Arguments are downTime, eventTime, action, x, y and metaState; down time and event time
        // are the same.
        MotionEvent event = MotionEvent.obtain(now, now, action, 20, y, 0);
        parent.dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void headerChildLaysOutBelowItsAnchorShiftedByTheOffset() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        add(parent, 120, null).setTag("anchor");
        BelowAnchor behavior = new BelowAnchor();
        View child = add(parent, ViewGroup.LayoutParams.MATCH_PARENT, behavior);
        layout(parent);
        // The child starts at the anchor's bottom, 120, but keeps the parent's full height of 800.
        assertEquals(120, child.getTop());
        assertEquals(800, child.getHeight());

        behavior.setOffsetRange(50);
        layout(parent);
        // With an offset range of 50, the child moves up from the anchor's bottom: 120 - 50 = 70.
        assertEquals(70, child.getTop());

        // A parent that fits system windows keeps the child clear of its side insets on each layout.
        parent.setFitsSystemWindows(true);
        parent.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(30, 0, 20, 0)).build());
        layout(parent);
        // Laying out twice checks that the insets don't add up: after both layouts the left edge
        // is still 30, not 60.
        layout(parent);
        assertEquals(30, child.getLeft());
        // Right edge is 400 minus the right inset: 400 - 20 = 380.
        assertEquals(380, child.getRight());
    }

    @Test
    public void dragMovesTheOffsetWithinItsBounds() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        Draggable behavior = new Draggable();
        View child = add(parent, 300, behavior);
        layout(parent);
        // A drag starts only after the finger has moved past the touch slop, and that distance is
        // not applied to the offset.
        int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();

        touch(parent, MotionEvent.ACTION_DOWN, 250);
        touch(parent, MotionEvent.ACTION_MOVE, 150);
        // The finger moves from 250 to 150, which is 100 up, minus the slop; with a slop of 8 the
        // offset is -92.
        assertEquals(-(100 - slop), behavior.getTopOffset());
        assertEquals(-(100 - slop), child.getTop());

        // The offset is clamped at minus the child's height: a move to -900 stops at -300.
        touch(parent, MotionEvent.ACTION_MOVE, -900);
        // Cancel ends the drag and leaves the offset where it was.
        touch(parent, MotionEvent.ACTION_CANCEL, -900);
        assertEquals(-300, behavior.getTopOffset());
        assertEquals(-300, child.getTop());
    }
}
