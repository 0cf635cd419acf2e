/*
 * Applies transition names to two parallel sets of views. For each index below count, the view in
 * the first list gets the name at the same index of the first name list, and the second lists are
 * paired the same way. Each list must hold at least count elements, or run() throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

final class ViewNameRunnable implements Runnable {
    final int count;
    final ArrayList firstViews;
    final ArrayList firstNames;
    final ArrayList secondViews;
    final ArrayList secondNames;

    @Override
    public final void run() {
        // For count 2, indices 0 and 1 are visited, setting four names in total.
        for (int scenesIndex = 0; scenesIndex < count; scenesIndex++) {
            View sceneView = (View) firstViews.get(scenesIndex);
            AccessibilityCompat.setTransitionName(sceneView, (String) firstNames.get(scenesIndex));
            View appView = (View) secondViews.get(scenesIndex);
            AccessibilityCompat.setTransitionName(appView, (String) secondNames.get(scenesIndex));
        }
    }

    public ViewNameRunnable(int appViewNameSize, ArrayList entersAppViews, ArrayList entersAppViewNames, ArrayList exitsAppViews, ArrayList exitsAppViewNames) {
        this.count = appViewNameSize;
        this.firstViews = entersAppViews;
        this.firstNames = entersAppViewNames;
        this.secondViews = exitsAppViews;
        this.secondNames = exitsAppViewNames;
    }
}
