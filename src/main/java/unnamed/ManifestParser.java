package unnamed;

/** Parses a manifest into a T. */
public interface ManifestParser<T> extends dly {
}
