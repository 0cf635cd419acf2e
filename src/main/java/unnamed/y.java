package unnamed;

/** Receives the values of a {@link u}. */
public interface y<T> {
    void c(T value);
}
