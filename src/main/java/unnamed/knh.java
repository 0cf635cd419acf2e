package unnamed;

/** A Function whose mapping method goes by a. */
public interface knh<T, R> extends Function<T, R> {
    R a(T input);

    @Override
    default R apply(T input) {
        return a(input);
    }
}
