/*
 * Per-view key dispatch bookkeeping, kept in a view's tag so that getOrCreate returns the same
 * object for that view on every call. findKeyTarget walks a view tree but enters only views listed
 * in enabledViews. It uses hasPendingKeyHandler to pick the deepest view whose tagged handler list
 * has a pending entry. View and event references are weak, so this state alone does not keep them
 * alive.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

final class KeyDispatchState {

    public static final ArrayList<WeakReference<View>> ATTACHED_VIEWS;
    public WeakHashMap<View, Boolean> enabledViews;
    private SparseArray<WeakReference<View>> viewSparseArray;
    public WeakReference<KeyEvent> lastKeyEvent;

    public static final boolean hasPendingKeyHandler(View view) {
        // The tag must be null or an ArrayList of PendingKeyHandler, since any other value throws
        // ClassCastException. A missing or empty list gives false.
        ArrayList pendingKeyHandlers = (ArrayList) view.getTag(R.id.tag_pending_key_handlers);
        int index;
        if (pendingKeyHandlers != null) {
            for (index = pendingKeyHandlers.size() - 1; index >= 0; --index) {
                if (((PendingKeyHandler) pendingKeyHandlers.get(index)).isPending()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Search is depth first, with children taken from the last index down, so the sibling with the
     * highest index wins. A child counts only if it is itself in enabledViews. A null
     * enabledViews, or a view that is not listed, gives null even when its descendants have
     * pending handlers.
     */
    public final View findKeyTarget(View group, KeyEvent event) {
        View keyTarget = null;
        WeakHashMap<View, Boolean> enabledViews = this.enabledViews;
        if (enabledViews != null) {
            if (enabledViews.containsKey(group)) {
                View target;
                View child;
                if (group instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) group;
                    int i = viewGroup.getChildCount() - 1;
                    for (; i >= 0; i--) {
                        child = viewGroup.getChildAt(i);
                        target = this.findKeyTarget(child, event);
                        if (target != null) {
                            return target;
                        }
                    }
                }

                boolean pending = hasPendingKeyHandler(group);
                if (pending) {
                    keyTarget = group;
                }
            }
        }

        return keyTarget;
    }

    static KeyDispatchState getOrCreate(View view) {
        KeyDispatchState dispatchState = (KeyDispatchState) view.getTag(R.id.tag_key_dispatch_state);
        if (dispatchState == null) {
            dispatchState = new KeyDispatchState();
            view.setTag(R.id.tag_key_dispatch_state, dispatchState);
        }

        return dispatchState;
    }

    public final SparseArray<WeakReference<View>> getSparseViews() {
        if (this.viewSparseArray == null) {
            this.viewSparseArray = new SparseArray<>();
        }

        return this.viewSparseArray;
    }

    public KeyDispatchState() {
    }

    static {
        ATTACHED_VIEWS = new ArrayList<>();
    }
}
