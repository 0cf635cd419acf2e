/*
 * Item decoration that gives each horizontal item start and end gaps, with full spacing at the
 * outer edges and half the handle width between neighbours.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Provides horizontal spacing offsets for the recycler items */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
  /**
   * Integer division: a handleWidth of 25 gives a halfSpacing of 12.
   */
  public ItemSpacingDecoration(int handleWidth, int startingSpacing) {
    ActivityUtils.checkArgument(true);
    this.halfSpacing = handleWidth / 2;
    this.spacing = startingSpacing;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int startOffset;
    int endOffset;
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    int position = layoutManager.getPosition(view);
    // A view with no adapter position gets no offsets.
    if (position == -1) {
      outRect.set(0, 0, 0, 0);
    } else {
      int itemCount = state.getItemCount();
      // Example: 5 items, spacing 16, handleWidth 8. The first item gets (16, 4), middle items (4,
      // 4) and the last (4, 16), so neighbours are 8 apart. Zero or one item gets full spacing on
      // both sides.
      if (itemCount < 2) {
        startOffset = this.spacing;
        endOffset = this.spacing;
      } else if (position == 0) {
        endOffset = this.halfSpacing;
        startOffset = this.spacing;
      } else if (position == itemCount - 1) {
        endOffset = this.spacing;
        startOffset = this.halfSpacing;
      } else {
        startOffset = this.halfSpacing;
        endOffset = this.halfSpacing;
      }

      outRect.set(startOffset, 0, endOffset, 0);
    }
  }

  private final int halfSpacing;
  private final int spacing;
}
