package unnamed;

/** The lazy handle under the name the people-suggestion config uses. */
public interface Lazy<T> extends Provider2<T> {
}
