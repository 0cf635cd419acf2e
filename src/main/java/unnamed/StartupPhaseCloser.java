/*
 * Closeable that stamps the end of a startup phase into the shared StartupTimestamps on the first
 * close. Because a phaseEndTime of 0 means unset, later closes keep the first value.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;

public final class StartupPhaseCloser implements Closeable {
    private final StartupTimestamps component;

    @Override
    public final void close() {
        StartupTimestamps component = this.component;
        if (component.phaseEndTime == 0) {
            component.phaseEndTime = SystemClock.elapsedRealtime();
            component.flags.phaseEndSet = true;
        }
    }

    public StartupPhaseCloser(StartupTimestamps component) {
        this.component = component;
    }
}
