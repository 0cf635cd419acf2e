package unnamed;

import java.util.ArrayList;

/** The lifecycle of an activity, a fragment or a fragment's view: its state and who hears of each change. */
public final class Lifecycle {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public interface Listener {
        void onStateChanged(Lifecycle lifecycle);
    }

    private final ArrayList<Listener> listeners = new ArrayList<>();
    private int state = INITIALIZED;

    public final int getState() {
        return state;
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    final void setState(int newState) {
        if (state == newState || state == DESTROYED) {
            return;
        }
        state = newState;
        // A copy, since listeners remove themselves when told of the end.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(this);
        }
        if (newState == DESTROYED) {
            listeners.clear();
        }
    }
}
