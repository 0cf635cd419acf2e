package unnamed;

/** Another name for ListenableFuture, kept for the callers that name it so. */
public interface ListenableResult<V> extends ListenableFuture<V> {
}
