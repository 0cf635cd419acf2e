package unnamed;

/** A ResultFuture that follows another future, so the chaining methods can be used on any future. */
public class FluentFutures<V> extends ResultFuture<V> {
    FluentFutures() {}

    public static <V> FluentFutures<V> from(ListenableFuture<V> future) {
        FluentFutures<V> result = new FluentFutures<>();
        result.setFuture(future);
        return result;
    }
}
