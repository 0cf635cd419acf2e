/*
 * Runs one of three MainActivity actions, chosen by the constructor that built it: mode 0 calls
 * setAppBarExpanded(false, false), mode 1 calls setAppBarExpanded(false, true), and mode 2 adds
 * the main fragment. The byte[] and char[] arguments are never read; they only select the
 * overload, so callers pass a typed null, as ShowMainCallable does.
 */
package unnamed;

import com.google.android.apps.improv.main.activity.MainActivity;

public final class MainActivityRunnable implements Runnable {
    private final int mode;
    private final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int mode = this.mode;
        switch (mode) {
            case 0:
                activity.setAppBarExpanded(false, false);
                break;
            case 1:
                activity.setAppBarExpanded(false, true);
                break;
            default:
                activity.addMainFragment();
                break;
        }
    }

    public MainActivityRunnable(MainActivity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public MainActivityRunnable(MainActivity activity, byte[] bytes) {
        this.mode = 1;
        this.activity = activity;
    }
    public MainActivityRunnable(MainActivity activity, char[] chars) {
        this.mode = 2;
        this.activity = activity;
    }
}
