package unnamed;

import java.util.concurrent.Executor;

/** Futures under the name some callers use; create is transform. */
public final class TransformFutures extends Futures {
    private TransformFutures() {}

    public static <I, O> ResultFuture<O> create(ListenableFuture<I> input, Function<? super I, ? extends O> function,
            Executor executor) {
        return transform(input, function, executor);
    }
}
