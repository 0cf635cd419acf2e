package unnamed;

/** Receives the result of a people request or lookup. */
public interface ResultConsumer<T> {
    void accept(T value);
}
