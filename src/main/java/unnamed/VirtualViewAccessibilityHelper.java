/*
 * Lets accessibility services see one host view as a tree: the host node lists as children the ids
 * the subclass reports, and each child node is built fresh on request. The provider routes node
 * requests and actions by id. It keeps accessibility focus in focusedId and forwards other actions
 * to the subclass. Hover and key events are mapped to virtual ids. These paths send their events
 * through sendEventForVirtualView, which builds each virtual view's event from the same node the
 * provider would return.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Exposes parts of one view (virtual views, each with an int id) to accessibility services as
 * nodes of their own. Subclasses list the visible ids, fill in each node and perform actions.
 */
public abstract class VirtualViewAccessibilityHelper extends AccessibilityDelegate2 {
    /**
     * View.NO_ID (-1) stands for the host itself in every provider call, so subclasses must not
     * use -1 as a virtual view id; Integer.MIN_VALUE likewise means "none" in the fields below.
     */
    private static final int HOST_ID = View.NO_ID;

    private final View host;
    /**
     * The virtual view holding accessibility focus; it decides which node reports itself focused
     * and which focus action each node offers.
     */
    private int focusedId = Integer.MIN_VALUE;
    /**
     * The virtual view under the finger during touch exploration; it is used to send enter and
     * exit events only when it changes.
     */
    private int hoveredId = Integer.MIN_VALUE;
    /** The virtual view the keyboard moves through; MIN_VALUE before the first key. */
    private int keyboardId = Integer.MIN_VALUE;

