package unnamed;

/** Takes one value, e.g. an error to log or a value a stream delivers. */
public interface Consumer<T> {
    void accept(T value);
}
