package unnamed;

/** Another name for Function, kept for the callers that name it so. */
public interface Function2<T, R> extends Function<T, R> {
}
