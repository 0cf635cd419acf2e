package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Ends a traced refresh: waits on the executor until the refresh's latch is released, then stops
 * the tracer and logs the interval as event 9 (construction traces are event 8).
 */
final class LatchWaiter implements Runnable {
    private final TopNPeopleCache cache;
    private final CountDownLatch latch;

    LatchWaiter(TopNPeopleCache cache, CountDownLatch latch) {
        this.cache = cache;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            latch.await();
            ResultHolder result = cache.latencyTracer.stop();
            // -1 means the trace ran past its timeout and gives no usable interval.
            if (result.elapsedMillis != -1L) {
                EventLogging.logTimestampedEvent(cache.eventLogger, 9, result.startMillis(), result.endMillis(), LogContext.DEFAULT);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IllegalStateException e) {
            // Another trace was stopped first; nothing to log.
        }
    }
}
