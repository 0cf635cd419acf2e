package unnamed;

/** DirectExecutor under the name some callers use. */
public final class SameThreadExecutor extends DirectExecutor {
    public static final SameThreadExecutor INSTANCE = new SameThreadExecutor();

    private SameThreadExecutor() {}
}
