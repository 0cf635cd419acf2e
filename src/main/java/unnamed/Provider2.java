package unnamed;

/** A handle whose value is made on the first get() (a() in older code), not when injected. */
public interface Provider2<T> {
    T get();

    default T a() {
        return get();
    }
}
