package unnamed;

/** A stream known to hold at most one value, which it can hand over without being subscribed. */
public interface ScalarSource<T> {
    /** The single value, or null for none. */
    T call();
}
