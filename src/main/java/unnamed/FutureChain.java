package unnamed;

/** FluentFutures under the name some callers use. */
public final class FutureChain<V> extends FluentFutures<V> {
    private FutureChain() {}

    public static <V> FutureChain<V> of(ListenableFuture<V> future) {
        FutureChain<V> result = new FutureChain<>();
        result.setFuture(future);
        return result;
    }
}
