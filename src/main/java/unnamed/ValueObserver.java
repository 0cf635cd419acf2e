package unnamed;

/** Told each time an observed value changes, with the new value. */
public interface ValueObserver<T> extends y<T> {
    void onChanged(T value);

    @Override
    default void c(T value) {
        onChanged(value);
    }
}
