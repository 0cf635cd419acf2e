package unnamed;

/** Observes a live value: the value holder calls c, which hands each new value to onChanged. */
public interface Callback3<T> extends y<T> {
    void onChanged(T value);

    @Override
    default void c(T value) {
        onChanged(value);
    }
}
