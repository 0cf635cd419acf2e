package unnamed;

import java.util.concurrent.TimeUnit;

/** A running stopwatch: the time since it was started, read from its clock. */
public class Duration {
    private final TimeSource source;
    private final long startNanos;

    protected Duration(TimeSource source) {
        this.source = source;
        this.startNanos = source.now();
    }

    public static Duration started(TimeSource source) {
        return new Duration(source);
    }

    /** The time since start in the given unit, rounded down. */
    public final long convert(TimeUnit unit) {
        return unit.convert(source.now() - startNanos, TimeUnit.NANOSECONDS);
    }
}
