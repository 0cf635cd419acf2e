package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An action offered on an accessibility node (by its id, e.g. 16 for a click), with its label. */
public final class NodeAction {
    final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(int actionId, CharSequence label) {
        this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
    }
}
