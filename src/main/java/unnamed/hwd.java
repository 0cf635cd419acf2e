package unnamed;

import java.util.concurrent.TimeUnit;

/** A stopwatch on the monotonic clock, running from when it is made. */
public final class hwd extends Duration {
    hwd() {
        super(System::nanoTime);
    }

    public static hwd createStarted() {
        return new hwd();
    }

    /** The time since it started, in the unit asked for (rounded down). */
    public final long c(TimeUnit unit) {
        return convert(unit);
    }
}
