package unnamed;

/** The short-named form of ClassLogger: k() makes one, f() starts a fine-level entry. */
public final class GoogleLogger extends ClassLogger {
    private GoogleLogger(String className) {
        super(className);
    }

    public static GoogleLogger k(String className) {
        return new GoogleLogger(className);
    }

    public final Api f() {
        return atFine();
    }

    public final Api c() {
        return atWarning();
    }
}
