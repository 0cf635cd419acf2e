/*
 * Shared selection model for a list. selectedKeys holds which positions are checked, and
 * changedKeys marks positions whose check state changed and whose scale still needs animating. Two
 * flags track selection mode and the one-time entry animation. CheckableItemView reads this state,
 * the action mode callback switches the mode, and the listener hears each mode change.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class SelectionState {

    public SelectionListener listener;

    public final SparseBooleanArray selectedKeys;
    public final SparseBooleanArray changedKeys;

    public boolean selectionMode;
    public boolean animateEntry;

    public SelectionState() {
        selectedKeys = new SparseBooleanArray();
        changedKeys = new SparseBooleanArray();
    }

    public final void setSelectionMode(boolean selectionMode) {
        // animateEntry is set only on the off-to-on transition; CheckAnimationListener clears it
        // when the animation ends.
        if (!this.selectionMode && selectionMode) {
            animateEntry = true;
        }
        this.selectionMode = selectionMode;
        SelectionListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionChanged(this);
        }
    }

    public final void setSelected(int key, boolean value) {
        // Only a real change marks the key, so setting the same value twice schedules no
        // animation.
        if (selectedKeys.get(key) != value) {
            changedKeys.put(key, true);
        }
        // Unselecting stores false rather than removing the key, which is why getSelectedIds
        // filters by value.
        selectedKeys.put(key, value);
    }

    public final boolean isSelected(int key) {
        return selectedKeys.get(key);
    }

    public final List<Integer> getSelectedIds() {
        List<Integer> keys = new ArrayList<>();
        int keyCount = selectedKeys.size();
        for (int i = 0; i < keyCount; i++) {
            if (selectedKeys.valueAt(i)) {
                keys.add(selectedKeys.keyAt(i));
            }
        }
        return keys;
    }

    public final boolean toggleSelected(int key) {
        // Outside selection mode nothing changes, and false tells the caller the tap was not used
        // for selection.
        if (selectionMode) {
            setSelected(key, !isSelected(key));
            return true;
        }
        return false;
    }
}
