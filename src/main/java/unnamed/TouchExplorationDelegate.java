package unnamed;

import android.view.View;

/** With touch exploration on, presents a pickable contact row as one clickable item. */
final class TouchExplorationDelegate extends AccessibilityDelegate2 {
    /** The adapter whose rows this describes. */
    private final ContactListAdapter adapter;

    TouchExplorationDelegate(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClickable(true);
    }
}
