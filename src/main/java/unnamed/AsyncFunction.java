package unnamed;

/** Maps a value to a future of the result. */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
