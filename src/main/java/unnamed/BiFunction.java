package unnamed;

/** Combines two values into one. */
public interface BiFunction<A, B, R> {
    R apply(A first, B second);
}
