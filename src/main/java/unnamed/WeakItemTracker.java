/*
 * Forwards every ItemTracker call to the tracker last passed to track. When there is none, or once
 * it has been collected, setColorSpace does nothing, getTimestamp returns -1 and getColorSpace
 * returns null.
 */
package unnamed;

import com.google.android.apps.common.inject.ActivityScope;

import java.lang.ref.WeakReference;

/**
 * Dynamic tracker for current {@link ItemTracker}, held through a weak reference.
 */
@ActivityScope
public final class WeakItemTracker implements ItemTracker {

    private WeakReference<ItemTracker> tracked;

    @Override
    public void setColorSpace(Vector cs) {
        ItemTracker current = current();
        if (current != null) {
            current.setColorSpace(cs);
        }
    }

    @Override
    public long getTimestamp() {
        ItemTracker current = current();
        return current == null ? -1 : current.getTimestamp();
    }

    @Override
    public Vector getColorSpace() {
        ItemTracker current = current();
        return current == null ? null : current.getColorSpace();
    }

    public void track(ItemTracker current) {
        // Tracking an equal tracker keeps the existing reference, and null clears it.
        if (ObjectUtils.equal(current(), current)) {
            return;
        }

        if (current == null) {
            tracked = null;
        } else {
            tracked = new WeakReference<>(current);
        }
    }

    ItemTracker current() {
        return tracked == null ? null : tracked.get();
    }
}
