package unnamed;

/** How a created DeferredResult treats values its subscriber hasn't taken yet. */
public enum BackpressureMode {
    MISSING,
    BUFFER
}
