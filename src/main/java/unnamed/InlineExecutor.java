package unnamed;

/** DirectExecutor under the name some callers use. */
public final class InlineExecutor extends DirectExecutor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    private InlineExecutor() {}
}
