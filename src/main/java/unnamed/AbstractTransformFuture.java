package unnamed;

import java.util.concurrent.Executor;

/** Futures under the name some callers use; create is transformAsync. */
public final class AbstractTransformFuture extends Futures {
    private AbstractTransformFuture() {}

    public static <I, O> ResultFuture<O> create(ListenableFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input, function, executor);
    }
}
