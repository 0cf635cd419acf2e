package unnamed;

/** Supplies a value on request. */
public interface ValueSource {
    Object get();
}
