package unnamed;

/**
 * The extension registry parses are given. The runtime has no extensions, so every parse takes
 * the one empty registry.
 */
public class jbh {
    private static final jbh EMPTY = new jbh();

    public static jbh b() {
        return EMPTY;
    }
}
