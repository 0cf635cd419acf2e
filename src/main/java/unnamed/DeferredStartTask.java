package unnamed;

import java.util.concurrent.TimeUnit;

// Schedules a flush of the owner's deferred tasks three seconds after it runs.
final class DeferredStartTask implements Runnable {
    private final DeferrableExecutor owner;


    @Override
    public final void run() {
        DeferrableExecutor self = this.owner;
        // The 3000 ms delay counts from when this task runs, not from when it was queued.
        PrimesFutures.addFailureLogger(self.scheduler.schedule(new FlushTask(self), 3000L, TimeUnit.MILLISECONDS));
    }

    public DeferredStartTask(final DeferrableExecutor owner) {
        this.owner = owner;
    }
}
