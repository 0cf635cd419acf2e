/*
 * Attaches the shared LoggingFutureCallback, run through InlineExecutor, to futures whose results
 * the PrimesApiImpl methods do not otherwise use.
 */
package unnamed;

public final class PrimesFutures {
    public static final ClassLogger LOGGER = ClassLogger.forClassName("com/google/android/libraries/performance/primes/PrimesExecutors");

    public static void addFailureLogger(ListenableFuture<?> future) {
        ImmediateFutures.addCallback(future, LoggingFutureCallback.INSTANCE, InlineExecutor.INSTANCE);
    }
}
