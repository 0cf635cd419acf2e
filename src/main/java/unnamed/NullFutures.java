package unnamed;

/** ImmediateVoidFuture.VOID under the name some callers use. */
public final class NullFutures {
    public static final ResultFuture<Void> NULL = ImmediateVoidFuture.VOID;

    private NullFutures() {}
}
