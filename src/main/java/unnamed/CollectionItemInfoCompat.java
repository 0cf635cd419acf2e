package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Where a node sits in a grid: its row and column, their spans, and whether it is selected. */
public final class CollectionItemInfoCompat {
    final AccessibilityNodeInfo.CollectionItemInfo info;

    private CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex,
            int columnSpan, boolean selected) {
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
