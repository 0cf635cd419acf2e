package unnamed;

/** A yes/no test of a value. */
public interface hvn<T> {
    boolean a(T input);
}
