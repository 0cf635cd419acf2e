package unnamed;

/** A ResultFuture its creator completes with set or setException. */
public final class SettableFuture<V> extends ResultFuture<V> {
    private SettableFuture() {}

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }
}
