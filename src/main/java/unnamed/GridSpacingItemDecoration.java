/*
 * Adds horizontal gaps between grid columns and a gap below every item, based on each item's span
 * index within a GridLayoutManager.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets spacing between the items of a grid.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager.LayoutParams params =
                (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int itemPosition = params.getViewLayoutPosition();
        // Items without a layout position get no offsets at all.
        if (itemPosition == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int column = 0;
        int rightEdge = 0;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int spanIndex = params.getSpanIndex();
        // With one column both side offsets stay 0. Otherwise, with spacing 8 and 3 spans, span 0
        // gets left 0 and right 8, span 2 gets left 8 and right 0, and span 1 gets 8 on both
        // sides.
        if (spanCount >= 2) {
            if (spanIndex == 0) {
                rightEdge = horizontalSpacing;
            } else if (spanIndex == (((GridLayoutManager) parent.getLayoutManager()).getSpanCount()
                    - 1)) {
                column = horizontalSpacing;
            } else {
                column = horizontalSpacing;
                rightEdge = horizontalSpacing;
            }
        }
        // Top is always 0 and bottom is verticalSpacing for every positioned item.
        outRect.set(column, 0, rightEdge, verticalSpacing);
    }
}
