package unnamed;

/** Takes the outcome of a step that finishes later, e.g. whether sign-in went through. */
public interface StateHolder<T> {
    void set(T value);
}
