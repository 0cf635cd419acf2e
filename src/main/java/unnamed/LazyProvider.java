package unnamed;

/** The lazy handle under the name the metric code uses. */
public interface LazyProvider<T> extends Provider2<T> {
}
