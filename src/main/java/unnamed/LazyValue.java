package unnamed;

/** The lazy handle under the name the sign-in and metric factories use. */
public interface LazyValue<T> extends Provider2<T> {
}
