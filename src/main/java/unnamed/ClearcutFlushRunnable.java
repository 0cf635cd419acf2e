/*
 * Flushes the Clearcut client's event queue, waiting at most
 * VisualElementLogger.flushTimeoutMicros for queued events to be sent.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ClearcutFlushRunnable implements Runnable {
    private final VisualElementLogger logger;

    public ClearcutFlushRunnable(VisualElementLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        ClearcutClient clearcutLogger = logger.clearcutLogger;
        long flushTimeoutMicros = VisualElementLogger.flushTimeoutMicros;
        // The constant is in microseconds, so this unit has to stay MICROSECONDS; with it, the
        // wait is one second.
        TimeUnit tu = TimeUnit.MICROSECONDS;
        boolean hasFlushed = clearcutLogger.eventQueue.flush(flushTimeoutMicros, tu);
        String.format(Locale.ENGLISH, "ClearcutLogger: flushed events. Success=%b", Boolean.valueOf(hasFlushed));
    }
}
