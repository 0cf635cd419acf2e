// Stand-in for the support library's OrientationHelper: reads a layout manager's children along
// one axis, counting decoration insets and margins.
package android.support.v7.widget;

import android.view.View;

/**
 * Reads each child's start and size, and the free space, along one axis fixed at creation,
 * counting decoration insets and margins and leaving out padding.
 */
public class OrientationHelper {
    private final RecyclerView.LayoutManager layoutManager;
    private final boolean horizontal;

    private OrientationHelper(RecyclerView.LayoutManager layoutManager, boolean horizontal) {
        this.layoutManager = layoutManager;
        this.horizontal = horizontal;
    }

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager, true);
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager, false);
    }

    public int getDecoratedStart(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return horizontal ? layoutManager.getDecoratedLeft(view) - lp.leftMargin
                : layoutManager.getDecoratedTop(view) - lp.topMargin;
    }

    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return horizontal ? layoutManager.getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : layoutManager.getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    public int getStartAfterPadding() {
        return horizontal ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
    }

    public int getTotalSpace() {
        return horizontal
                ? layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()
                : layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }
}
