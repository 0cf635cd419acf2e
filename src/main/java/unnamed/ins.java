package unnamed;

/** ImmediateVoidFuture.VOID under the name some callers use. */
public final class ins {
    public static final ResultFuture<Void> a = ImmediateVoidFuture.VOID;

    private ins() {}
}
