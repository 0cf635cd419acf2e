/*
 * Adds a hint and a labelled click action to a view's accessibility info, taking both strings from
 * the collection fragment's resources.
 */
package unnamed;

import android.view.View;

final class AccessibilityDelegate extends AccessibilityDelegate2 {
    final CollectionHomeFragment fragment;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
        nodeInfoCompat.setHintText(this.fragment.getString(R.string.update_action));
        // Action id 16 is ACTION_CLICK, so accessibility services announce the click with the
        // select_action label.
        nodeInfoCompat.addAction(new NodeAction(16, this.fragment.getString(R.string.select_action)));
    }

    public AccessibilityDelegate(CollectionHomeFragment fragment) {
        this.fragment = fragment;
    }
}
