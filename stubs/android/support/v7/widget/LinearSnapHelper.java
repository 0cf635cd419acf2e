// Stand-in for the support library's LinearSnapHelper: when a scrolled list comes to rest, it
// scrolls on until the child nearest the list's centre sits centred.
package android.support.v7.widget;

import android.view.View;

public class LinearSnapHelper {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener snapListener = new RecyclerView.OnScrollListener() {
        private boolean scrolled;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrolled |= dx != 0 || dy != 0;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snap();
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(snapListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // Only a scroll listener is added in this stub, unlike the support library, which also
            // installs a fling listener so a fling ends on the snap target.
            recyclerView.addOnScrollListener(snapListener);
        }
    }

    private void snap() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = layoutManager == null ? null : findSnapView(layoutManager);
        if (view != null) {
            int[] distance = calculateDistanceToFinalSnap(layoutManager, view);
            if (distance[0] != 0 || distance[1] != 0) {
                recyclerView.smoothScrollBy(distance[0], distance[1]);
            }
        }
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }

    private static int distanceToCenter(OrientationHelper helper, View view) {
        return helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
                - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
    }

    /** Distances {x, y} that bring the view's centre to the list's centre. */
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        int distance = distanceToCenter(helper(layoutManager), targetView);
        // One axis is filled in this stub, unlike the support library, which fills each axis the
        // manager can scroll.
        out[layoutManager.canScrollHorizontally() ? 0 : 1] = distance;
        return out;
    }

    /** The child whose centre is nearest the list's centre, or null without children. */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(distanceToCenter(helper, child));
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }
}
