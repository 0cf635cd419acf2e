/*
 * Sorts throwables that could not be delivered. One wrapper layer is removed, and I/O and
 * interrupt failures are dropped. NullPointerException, IllegalArgumentException and
 * IllegalStateException go to the current thread's uncaught-exception handler, and everything else
 * is logged as a warning.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class UndeliverableExceptionHandler implements ValueConsumer {
    public static final String logTag = UndeliverableExceptionHandler.class.getSimpleName();
    public UndeliverableExceptionHandler() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable undeliverable = (Throwable) obj;
        if(undeliverable instanceof UndeliverableWrapperException) {
            // Only one level is unwrapped; a null cause matches none of the checks below and ends
            // in the warning log.
            undeliverable = undeliverable.getCause();
        }
        if(undeliverable instanceof IOException || undeliverable instanceof InterruptedException) {
            return;
        }
        if(undeliverable instanceof NullPointerException || undeliverable instanceof IllegalArgumentException) {
            Thread currentThread = Thread.currentThread();
            Thread.UncaughtExceptionHandler currentExceptionHandler = currentThread.getUncaughtExceptionHandler();
            // The handler is called directly on the current thread, so accept returns only if that
            // handler returns.
            currentExceptionHandler.uncaughtException(currentThread, undeliverable);
            return;
        }

        if(undeliverable instanceof IllegalStateException) {
            Thread currentThread = Thread.currentThread();
            Thread.UncaughtExceptionHandler currentExceptionHandler = currentThread.getUncaughtExceptionHandler();
            currentExceptionHandler.uncaughtException(currentThread, undeliverable);
            return;
        }
        Log.w(UndeliverableExceptionHandler.logTag, "Undeliverable exception received.", undeliverable);
    }
}
