package unnamed;

/** Starts work and returns a future of its result. */
public interface AsyncCallable<V> {
    ListenableFuture<V> call() throws Exception;
}
