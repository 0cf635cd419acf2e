/*
 * Combines listening submission with delay scheduling.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A ListeningExecutorService that also runs tasks after a delay. */
public interface ListeningScheduledExecutor extends ListeningExecutorService, ScheduledExecutorService {
    /**
     * Both overrides narrow the return type, so delayed tasks give Futures.Scheduled.
     */
    @Override
    Futures.Scheduled<?> schedule(Runnable command, long delay, TimeUnit unit);

    @Override
    <V> Futures.Scheduled<V> schedule(Callable<V> callable, long delay, TimeUnit unit);
}