    /**
     * A single provider is returned for every request, so the node and action logic lives here and
     * not in the host.
     */
    private final AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
            return id == HOST_ID ? hostNode() : virtualNode(id);
        }

        @Override
        public boolean performAction(int id, int action, Bundle arguments) {
            // Actions on the host node go to the view's own handling, not to the subclass.
            if (id == HOST_ID) {
                return host.performAccessibilityAction(action, arguments);
            }
            // Focus is granted only when a different id (or none) holds it; asking again for the
            // focused id falls through to the subclass. The host is invalidated so it redraws with
            // the new state.
            if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS && focusedId != id) {
                focusedId = id;
                host.invalidate();
                sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return true;
            }
            // Focus is cleared only from the id that holds it; a clear sent to any other id also
            // falls through to the subclass.
            if (action == AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS && focusedId == id) {
                focusedId = Integer.MIN_VALUE;
                host.invalidate();
                sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                return true;
            }
            // Clicks and all other actions are the subclass's to handle and report.
            return onPerformActionForVirtualView(id, action);
        }
    };

    protected VirtualViewAccessibilityHelper(View host) {
        this.host = host;
    }

    /** The id of the virtual view at the point, or Integer.MIN_VALUE for none. */
    protected abstract int getVirtualViewAt(float x, float y);

    protected abstract void getVisibleVirtualViews(List<Integer> virtualViewIds);

    protected abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node);

    protected abstract boolean onPerformActionForVirtualView(int virtualViewId, int action);

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return provider;
    }

    /**
     * Children are added in the order getVisibleVirtualViews lists them, which is also the order
     * key navigation walks.
     */
    private AccessibilityNodeInfo hostNode() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host);
        host.onInitializeAccessibilityNodeInfo(node);
        List<Integer> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        for (int id : ids) {
            node.addChild(host, id);
        }
        return node;
    }

    /**
     * Defaults are set before the subclass populates the node, so it can override them. The focus
     * flag and focus action are set after, so the subclass cannot change them.
     */
    private AccessibilityNodeInfo virtualNode(int id) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setEnabled(true);
        node.setClassName(host.getClass().getName());
        node.setPackageName(host.getContext().getPackageName());
        node.setParent(host);
        node.setSource(host, id);
        // Subclasses set real bounds; a node without them is placed over the whole host.
        Rect bounds = new Rect(0, 0, host.getWidth(), host.getHeight());
        node.setBoundsInParent(bounds);
        onPopulateNodeForVirtualView(id, new NodeInfoCompat(node));
        // For example, with focusedId 5, node 5 is marked focused and offers the clear action;
        // every other node offers the focus action.
        node.setAccessibilityFocused(focusedId == id);
        node.addAction(focusedId == id ? AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS
                : AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
        return node;
    }

    /** Under touch exploration, tells services which virtual view the finger is over. */
    public final boolean dispatchHoverEvent(MotionEvent event) {
        AccessibilityManager manager = (AccessibilityManager) host.getContext()
                .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // With touch exploration off, the event is not consumed, so the host handles it as usual.
        if (manager == null || !manager.isEnabled() || !manager.isTouchExplorationEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_MOVE:
            case MotionEvent.ACTION_HOVER_ENTER:
                // Enter and move are treated alike; the event counts as handled only while over a
                // virtual view.
                int id = getVirtualViewAt(event.getX(), event.getY());
                updateHovered(id);
                return id != Integer.MIN_VALUE;
            case MotionEvent.ACTION_HOVER_EXIT:
                // An exit with nothing hovered is left unhandled.
                if (hoveredId == Integer.MIN_VALUE) {
                    return false;
                }
                updateHovered(Integer.MIN_VALUE);
                return true;
            default:
                return false;
        }
    }

    /**
     * Keyboard access to the virtual views: arrows and tab step through them in listed order,
     * enter or d-pad centre clicks the current one. Returns whether the key was used.
     */
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key presses move or click; key releases are never consumed.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int step;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
                step = -1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                step = 1;
                break;
            case KeyEvent.KEYCODE_TAB:
                step = event.isShiftPressed() ? -1 : 1;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // A click needs a prior arrow or tab to have picked a virtual view; its result is
                // the subclass's.
                return keyboardId != Integer.MIN_VALUE
                        && onPerformActionForVirtualView(keyboardId, AccessibilityNodeInfo.ACTION_CLICK);
            default:
                return false;
        }
        List<Integer> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        // With ids [3, 7, 9] and no current id, indexOf gives -1, so a step of +1 picks index 0
        // (id 3), while -1 gives -2 and the key is refused. From 9, +1 gives 3, which is past the
        // end, so the selection never wraps. An id no longer listed restarts as if none were
        // chosen.
        int next = ids.indexOf(keyboardId) + step;
        if (ids.isEmpty() || next < 0 || next >= ids.size()) {
            return false;
        }
        keyboardId = ids.get(next);
        // The keyboard position is kept apart from accessibility focus; focusedId is not touched
        // here.
        sendEventForVirtualView(keyboardId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    private void updateHovered(int id) {
        if (id == hoveredId) {
            return;
        }
        // The new view's enter event is sent before the old view's exit event.
        int previous = hoveredId;
        hoveredId = id;
        if (id != Integer.MIN_VALUE) {
            sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
        if (previous != Integer.MIN_VALUE) {
            sendEventForVirtualView(previous, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
        }
    }

    /** Sends an accessibility event of the given type from the virtual view (or the host). */
    public final boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        AccessibilityManager manager = (AccessibilityManager) host.getContext()
                .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        ViewParent parent = host.getParent();
        // No event is sent while accessibility is off or the host has no parent.
        if (manager == null || !manager.isEnabled() || parent == null) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        if (virtualViewId == HOST_ID) {
            host.onInitializeAccessibilityEvent(event);
        } else {
            // The node is built through virtualNode, so the event carries the text and description
            // the subclass set on it.
            AccessibilityNodeInfo node = virtualNode(virtualViewId);
            event.getText().add(node.getText());
            event.setContentDescription(node.getContentDescription());
            event.setClassName(node.getClassName());
            event.setPackageName(node.getPackageName());
            event.setSource(host, virtualViewId);
        }
        // The parent decides whether the event is sent; its answer is returned.
        return parent.requestSendAccessibilityEvent(host, event);
    }

    /** Tells services that the virtual views may have changed. */
    public final void invalidateRoot() {
        // The host id makes the event come from the host's own onInitializeAccessibilityEvent.
        invalidateVirtualView(HOST_ID);
    }

    public final void invalidateAll() {
        invalidateRoot();
    }

    /** Tells services that one virtual view (here an annotation's layer id) changed. */
    public final void invalidateAnnotation(int virtualViewId) {
        invalidateVirtualView(virtualViewId);
    }

    /**
     * Every invalidation is a TYPE_WINDOW_CONTENT_CHANGED event; sendEventForVirtualView drops it
     * when accessibility is off or the host is detached.
     */
    private void invalidateVirtualView(int virtualViewId) {
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
