package unnamed;

/** Consumer under the name some callers use. */
public interface ErrorCallback<T> extends Consumer<T> {
}
