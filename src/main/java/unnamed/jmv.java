package unnamed;

/** The lazy handle under its short name; ScopedProviders.lazy makes these. */
public interface jmv<T> extends LazyProvider<T> {
}
