package unnamed;

/** The future that has already succeeded with null. */
public final class ImmediateVoidFuture {
    public static final ResultFuture<Void> VOID = Futures.immediateVoidFuture();

    private ImmediateVoidFuture() {}
}
