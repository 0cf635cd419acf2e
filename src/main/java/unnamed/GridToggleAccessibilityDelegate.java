/*
 * Accessibility delegate that marks each checkable button of a GridToggleGroup as a collection
 * item, with a row and column worked out from its position among the visible buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

import com.google.android.apps.improv.main.widget.GridToggleGroup;

/**
 * Reports the row and column of each button so the group can be read as a grid
 */
public final class GridToggleAccessibilityDelegate extends AccessibilityDelegate2 {
  public GridToggleAccessibilityDelegate(GridToggleGroup toggleGroup) {
    this.toggleGroup = toggleGroup;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);

    // If the group reports no rows or columns, or the host is not among its visible buttons, only
    // the default node info is kept.
    if (this.toggleGroup.getRowCount() <= 0 || this.toggleGroup.getColumnCount() <= 0) {
      return;
    } else {
      int index = this.toggleGroup.getIndexWithinVisibleButtons(host);
      if (index < 0) {
        return;
      } else {
        // Example: 3 columns and index 7 give row 2, column 1. Each item spans one row and one
        // column, and the host must implement Checkable to supply the selected state.
        int rowIndex = index / this.toggleGroup.getColumnCount();
        int colIndex = index % this.toggleGroup.getColumnCount();
        info.setCollectionItemInfo(
            CollectionItemInfoCompat.obtain(rowIndex, 1, colIndex, 1, ((Checkable) host).isChecked()));
      }
    }
  }

  final GridToggleGroup toggleGroup;
}
