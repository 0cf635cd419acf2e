package unnamed;

/** The runtime that the metrics bindings share; each create() makes a new one. */
public final class SharedRuntime {
    public static SharedRuntime create() {
        return new SharedRuntime();
    }
}
