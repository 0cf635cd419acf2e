// Stand-in for ExoPlayer's manifest parser interface, typed by what it parses.
package unnamed;

/** Parses a manifest into a T. */
public interface ManifestParser<T> extends dly {
}
