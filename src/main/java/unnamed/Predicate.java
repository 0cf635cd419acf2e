package unnamed;

/** A yes/no test of one value. */
public interface Predicate<T> {
    boolean test(T input);
}
