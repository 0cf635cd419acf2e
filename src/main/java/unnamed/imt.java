package unnamed;

/** DirectExecutor under the name some callers use. */
public final class imt extends DirectExecutor {
    public static final imt INSTANCE = new imt();

    private imt() {}
}
