package unnamed;

/** A {@link u} whose value anyone holding it may set. */
public class x<T> extends u<T> {
    public x() {}

    public x(T initial) {
        super(initial);
    }

    @Override
    public void g(T value) {
        super.g(value);
    }

    /** Sets the value from any thread (see g). */
    public final void publish(T value) {
        g(value);
    }

    @Override
    public void h(T value) {
        super.h(value);
    }
}
