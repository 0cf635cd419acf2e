package unnamed;

import java.util.concurrent.Executor;

/** Futures under the name some callers use; create is catching. */
public final class CatchingFutures extends Futures {
    private CatchingFutures() {}

    public static <V, X extends Throwable> ResultFuture<V> create(ListenableFuture<? extends V> input, Class<X> type,
            Function<? super X, ? extends V> fallback, Executor executor) {
        return catching(input, type, fallback, executor);
    }
}
