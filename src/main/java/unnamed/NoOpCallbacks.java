package unnamed;

/** Callbacks for the stream events a caller leaves unhandled. */
public final class NoOpCallbacks {
    public static final Consumer<Object> EMPTY = value -> {};

    private NoOpCallbacks() {}
}
