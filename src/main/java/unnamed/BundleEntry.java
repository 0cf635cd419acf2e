package unnamed;

/** An entry of a BundleSource. */
public interface BundleEntry {
}
