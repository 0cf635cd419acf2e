package unnamed;

import java.util.concurrent.Callable;

/**
 * Calls the specified callable and passes to the callback. If the op throws an exception, it's passed to the callback as well.
 */
final class CallableRunner implements Runnable {
    final Callable task;
    final ResultCallback2 callback;

    public CallableRunner(Callable task, ResultCallback2 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // Throwable is caught, so errors also reach setException, as does anything thrown by
        // callback.set itself.
        try {
            Object result = task.call();
            callback.set(result);
        } catch (Throwable t) {
            callback.setException(t);
        }
    }
}
