package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * A set of constraints for the children of a ConstrainedLayout, keyed by view id: copied from a
 * layout, changed, then applied to it. Sides are 1 left, 2 right, 3 top, 4 bottom, 6 start and
 * 7 end; id 0 is the parent.
 */
public final class LayoutConstraints {
    // For each view id: targets and target sides by side, as in ConstrainedLayout.LayoutParams.
    private final HashMap<Integer, int[][]> constraints = new HashMap<>();

    private int[][] get(int viewId) {
        int[][] entry = constraints.get(viewId);
        if (entry == null) {
            entry = new int[][] {{-1, -1, -1, -1, -1, -1, -1, -1}, new int[8]};
            constraints.put(viewId, entry);
        }
        return entry;
    }

    /** Replaces this set with the constraints the layout's children have now. */
    public final void cloneFrom(ConstrainedLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstrainedLayout.LayoutParams params = (ConstrainedLayout.LayoutParams) child.getLayoutParams();
            int[][] entry = get(child.getId());
            System.arraycopy(params.targetIds, 0, entry[0], 0, 8);
            System.arraycopy(params.targetSides, 0, entry[1], 0, 8);
        }
    }

    /** Ties side startSide of view startId to side endSide of view endId (0 for the parent). */
    public final void connect(int startId, int startSide, int endId, int endSide) {
        int[][] entry = get(startId);
        entry[0][startSide] = endId;
        entry[1][startSide] = endSide;
    }

    /** Ties a side of one view to a side of another, as connect does; used to line views up. */
    public final void alignTo(int startId, int startSide, int endId, int endSide) {
        connect(startId, startSide, endId, endSide);
    }

    /** Gives each child of the layout that has an entry here that entry's constraints. */
    public final void applyTo(ConstrainedLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int[][] entry = constraints.get(child.getId());
            if (entry == null) {
                continue;
            }
            ConstrainedLayout.LayoutParams params = (ConstrainedLayout.LayoutParams) child.getLayoutParams();
            System.arraycopy(entry[0], 0, params.targetIds, 0, 8);
            System.arraycopy(entry[1], 0, params.targetSides, 0, 8);
            child.setLayoutParams(params);
        }
    }
}
