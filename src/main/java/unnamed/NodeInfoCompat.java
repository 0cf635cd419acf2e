/*
 * Wraps an AccessibilityNodeInfo and forwards each setter straight to it, so each change lands on
 * the one node passed in rather than on a copy. The wrapper arguments NodeAction and
 * CollectionItemInfoCompat are unwrapped to their framework objects on the way.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/** The accessibility node of a view or virtual view, as delegates fill it in. */
public final class NodeInfoCompat {
    /** Where services read the role description, which the node has no setter for. */
    private static final String ROLE_DESCRIPTION_KEY = "AccessibilityNodeInfo.roleDescription";

    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setContentDescription(CharSequence description) {
        info.setContentDescription(description);
    }

    public void setFocusable(boolean focusable) {
        info.setFocusable(focusable);
    }

    public void setClickable(boolean clickable) {
        info.setClickable(clickable);
    }

    public void setBoundsInParent(Rect bounds) {
        info.setBoundsInParent(bounds);
    }

    public void setBoundsInScreen(Rect bounds) {
        info.setBoundsInScreen(bounds);
    }

    public void setHintText(CharSequence hint) {
        info.setHintText(hint);
    }

    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }

    public void setRoleDescription(CharSequence roleDescription) {
        // Writes into the node's extras bundle under ROLE_DESCRIPTION_KEY, so a second call
        // replaces the earlier value.
        info.getExtras().putCharSequence(ROLE_DESCRIPTION_KEY, roleDescription);
    }

    public void setCollectionItemInfo(CollectionItemInfoCompat itemInfo) {
        // itemInfo must not be null, since its info field is read.
        info.setCollectionItemInfo(itemInfo.info);
    }
}
