package unnamed;

import android.app.Activity;

/**
 * A listener of the ListenerRegistry. Each implements only the events it reacts to; onActivity
 * comes with every activity start.
 */
public interface ActivityListener {
    default void onActivity(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }
}
