package unnamed;

/** Whether suggestions are decorated with their feature data. */
public final class DecorationFlags {
    public static boolean enabled() {
        return true;
    }

    private DecorationFlags() {
    }
}
