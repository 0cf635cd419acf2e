package unnamed;

/** Another name for ListenableFuture, kept for the callers that name it so. */
public interface AsyncResult<V> extends ListenableFuture<V> {
}
