/*
 * Signs the user out and returns to the main screen. It logs event code 5, signs out, posts a
 * MainActivityRunnable in its add-main-fragment mode to the main handler, then clears the database
 * and returns true.
 */
package unnamed;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.concurrent.Callable;

public final class ShowMainCallable implements Callable {
    private final MainActivity activity;

    @Override
    public final Object call() {
        MainActivity activity = this.activity;
        activity.navigator.logEventCode(5);
        activity.signOut();
        activity.mainHandler.post(new MainActivityRunnable(activity, (char[]) null));
        activity.clearDatabase();
        return true;
    }

    public ShowMainCallable(MainActivity activity) {
        this.activity = activity;
    }
}
