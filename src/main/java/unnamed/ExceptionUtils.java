package unnamed;

/** Throwable helpers. */
public final class ExceptionUtils {
    private ExceptionUtils() {}

    /** Records the later failure on the first, so both are reported together. */
    public static void addSuppressed(Throwable first, Throwable later) {
        first.addSuppressed(later);
    }
}
