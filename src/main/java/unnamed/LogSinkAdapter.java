/*
 * Turns each logged event into a memory log entry on the owning monitor, with a null tag, and
 * passes the resulting future to PrimesFutures.addFailureLogger.
 */
package unnamed;

final class LogSinkAdapter implements LogSink {

    private final ProcessMemoryMonitor owner;

    public LogSinkAdapter(ProcessMemoryMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void log(int event, String activityName) {
        PrimesFutures.addFailureLogger(owner.logEntry(null, event, activityName));
    }
}
