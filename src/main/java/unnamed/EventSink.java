package unnamed;

/**
 * Receives the autocomplete events and hands out the stopwatches their durations are taken from.
 */
public interface EventSink {
    void record(TimingInfo timing, LogContext context);

    /** A stopwatch started now on this sink's clock. */
    Duration asObservable();

    default void emit(TimingInfo timing, LogContext context) {
        record(timing, context);
    }

    /** The people APIs' name for a stopwatch started now. */
    default Duration elapsed() {
        return asObservable();
    }

    default Duration now() {
        return asObservable();
    }

    default hwd startTimer() {
        return hwd.createStarted();
    }

    default hwd startStopwatch() {
        return hwd.createStarted();
    }
}
