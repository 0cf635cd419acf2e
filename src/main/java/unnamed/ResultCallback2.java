package unnamed;

/** A ResultFuture that a running task completes through set or setException. */
public final class ResultCallback2<T> extends ResultFuture<T> {
    private ResultCallback2() {}

    public static <T> ResultCallback2<T> create() {
        return new ResultCallback2<>();
    }
}
