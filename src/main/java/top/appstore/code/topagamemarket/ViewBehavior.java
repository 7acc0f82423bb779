/*
 * Keeps a CoordinatorLayout child shifted by a set top offset. onLayoutChild lets the parent place
 * the child, records that top, then reapplies the offset, so the shift survives every relayout and
 * setTopOffset can move the view at any time.
 */
package top.appstore.code.topagamemarket;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lays the child out through layoutChild and then moves it by a top offset that survives later
 * layouts.
 */
public class ViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private V view;
    private int layoutTop;
    private int topOffset;

    public ViewBehavior() {
    }

    public ViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        view = child;
        layoutTop = child.getTop();
        applyTopOffset();
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int offset) {
        topOffset = offset;
        applyTopOffset();
    }

    private void applyTopOffset() {
        // Moves the view by the wanted offset minus its current shift. For example, laid out at
        // top 100, now at 120, with offset 30, it moves 30 − 20 = 10 to end at 130. Before the
        // first layout, only the value is stored.
        if (view != null)
            ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
    }
}
