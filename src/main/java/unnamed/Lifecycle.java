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

    /** Adds an observer that first catches up with the current state, then hears each step. */
    public final void addObserver(ModelUpdater observer) {
        Steps steps = new Steps(observer);
        // Added before catching up, so an observer may remove itself from one of those steps.
        listeners.add(steps);
        steps.onStateChanged(this);
    }

    /** Stops the steps of an observer added with addObserver; it may call this from one of its steps. */
    public final void removeObserver(ModelUpdater observer) {
        for (Listener listener : listeners) {
            if (listener instanceof Steps && ((Steps) listener).observer == observer) {
                listeners.remove(listener);
                return;
            }
        }
    }

    /** Turns state changes into the observer's step calls, walking through any state skipped. */
    private static final class Steps implements Listener {
        private final ModelUpdater observer;
        private int reached = INITIALIZED;

        Steps(ModelUpdater observer) {
            this.observer = observer;
        }

        @Override
        public void onStateChanged(Lifecycle lifecycle) {
            int target = lifecycle.state;
            while (reached < target) {
                reached++;
                if (reached == CREATED) {
                    observer.onCreate();
                } else if (reached == STARTED) {
                    observer.onStart();
                } else {
                    observer.onResume();
                }
            }
            while (reached > target) {
                if (reached == RESUMED) {
                    observer.onPause();
                } else if (reached == STARTED) {
                    observer.onStop();
                } else if (reached == CREATED) {
                    observer.onDestroy();
                }
                reached--;
            }
        }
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
