package unnamed;

/** ImmediateVoidFuture.VOID under the name some callers use. */
public final class ImmediateResult {
    public static final ResultFuture<Void> NULL_RESULT = ImmediateVoidFuture.VOID;

    private ImmediateResult() {}
}
