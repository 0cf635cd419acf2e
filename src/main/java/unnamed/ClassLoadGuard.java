package unnamed;

import android.os.SystemClock;

/**
 * Read by the static blocks of the timer classes so this class is initialized first: value holds
 * the elapsed-realtime second at which the metrics classes were first loaded.
 */
public final class ClassLoadGuard {
    public static final int value = (int) (SystemClock.elapsedRealtime() / 1000);

    private ClassLoadGuard() {
    }
}
