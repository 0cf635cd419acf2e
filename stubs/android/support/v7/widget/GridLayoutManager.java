// Stand-in for the support library's GridLayoutManager: a vertical grid of spanCount equal
// columns, each row as tall as its tallest item.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    int spans() {
        return spanCount;
    }

    @Override
    public void calculateItemDecorationsForChild(View child, Rect outRect) {
        // Decorations ask for the column, so it is known before they run.
        ((LayoutParams) child.getLayoutParams()).spanIndex = getPosition(child) % spanCount;
        super.calculateItemDecorationsForChild(child, outRect);
    }

    @Override
    void measureChildren() {
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child gets one column: the rest of the width counts as used.
            measureChildWithMargins(child, space - space / spanCount, 0);
        }
    }

    @Override
    boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(lp);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        int spanIndex;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getSpanIndex() {
            return spanIndex;
        }
    }
}
