package unnamed;

/** Parses DASH manifests (dep). */
public final class der implements ManifestParser<dep> {
}
