// Stand-in for ExoPlayer's DASH manifest parser.
package unnamed;

/** Parses DASH manifests (dep). */
public final class der implements ManifestParser<dep> {
}
