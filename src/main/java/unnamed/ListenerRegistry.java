/*
 * Counts the app's activities that are started and not yet stopped, and fans lifecycle events out
 * to listeners. The constructor hooks monitor into the Application's callbacks, so events from
 * every activity of the app arrive there. Only start, resume and pause reach listeners; stop only
 * changes the count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes the app's activity events to registered listeners and counts the started activities. The
 * static createHelper makes the open helper of a database from its configuration.
 */
public class ListenerRegistry {
    public final Monitor monitor = new Monitor();
    // Copy-on-write, as a listener may unregister itself while being called.
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Goes through the application context, since only the Application object accepts lifecycle
     * callbacks for all activities.
     */
    public ListenerRegistry(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(monitor);
    }

    public static ResourceHandle createHelper(OpenHelperConfig config) {
        return new OpenHelperHandle(config);
    }

    public final void register(ActivityListener listener) {
        listeners.add(listener);
    }

    public final void unregister(ActivityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Same as register; b below is the same as unregister.
     */
    public final void a(ActivityListener listener) {
        register(listener);
    }

    public final void b(ActivityListener listener) {
        unregister(listener);
    }

    /**
     * activeCount is starts minus stops: A starts (1), B starts (2), A stops (1).
     */
    public static final class State {
        public final AtomicInteger activeCount = new AtomicInteger();
    }

    public final class Monitor implements Application.ActivityLifecycleCallbacks {
        public final State state = new State();

        @Override
        public void onActivityStarted(Activity activity) {
            // Counted before listeners run, so a listener already sees this activity in
            // activeCount.
            state.activeCount.incrementAndGet();
            // The loop walks a snapshot of the copy-on-write list, so a listener added during this
            // dispatch is first called on the next event.
            for (ActivityListener listener : listeners) {
                listener.onActivityStarted(activity);
                // Each listener gets both calls, onActivityStarted first, for the same activity.
                listener.onActivity(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (ActivityListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            state.activeCount.decrementAndGet();
        }

        /**
         * Creation, state saving and destruction are ignored, both by listeners and by the count.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
