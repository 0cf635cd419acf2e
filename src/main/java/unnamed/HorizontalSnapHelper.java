/*
 * Snap helper for horizontal lists that aligns the chosen item's start edge with the list's start
 * padding, shifted by a fixed offset. findSnapView picks the target: the last item when it is
 * fully visible, otherwise the first visible child or the one after it.
 * calculateDistanceToFinalSnap then gives the horizontal scroll needed to reach it. Both share one
 * lazily created horizontal OrientationHelper.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adjusted drop in replacement for linear snap helper that focuses on Horizontal axis, with a
 * start offset.
 */
public final class HorizontalSnapHelper extends LinearSnapHelper {

  /**
   * Leaves offset at 0, so items snap exactly to the start padding.
   */
  public HorizontalSnapHelper() {}

  public HorizontalSnapHelper(int startOffset) {
    this.offset = startOffset;
  }

  @Override
  public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    // out[1] is never set, so there is no vertical snap. Managers that cannot scroll horizontally
    // get 0 on both axes.
    int[] out = new int[2];
    if (layoutManager.canScrollHorizontally()) {
      OrientationHelper helper = this.getHorizontalHelper(layoutManager);
      // Example: decorated start 120, start padding 16, offset 8 gives a scroll of 112 pixels.
      out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() + offset;
    } else {
      out[0] = 0;
    }

    return out;
  }

  @Override
  public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      int lastItemPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
      // When the last item is fully visible, it becomes the target, so the list can rest at its
      // end instead of being pulled back to an earlier item.
      if (lastItemPos == linearLayoutManager.getItemCount() - 1) {
        return linearLayoutManager.findViewByPosition(lastItemPos);
      }
      OrientationHelper helper = this.getHorizontalHelper(layoutManager);
      View centerView = null;
      if (linearLayoutManager.getChildCount() != 0) {
        int closestView = linearLayoutManager.findFirstVisibleItemPosition();
        View view = linearLayoutManager.findViewByPosition(closestView);

        if (view != null) {
          // Get the end edge of the first visible child
          int measurement = helper.getDecoratedMeasurement(view);
          // The end edge decides which view wins. Example: width 200 and start -150 give an end of
          // 50, which is less than 100, so the next item is chosen. A start of -80 gives an end of
          // 120, so the first visible item is kept.
          int edgeOfView = helper.getDecoratedStart(view) + measurement;

          // Pick the view that is closer
          if (edgeOfView >= measurement / 2) {
            centerView = view;
          } else {
            centerView = linearLayoutManager.findViewByPosition(closestView + 1);
          }
        }
      }

      if (centerView != null) {
        return centerView;
      }
    }

    // Other layout managers, or the case where no candidate view is found, fall back to
    // LinearSnapHelper's own choice.
    return super.findSnapView(layoutManager);
  }

  private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
    // Created on the first call and reused for every later call.
    if (this.orientationHelper == null) {
      this.orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }

    return this.orientationHelper;
  }

  private OrientationHelper orientationHelper;
  private int offset;
}
