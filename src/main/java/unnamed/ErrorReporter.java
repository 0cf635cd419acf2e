package unnamed;

/** Reports caught throwables: prints them, or attaches one that came while handling another. */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Throwable throwable) {
        throwable.printStackTrace();
    }

    /** Attaches the throwable from closing a resource to the one that was being thrown. */
    public static void report(Throwable thrown, Throwable suppressed) {
        addSuppressed(thrown, suppressed);
    }

    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
