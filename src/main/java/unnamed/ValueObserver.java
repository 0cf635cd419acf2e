package unnamed;

/** Told each time an observed value changes, with the new value. */
public interface ValueObserver<T> {
    void onChanged(T value);
}
