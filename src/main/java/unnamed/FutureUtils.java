package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Futures under the name some callers use. */
public final class FutureUtils extends Futures {
    private FutureUtils() {}

    /** Runs the task on the executor. */
    public static <V> ResultFuture<V> callAsync(Callable<V> task, Executor executor) {
        return submit(task, executor);
    }

    /** Runs a step once the future succeeds. */
    public static Combiner chain(ListenableFuture<?> future) {
        return whenAllSucceed(future);
    }
}
