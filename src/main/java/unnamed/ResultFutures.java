package unnamed;

/** Futures under the name some callers use. */
public final class ResultFutures extends Futures {
    private ResultFutures() {}

    public static <V> FluentFutures<V> adapt(ListenableFuture<V> future) {
        return FluentFutures.from(future);
    }
}
