/*
 * Handles tasks a ThreadPoolExecutor refuses by logging a warning that names the runnable; the
 * task is neither run nor retried.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class DefaultRejectedExecutionHandler
implements RejectedExecutionHandler {
    public DefaultRejectedExecutionHandler() {
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        // No exception is thrown, so the submitter's execute call returns normally even though the
        // task never runs.
        PrimesExecutorsModule.LOGGER.atWarning().withLogSite("com/google/android/libraries/performance/primes/PrimesExecutorsModule$DefaultRejectedExecutionHandler", "rejectedExecution", 62, "PrimesExecutorsModule.java").logFormatted("Service rejected execution of %s", runnable);
    }
}
