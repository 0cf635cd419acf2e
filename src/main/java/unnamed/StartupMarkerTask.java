/*
 * Main-thread marker for the two draw events, with the mode fixed by the constructor. The
 * one-argument form stamps the first pre-draw time; the form with a marker array, whose value is
 * ignored, forwards to FirstDrawListener.recordFirstDrawEnd.
 */
package unnamed;

import android.os.SystemClock;

final class StartupMarkerTask implements Runnable {
    private final int mode;
    private final StartupActivityCallbacks tracker;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StartupActivityCallbacks startupActivityCallbacks = this.tracker;
                ImageUtils.ensureMainThread();
                // 0 means unset, so only the first task to run records a time and later ones
                // return unchanged.
                if (startupActivityCallbacks.state.preDrawTime == 0) {
                    startupActivityCallbacks.state.preDrawTime = SystemClock.elapsedRealtime();
                    startupActivityCallbacks.state.flags.preDrawSet = true;
                    return;
                }
                return;
            default:
                FirstDrawListener.recordFirstDrawEnd(this.tracker);
                return;
        }
    }

    public StartupMarkerTask(StartupActivityCallbacks startupActivityCallbacks) {
        this.mode = 0;
        this.tracker = startupActivityCallbacks;
    }

    /**
     * Mode 1; callers pass null for the marker.
     */
    public StartupMarkerTask(StartupActivityCallbacks startupActivityCallbacks, byte[] marker) {
        this.mode = 1;
        this.tracker = startupActivityCallbacks;
    }
}
