/*
 * A CoordinatorLayout behavior that places a child directly below an anchor view, which subclasses
 * pick from the child's dependencies. When measuring, a child with a MATCH_PARENT or WRAP_CONTENT
 * height gets the space under the anchor plus an extra height from measureHeight. When laying out,
 * the child is positioned by gravity in the area under the anchor and then moved up by an offset.
 * The offset is offsetRange scaled by getOffsetRatio and clamped, and the gap before the shift is
 * kept in lastOffset for subclasses.
 */
package top.appstore.code.topagamemarket;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.math.MathUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ScrollHeaderBehavior extends ViewBehavior<View> {
    /**
     * Both rects are reused on every layout rather than allocated each time.
     */
    protected final Rect anchorRect = new Rect();
    /**
     * Zero turns the upward shift off.
     */
    private int offsetRange;
    /**
     * The distance from the anchor's bottom to the child's top before the shift; it is 0 when no
     * anchor is found.
     */
    private int lastOffset = 0;
    final Rect childRect = new Rect();

    public ScrollHeaderBehavior() {
    }

    public ScrollHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int gravityOrDefault(int gravity) {
        // 0 means no gravity was set. In that case the child is placed at the top start.
        return gravity == 0?Gravity.TOP | GravityCompat.START:gravity;
    }

    /**
     * The default ratio of 1 shifts the child by the full offsetRange.
     */
    protected float getOffsetRatio(View child) {
        return 1.0F;
    }

    protected final int getLastOffset() {
        return this.lastOffset;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Children with a fixed height keep the default measuring.
        if(childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View dependency = this.findAnchor(parent.getDependencies(child));
            if(dependency != null) {
                // Runs only when the anchor is already laid out but the child is not, meaning the
                // child's first layout.
                if(ViewCompat.isLaidOut(dependency) && !ViewCompat.isLaidOut(child)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                    // If the flag took, this pass is skipped and a fresh one is requested.
                    if(ViewCompat.getFitsSystemWindows(child)) {
                        child.requestLayout();
                        return true;
                    }
                }

                // A spec size of 0 falls back to the parent's current height.
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if(availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }

                // The target height is what remains below the anchor plus measureHeight, which by
                // default adds the anchor height back. A parent of 1000 with a 200-high anchor
                // gives 800 + 200 = 1000, so the child can fill the parent once it is shifted up.
                availableHeight -= dependency.getMeasuredHeight();
                int height = this.measureHeight(dependency);
                // MATCH_PARENT asks for exactly that height, and WRAP_CONTENT uses it as an upper
                // bound.
                int heightSpec = childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT?View.MeasureSpec.EXACTLY:View.MeasureSpec.AT_MOST;
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight + height, heightSpec), heightUsed);
                return true;
            }
        }

        // Returning false lets CoordinatorLayout measure the child its default way.
        return false;
    }

    protected int measureHeight(View anchor) {
        return anchor.getMeasuredHeight();
    }

    protected abstract View findAnchor(List<View> views);

    public final void setOffsetRange(int offsetRange) {
        this.offsetRange = offsetRange;
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = this.findAnchor(parent.getDependencies(child));
        if(dependency != null) {
            CoordinatorLayout.LayoutParams glp =  (CoordinatorLayout.LayoutParams)child.getLayoutParams();
            Rect anchorRect = this.anchorRect;
            // The area starts at the anchor's bottom plus the top margin and is a full parent
            // height tall, so its bottom goes past the parent's bottom by the anchor's bottom.
            anchorRect.set(parent.getPaddingLeft() + glp.leftMargin, dependency.getBottom() + glp.topMargin, parent.getWidth() - parent.getPaddingRight() - glp.rightMargin, parent.getHeight() + dependency.getBottom() - parent.getPaddingBottom() - glp.bottomMargin);
            WindowInsetsCompat lastInsets = parent.getLastWindowInsets();
            // A child that doesn't fit system windows was measured without the parent's insets, so
            // it is kept clear of the side insets here on every layout.
            if(lastInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                anchorRect.left += lastInsets.getSystemWindowInsetLeft();
                anchorRect.right -= lastInsets.getSystemWindowInsetRight();
            }

            Rect childRect = this.childRect;
            GravityCompat.apply(gravityOrDefault(glp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), anchorRect, childRect, layoutDirection);
            int offset = this.getOffset(dependency);
            // With offsetRange 100 and ratio 0.5 the child is drawn 50 pixels above its gravity
            // position.
            child.layout(childRect.left, childRect.top - offset, childRect.right, childRect.bottom - offset);
            this.lastOffset = childRect.top - dependency.getBottom();
        } else {
            // Without an anchor the child gets the default layout and the recorded gap resets to
            // 0.
            super.layoutChild(parent, child, layoutDirection);
            this.lastOffset = 0;
        }

    }

    protected final int getOffset(View anchor) {
        // The scaled value is clamped to the range 0 to offsetRange, so ratio 1.5 with range 100
        // gives 100 and any negative ratio gives 0.
        return this.offsetRange != 0?MathUtils.clamp((int) (this.offsetRange * this.getOffsetRatio(anchor)), 0, this.offsetRange):0;
    }

    public final int getOffsetRange() {
        return this.offsetRange;
    }
}
